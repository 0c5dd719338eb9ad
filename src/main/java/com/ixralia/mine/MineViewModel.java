/*
 * Fetches cloud info, user info and the unread count for the account page and publishes each
 * result through its own SingleLiveData field, which MineFragment observes. Each load reads the
 * access token from PermissionChecker at call time and subscribes a ResultCallback on the
 * CloudInfoApi model created in the constructor. Failures are only logged, so observers keep their
 * last value. A successful non-null user is also stored in PermissionChecker before it is
 * published.
 */
package com.ixralia.mine;

import android.app.Application;

import androidx.annotation.NonNull;

import com.hb.zhiwenshouji.bean.login.UserInfoBean;
import com.hb.zhiwenshouji.bean.mine.CloudInfoBean;
import com.hb.common.livedata.SingleLiveData;
import com.hb.common.viewmodel.BaseViewModel;

import util.PermissionChecker;

import app.api.CloudInfoApi;

import network.ResultCallback;

import log.Logger;

public class MineViewModel extends BaseViewModel<CloudInfoApi> {
    public SingleLiveData<UserInfoBean> userInfoLiveData = new SingleLiveData<>();
    public SingleLiveData<Integer> unreadCountLiveData = new SingleLiveData<>();
    public SingleLiveData<CloudInfoBean> cloudInfoLiveData = new SingleLiveData<>();
    public MineViewModel(@NonNull Application application) {
        super(application);
        // model must be set here, before any load method runs, because each of them calls it
        // directly.
        model = new CloudInfoApi();

    }



    public void loadCloudInfo() {
        // The token is read on every call, so a changed token takes effect on the next load.
        String access_token = PermissionChecker.getInstance().getToken();
        model.getCloudInfo(access_token)
                .subscribe(new ResultCallback<CloudInfoBean>() {

                    @Override
                    public void onFailError(int code, String message) {
                        Logger.debug("cccccc","getCloudInfo-onFailError-------------->"+message );

                    }

                    @Override
                    public void onSuccessResult(CloudInfoBean data) {

                        Logger.debug("cccccc","getCloudInfo-onSuccessResult-------------->"  );

                        // Data is published even when null; the fragment's observer skips null
                        // values.
                        cloudInfoLiveData.setValue(data);

                    }


                });

    }
    public void loadUserInfo() {
        String access_token = PermissionChecker.getInstance().getToken();
        model.getUserInfo(access_token)
                .subscribe(new ResultCallback<UserInfoBean>() {

                    @Override
                    public void onFailError(int code, String message) {
                        Logger.debug("cccccc","getUserInfo-onFailError-------------->"+message );

                    }

                    @Override
                    public void onSuccessResult(UserInfoBean data) {

                        // A null user is dropped entirely: neither PermissionChecker nor the
                        // observers see it.
                        if (data != null  ) {
                                Logger.debug("cccccc","getUserInfo-onSuccessResult-------------->"+data.getEmail()+"---"+data.getMobile() );

                            // The user is stored before it is published, so code that reads
                            // PermissionChecker during the observer callback already sees the new
                            // user.
                            PermissionChecker.getInstance().setUserInfo(data);
                            userInfoLiveData.setValue(data);

                        }
                    }


                });

    }
    public void loadUnreadCount() {
        String access_token = PermissionChecker.getInstance().getToken();
        model.getUnreadCount(access_token)
                .subscribe(new ResultCallback<Integer>() {

                    @Override
                    public void onFailError(int code, String message) {
                        Logger.debug("cccccc","unreadCount-onFailError-------------->"+message );

                    }

                    @Override
                    public void onSuccessResult(Integer data) {

                        Logger.debug("cccccc","unreadCount-onSuccessResult-------------->"  );

                        // The count is passed on unchanged; the fragment decides how to display
                        // it.
                        unreadCountLiveData.setValue(data);

                    }


                });

    }
}
