/*
 * Loads the signed-in user's profile and the contact configuration through SubstationApi, each
 * with the token from PermissionChecker. On success, each result is first stored through a
 * getInstance() holder, PermissionChecker for the user and SubstationManager for the config, and
 * only then posted. Later reads of those holders therefore return the same data the observers
 * received. Failures post the error code or message and show nothing, leaving the screen to react.
 */
package com.hb.zhiwenshouji.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.hb.common.livedata.SingleLiveData;
import com.hb.common.viewmodel.BaseViewModel;
import com.hb.zhiwenshouji.bean.login.UserInfoBean;
import com.hb.zhiwenshouji.bean.mine.SubstationGetInfoBean;
import com.kongzue.dialogx.dialogs.WaitDialog;

import app.api.SubstationApi;

import util.PermissionChecker;
import manager.SubstationManager;

import network.ResultCallback;

import log.Logger;

public class SplashViewModel extends BaseViewModel<SubstationApi> {
    public SingleLiveData<UserInfoBean> userInfo = new SingleLiveData<>();
    /**
     * Carries the failure code from loadUserInfo. Nothing is toasted, so the screen must act on
     * this value.
     */
    public SingleLiveData<Integer> errorCode = new SingleLiveData<>();
    public SingleLiveData<SubstationGetInfoBean> contactConfig = new SingleLiveData<>();
    public SingleLiveData<String> contactConfigError = new SingleLiveData<>();

    public SplashViewModel(@NonNull Application application) {
        super(application);
        model = new SubstationApi();
    }

    public void loadUserInfo() {
        Logger.debug("cccccc", "getUserInfo--------------->");

        String token = PermissionChecker.getInstance().getToken();

        model.getSubstationUserInfo(token)
                .subscribe(new ResultCallback<UserInfoBean>() {
                    @Override
                    public void onFailError(int code, String error) {
                        Logger.debug("cccccc", "getUserInfo-onFailError-------------->" + error);
                        WaitDialog.dismiss();
                        errorCode.setValue(code);
                    }

                    @Override
                    public void onSuccessResult(UserInfoBean bean) {
                        // 移除等待对话框
                        WaitDialog.dismiss();

                        // A null body on success posts nothing: neither userInfo nor errorCode
                        // fires, though the dialog is still dismissed.
                        if (bean != null) {
                            Logger.debug("cccccc", "getUserInfo-onSuccessResult-------------->" +
                                    bean.getEmail() + "---" + bean.getMobile());
                            // Stored before userInfo is set, so any later read of
                            // PermissionChecker returns this bean.
                            PermissionChecker.getInstance().setUserInfo(bean);
                            userInfo.setValue(bean);
                        }
                    }
                });
    }
    public void loadContactConfig() {
        String token = PermissionChecker.getInstance().getToken();
        model.getSubstationInfo(token)
                .subscribe(new ResultCallback<SubstationGetInfoBean>() {
                    @Override
                    public void onFailError(int code, String error) {
                        Logger.debug("cccccc", "getContactConfig-onFailError-------------->" + error);
                        // Only the error text is posted. The failure code is dropped here.
                        contactConfigError.setValue(error);
                    }

                    @Override
                    public void onSuccessResult(SubstationGetInfoBean bean) {
                        Logger.debug("cccccc", "getContactConfig-onSuccessResult-------------->");
                        // Cached in SubstationManager before contactConfig is set, so the cached
                        // config matches what observers receive.
                        SubstationManager.getInstance().setSubstationInfo(bean);
                        contactConfig.setValue(bean);
                    }
                });
    }
}
