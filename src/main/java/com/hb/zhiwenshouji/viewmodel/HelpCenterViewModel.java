/*
 * Loads help-center content through HelpCenterApi using the login token. loadHelpCenterList
 * requests the list with an empty body, and loadHelpCenterDetail requests one entry by sid. Each
 * success goes to its own SingleLiveData field. Each failure is only shown as a toast, without
 * touching either field and without logging.
 */
package com.hb.zhiwenshouji.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.hb.common.livedata.SingleLiveData;
import com.hb.common.viewmodel.BaseViewModel;
import com.hb.zhiwenshouji.bean.mine.help.HelpCenterBean;
import com.hb.zhiwenshouji.bean.mine.help.HelpCenterGetBean;
import com.hjq.toast.Toaster;

import api.HelpCenterApi;

import util.PermissionChecker;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import network.ResultCallback;
import network.RequestBodyUtils;

/**
 * @description 帮助中心
 */
public class HelpCenterViewModel extends BaseViewModel<HelpCenterApi> {


    public SingleLiveData<List<HelpCenterBean>> helpCenterList = new SingleLiveData<>();
    public SingleLiveData<HelpCenterGetBean> helpCenterDetail = new SingleLiveData<>();

    public HelpCenterViewModel(@NonNull Application application) {
        super(application);
        model = new HelpCenterApi();
    }

    /**
     * Only sid goes into the body. A failed call toasts the message and leaves helpCenterDetail as
     * it was, so an observer waiting on it gets no event.
     */
    public void loadHelpCenterDetail(String sid) {
        String token = PermissionChecker.getInstance().getToken();
        Map<String, Object> query = new HashMap<>();
        query.put("sid", sid);
        model.getHelpCenterDetail(token, RequestBodyUtils.toRequestBody(query)).subscribe(new ResultCallback<HelpCenterGetBean>() {
            @Override
            public void onFailError(int code, String message) {
                Toaster.show(message);
            }

            @Override
            public void onSuccessResult(HelpCenterGetBean helpCenterGetBean) {
                helpCenterDetail.setValue(helpCenterGetBean);
            }
        });

    }

    /**
     * No filters are sent, since the body is built from an empty map. Whatever list the server
     * returns, empty included, is published unchanged to helpCenterList.
     */
    public void loadHelpCenterList() {
        String token = PermissionChecker.getInstance().getToken();
        Map<String, Object> query = new HashMap<>();
        model.getHelpCenterList(token, RequestBodyUtils.toRequestBody(query)).subscribe(new ResultCallback<List<HelpCenterBean>>() {
            @Override
            public void onFailError(int code, String message) {
                Toaster.show(message);
            }

            @Override
            public void onSuccessResult(List<HelpCenterBean> helpCenterBeans) {
                helpCenterList.setValue(helpCenterBeans);
            }
        });

    }
}
