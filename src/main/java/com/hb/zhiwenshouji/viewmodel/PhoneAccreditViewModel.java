/*
 * Grants one sid either to a set of accounts or to a role, through two batch endpoints of
 * ContainerActionApi. Both methods wrap sid in a one-element String array, read the token from
 * PermissionChecker and post the server's String reply to their own SingleLiveData. Failures are
 * only logged, so on an error the observers get nothing.
 */
package com.hb.zhiwenshouji.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.hb.common.livedata.SingleLiveData;
import com.hb.common.viewmodel.BaseViewModel;

import app.api.ContainerActionApi;

import util.PermissionChecker;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import network.ResultCallback;
import network.RequestBodyUtils;

import log.Logger;

public class PhoneAccreditViewModel extends BaseViewModel<ContainerActionApi> {
    public SingleLiveData<String> roleAuthResult = new SingleLiveData<>();
    public SingleLiveData<String> accountAuthResult = new SingleLiveData<>();

    public PhoneAccreditViewModel(@NonNull Application application) {
        super(application);
        this.model = new ContainerActionApi();
    }

    /**
     * accountIds must not be null, because toArray is called on it before any request is made; an
     * empty list sends an empty array. For example, ids a and b with sid s go out as accountId [a,
     * b] and sid [s].
     */
    public void accreditAccounts(List<String> accountIds, String sid) {
        Map<String, Object> map = new HashMap<>();
        map.put("accountId", accountIds.toArray(new String[0]));
        map.put("sid", new String[]{sid});
        String token = PermissionChecker.getInstance().getToken();
        model.accountBatchAuth(token, RequestBodyUtils.toRequestBody(map)).subscribe(new ResultCallback<String>() {
            @Override
            public void onFailError(int code, String msg) {
                Logger.debug("cccccc", "accountBatchAuth-onFailError-------------->" + msg);
            }

            @Override
            public void onSuccessResult(String result) {
                Logger.debug("cccccc", "accountBatchAuth-onSuccessResult-------------->");
                accountAuthResult.setValue(result);
            }
        });
    }

    /**
     * roleSId is sent as a plain string while sid is still wrapped in an array, so the endpoint
     * gets one role and a one-element sid list.
     */
    public void authorizeContainerRole(String roleSId, String sid) {
        Map<String, Object> map = new HashMap<>();
        map.put("roleSId", roleSId);
        map.put("sid", new String[]{sid});
        String token = PermissionChecker.getInstance().getToken();
        model.roleBatchAuth(token, RequestBodyUtils.toRequestBody(map)).subscribe(new ResultCallback<String>() {
            @Override
            public void onFailError(int code, String msg) {
                Logger.debug("cccccc", "containerRoleAuth-onFailError-------------->" + msg);
            }

            @Override
            public void onSuccessResult(String result) {
                Logger.debug("cccccc", "containerRoleAuth-onSuccessResult-------------->");
                roleAuthResult.setValue(result);
            }
        });
    }
}
