/*
 * Loads the group tree for the current token and posts the list to groupTree. The request takes
 * only the token and shows no dialog. A failure is only logged and leaves groupTree at its last
 * value.
 */
package com.hb.zhiwenshouji.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.hb.common.livedata.SingleLiveData;
import com.hb.common.viewmodel.BaseViewModel;
import com.hb.zhiwenshouji.bean.cloudphone.GroupTreeBean;

import app.api.GroupTreeApi;

import util.PermissionChecker;

import java.util.List;

import network.ResultCallback;

import log.Logger;

public class PhoneSelectViewModel extends BaseViewModel<GroupTreeApi> {
    public SingleLiveData<List<GroupTreeBean>> groupTree = new SingleLiveData<>();

    public PhoneSelectViewModel(@NonNull Application application) {
        super(application);
        this.model = new GroupTreeApi();
    }

    public void loadGroupTree() {
        String token = PermissionChecker.getInstance().getToken();
        // Nothing is cached here, so each call sends a fresh request and each success posts a new
        // value.
        model.getGroupTree(token).subscribe(new ResultCallback<List<GroupTreeBean>>() {
            @Override
            public void onFailError(int code, String msg) {
                Logger.debug("cccccc", "getGroupTree-onFailError-------------->" + msg);
            }

            @Override
            public void onSuccessResult(List<GroupTreeBean> result) {
                Logger.debug("cccccc", "getGroupTree-onSuccessResult-------------->");
                groupTree.setValue(result);
            }
        });
    }
}
