/*
 * Fetches one page of the user-group authorization list for the logged-in token through
 * AccountApi. It publishes the page to userGroupPage, or the failure message to errorMessage.
 */
package com.hb.zhiwenshouji.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.hb.common.livedata.SingleLiveData;
import com.hb.common.viewmodel.BaseViewModel;
import com.hb.zhiwenshouji.bean.cloudphone.UserGroupAccreditPageBean;

import app.api.AccountApi;

import util.PermissionChecker;

import java.util.HashMap;
import java.util.Map;

import network.ResultCallback;
import network.RequestBodyUtils;

import log.Logger;

public class GroupAccreditViewModel extends BaseViewModel<AccountApi> {
    public SingleLiveData<String> errorMessage = new SingleLiveData<>();
    public SingleLiveData<UserGroupAccreditPageBean> userGroupPage = new SingleLiveData<>();


    /**
     * model must be assigned here, because loadUserGroups dereferences it with no null check.
     */
    public GroupAccreditViewModel(@NonNull Application application) {
        super(application);
        model = new AccountApi();
    }

    public void loadUserGroups() {
        Map<String, Object> params = new HashMap<>();
        // Always asks for page 1 with page size 100 and never requests later pages. Only what the
        // server returns for that first page reaches userGroupPage.
        params.put("pageNo", 1);
        params.put("pageSize", 100);
        String token = PermissionChecker.getInstance().getToken();
        model.getUserGroupAccreditPage(token, RequestBodyUtils.toRequestBody(params)).subscribe(new ResultCallback<UserGroupAccreditPageBean>() {
            // A failure goes to errorMessage; userGroupPage keeps its previous value.
            @Override
            public void onFailError(int code, String message) {
                Logger.debug("cccccc", "getUserGroupList-onFailError-------------->" + message);
                errorMessage.setValue(message);
            }

            @Override
            public void onSuccessResult(UserGroupAccreditPageBean result) {

                Logger.debug("cccccc", "getUserGroupList-onSuccessResult-------------->");
                userGroupPage.setValue(result);
            }
        });
    }


}
