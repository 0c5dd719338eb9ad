/*
 * Issues the two startup network requests for the splash screen through SubstationApi and reports
 * each outcome through LiveData fields that the activity observes. Both requests read the current
 * token from PermissionChecker at call time, not when the view model is built. On success, the
 * config is saved in SubstationManager and the user info in PermissionChecker before each value is
 * published.
 */
package com.ixralia.splash.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.hb.zhiwenshouji.bean.login.UserInfoBean;
import com.hb.zhiwenshouji.bean.mine.SubstationGetInfoBean;
import com.hb.common.livedata.SingleLiveData;
import com.hb.common.viewmodel.BaseViewModel;
import com.kongzue.dialogx.dialogs.WaitDialog;

import util.PermissionChecker;

import network.ResultCallback;

import app.api.SubstationApi;

import manager.SubstationManager;
import log.Logger;

public class SplashViewModel extends BaseViewModel<SubstationApi> {
    public SingleLiveData<UserInfoBean> userInfoLiveData = new SingleLiveData<>();
    /**
     * Carries only the failure code; the message is logged, not passed on.
     */
    public SingleLiveData<Integer> userInfoFailLiveData = new SingleLiveData<>();
    public SingleLiveData<SubstationGetInfoBean> contactConfigLiveData = new SingleLiveData<>();

    public SplashViewModel(@NonNull Application application) {
        super(application);
        // The inherited model field is set here, so both request methods have an API instance.
        this.model = new SubstationApi();
    }

    public void getUserInfo() {
        Logger.debug("cccccc", "getUserInfo--------------->");
        String token = PermissionChecker.getInstance().getToken();
        model.getSubstationUserInfo(token)
                .subscribe(new ResultCallback<UserInfoBean>() {
                    @Override
                    public void onFailError(int code, String msg) {
                        Logger.debug("cccccc", "getUserInfo-onFailError-------------->" + msg);
                        // The wait dialog is dismissed on both outcomes so it does not outlive the
                        // request.
                        WaitDialog.dismiss();
                        userInfoFailLiveData.setValue(code);
                    }

                    @Override
                    public void onSuccessResult(UserInfoBean userInfoBean) {
                        WaitDialog.dismiss();
                        // A null body counts as neither success nor failure: nothing is posted, so
                        // the activity does not navigate.
                        if (userInfoBean != null) {
                            Logger.debug("cccccc", "getUserInfo-onSuccessResult-------------->" + userInfoBean.getEmail() + "---" + userInfoBean.getMobile());
                            // User info is stored before the LiveData fires, so it is already
                            // saved when the observer navigates.
                            PermissionChecker.getInstance().setUserInfo(userInfoBean);
                            userInfoLiveData.setValue(userInfoBean);
                        }
                    }
                });
    }

    public void getContactConfig() {
        String token = PermissionChecker.getInstance().getToken();
        model.getSubstationInfo(token)
                .subscribe(new ResultCallback<SubstationGetInfoBean>() {
                    @Override
                    public void onFailError(int code, String msg) {
                        // A failure is only logged; contactConfigLiveData is not set, so the
                        // activity's login check does not run.
                        Logger.debug("cccccc", "getContactConfig-onFailError-------------->" + msg);
                    }

                    @Override
                    public void onSuccessResult(SubstationGetInfoBean contactConfig) {
                        Logger.debug("cccccc", "getContactConfig-onSuccessResult-------------->");
                        // The config is saved before it is published, so it is already stored when
                        // checkLoginStatus runs.
                        SubstationManager.getInstance().setSubstationInfo(contactConfig);
                        contactConfigLiveData.setValue(contactConfig);
                    }
                });


    }

}
