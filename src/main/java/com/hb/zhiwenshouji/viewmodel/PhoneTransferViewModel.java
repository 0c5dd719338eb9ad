/*
 * Wraps three authenticated ContainerStateApi calls that move containers to another account:
 * sending an email or phone verification code, then submitting the transfer with that code. Each
 * method reads the current token from PermissionChecker and turns a map into a request body. It
 * subscribes with a ResultCallback that logs the outcome and then either posts to a SingleLiveData
 * or shows a Toaster message. Both code-sending methods report success through the same
 * codeResult, so that field does not say which channel was used. A transfer failure with
 * LoginActivity.CAPTCHA_REQUIRED goes to errorCode for the screen to handle, and every other
 * failure is only toasted.
 */
package com.hb.zhiwenshouji.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.hb.common.livedata.SingleLiveData;
import com.hb.common.viewmodel.BaseViewModel;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.activity.LoginActivity;
import com.hjq.toast.Toaster;

import app.api.ContainerStateApi;

import util.PermissionChecker;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import network.ResultCallback;
import network.RequestBodyUtils;

import log.Logger;

/**
 * 转移窗口
 */
public class PhoneTransferViewModel extends BaseViewModel<ContainerStateApi> {
    /**
     * Raw server result of transferTeam, set only on success.
     */
    public SingleLiveData<String> transferResult = new SingleLiveData<>();
    /**
     * Only ever receives the CAPTCHA_REQUIRED code from transferTeam. Other failure codes are
     * toasted and never posted here.
     */
    public SingleLiveData<Integer> errorCode = new SingleLiveData<>();//错误code
    /**
     * Shared by sendUserEmailCode and sendUserPhoneCode, so it holds whichever success result
     * arrived last.
     */
    public SingleLiveData<String> codeResult = new SingleLiveData<>();

    public PhoneTransferViewModel(@NonNull Application application) {
        super(application);
        model = new ContainerStateApi();
    }

    //发送邮箱验证码
    public void sendUserEmailCode(final Context context, int type, String email) {
        // type is passed through unchanged. context is used only on failure to load the
        // send_code_fail text, so its resources must still be reachable when the callback runs.
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("email", email);
        String token = PermissionChecker.getInstance().getToken();
        model.sendUserEmailCode(token, RequestBodyUtils.toRequestBody(map))
                .subscribe(new ResultCallback<String>() {
                    @Override
                    public void onFailError(int code, String error) {
                        Logger.debug("cccccc", "sendUserEmailCode-onFailError-------------->" + error);
                        Toaster.show(context.getResources().getString(R.string.send_code_fail) + "：" + error);
                    }

                    @Override
                    public void onSuccessResult(String result) {
                        Logger.debug("cccccc", "sendUserEmailCode-onSuccessResult-------------->" + result);
                        codeResult.setValue(result);
                    }
                });
    }
    //发送电话验证码
    public void sendUserPhoneCode(final Context context,int type, String mobile, String areaCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        // areaCode must not be null. Every '+' is removed, so "+86" is sent as "86".
        map.put("areaCode", areaCode.replace("+","") );
        map.put("mobile", mobile);
        String token = PermissionChecker.getInstance().getToken();
        model.sendUserPhoneCode(token, RequestBodyUtils.toRequestBody(map))
                .subscribe(new ResultCallback<String>() {
                    @Override
                    public void onFailError(int code, String error) {
                        Logger.debug("cccccc", "sendUserPhoneCode-onFailError-------------->" + error);
                        Toaster.show(context.getResources().getString(R.string.send_code_fail) + "：" + error);
                    }

                    @Override
                    public void onSuccessResult(String result) {
                        Logger.debug("cccccc", "sendUserPhoneCode-onSuccessResult-------------->" + result);
                        codeResult.setValue(result);
                    }
                });
    }

    //转移窗口
    public void transferTeam(int type, String code, String account, List<String> list) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("code", code);
        map.put("account", account);
        // Converts the container ids to a String array for the sids field. list must not be null,
        // and an empty list sends an empty array.
        map.put("sids", list.toArray(new String[0]));
        String token = PermissionChecker.getInstance().getToken();
        model.transferContainer(token, RequestBodyUtils.toRequestBody(map))
                .subscribe(new ResultCallback<String>() {
                    @Override
                    public void onFailError(int code, String error) {
                        Logger.debug("cccccc", "transferTeam-onFailError-------------->" + error);
                        // Inside this callback, code is the failure code. It shadows the
                        // verification code argument of transferTeam, so the request code cannot
                        // be read here.
                        if (code == LoginActivity.CAPTCHA_REQUIRED) {
                            errorCode.setValue(code);
                        } else {
                            Toaster.show(error);
                        }
                    }

                    @Override
                    public void onSuccessResult(String result) {
                        Logger.debug("cccccc", "transferTeam-onSuccessResult-------------->");
                        transferResult.setValue(result);
                    }
                });
    }


}
