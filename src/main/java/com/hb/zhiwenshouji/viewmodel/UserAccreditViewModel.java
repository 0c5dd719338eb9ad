/*
 * Requests the user's authorization list through UserAccreditApi with the current token and posts
 * the returned page to accreditPage.
 */
package com.hb.zhiwenshouji.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.hb.common.livedata.SingleLiveData;
import com.hb.common.viewmodel.BaseViewModel;
import com.hb.zhiwenshouji.bean.cloudphone.UserAccreditPageBean;

import app.api.UserAccreditApi;

import util.PermissionChecker;

import java.util.HashMap;
import java.util.Map;

import network.ResultCallback;
import network.RequestBodyUtils;

import log.Logger;

public class UserAccreditViewModel extends BaseViewModel<UserAccreditApi> {
    public SingleLiveData<UserAccreditPageBean> accreditPage = new SingleLiveData<>();

    public UserAccreditViewModel(@NonNull Application application) {
        super(application);
        model = new UserAccreditApi();
    }

    public void loadAccountPage() {
        Map<String, Object> map = new HashMap<>();
        // Always asks for page 1 with 100 entries, so at most that first page reaches
        // accreditPage. No method here requests later pages.
        map.put("pageNo", 1);
        map.put("pageSize", 100);
        String token = PermissionChecker.getInstance().getToken();
        model.getUserAccreditPage(token, RequestBodyUtils.toRequestBody(map))
                .subscribe(new ResultCallback<UserAccreditPageBean>() {
                    @Override
                    public void onFailError(int code, String error) {
                        // Failure is only logged. accreditPage keeps its previous value, and
                        // observers are not told.
                        Logger.debug("cccccc", "getAccountPage-onFailError-------------->" + error);
                    }

                    @Override
                    public void onSuccessResult(UserAccreditPageBean bean) {
                        Logger.debug("cccccc", "getAccountPage-onSuccessResult-------------->");
                        accreditPage.setValue(bean);
                    }
                });
    }
}
