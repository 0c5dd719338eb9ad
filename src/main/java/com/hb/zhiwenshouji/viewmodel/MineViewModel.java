/*
 * Fetches three independent pieces of account data for the current user: the profile, an unread
 * count and cloud info. Each one is posted to its own SingleLiveData. Every load reads the token
 * from the PermissionChecker singleton when it is called, calls the matching CloudInfoApi method
 * and subscribes with a ResultCallback. Failures are only logged, so on an error an observer
 * receives nothing and keeps the last value it saw. The loads share no state and can run in any
 * order.
 */
package com.hb.zhiwenshouji.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.hb.common.livedata.SingleLiveData;
import com.hb.common.viewmodel.BaseViewModel;
import com.hb.zhiwenshouji.bean.login.UserInfoBean;
import com.hb.zhiwenshouji.bean.mine.CloudInfoBean;

import app.api.CloudInfoApi;

import util.PermissionChecker;

import network.ResultCallback;

import log.Logger;

public class MineViewModel extends BaseViewModel<CloudInfoApi> {
    public SingleLiveData<UserInfoBean> userInfo = new SingleLiveData<>();
    public SingleLiveData<Integer> unreadCount = new SingleLiveData<>();
    public SingleLiveData<CloudInfoBean> cloudInfo = new SingleLiveData<>();

    public MineViewModel(@NonNull Application application) {
        super(application);
        // Every load method calls through model, so the api object has to be assigned here before
        // any of them runs.
        this.model = new CloudInfoApi();
    }

    public void loadUserInfo() {
        String token = PermissionChecker.getInstance().getToken();
        model.getUserInfo(token).subscribe(new ResultCallback<UserInfoBean>() {
            @Override
            public void onFailError(int code, String msg) {
                Logger.debug("cccccc", "getUserInfo-onFailError-------------->" + msg);
            }

            @Override
            public void onSuccessResult(UserInfoBean result) {
                // A null profile is dropped: nothing is cached and userInfo is not posted.
                if (result != null) {
                    Logger.debug("cccccc", "getUserInfo-onSuccessResult-------------->" + result.getEmail() + "---" + result.getMobile());
                    // The profile is cached in PermissionChecker before userInfo is posted, so any
                    // code that reads PermissionChecker from the observer already sees the new
                    // profile.
                    PermissionChecker.getInstance().setUserInfo(result);
                    userInfo.setValue(result);
                }
            }
        });
    }

    public void loadUnreadCount() {
        String token = PermissionChecker.getInstance().getToken();
        model.getUnreadCount(token).subscribe(new ResultCallback<Integer>() {
            @Override
            public void onFailError(int code, String msg) {
                Logger.debug("cccccc", "unreadCount-onFailError-------------->" + msg);
            }

            @Override
            public void onSuccessResult(Integer result) {
                Logger.debug("cccccc", "unreadCount-onSuccessResult-------------->");
                // Unlike the profile, the count is posted without a null check.
                unreadCount.setValue(result);
            }
        });
    }

    public void loadCloudInfo() {
        String token = PermissionChecker.getInstance().getToken();
        model.getCloudInfo(token).subscribe(new ResultCallback<CloudInfoBean>() {
            @Override
            public void onFailError(int code, String msg) {
                Logger.debug("cccccc", "getCloudInfo-onFailError-------------->" + msg);
            }

            @Override
            public void onSuccessResult(CloudInfoBean result) {
                Logger.debug("cccccc", "getCloudInfo-onSuccessResult-------------->");
                cloudInfo.setValue(result);
            }
        });
    }
}
