/*
 * Wraps the account endpoints of LoginApi for Android screens: verification codes, login,
 * registration, password reset and change, email and mobile binding, team switching, avatar,
 * nickname and account cancellation. Each public method builds a request body from its arguments,
 * usually a map passed through RequestBodyUtils.toRequestBody, calls the matching LoginApi method
 * and subscribes an anonymous ResultCallback. Its failure branch logs and usually toasts the
 * server message, and its success branch posts the result into one of the public SingleLiveData
 * fields that screens observe. Token-bearing calls read the stored token from the
 * PermissionChecker singleton first. The login, registration and changeTeam success branches write
 * a new token back to it, so any later call in this class sends that token.
 */
package com.hb.zhiwenshouji.viewmodel;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.hb.common.livedata.SingleLiveData;
import com.hb.common.viewmodel.BaseViewModel;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.activity.LoginActivity;
import com.hb.zhiwenshouji.bean.login.LoginBean;
import com.hb.zhiwenshouji.bean.login.RegisterBean;
import com.hb.zhiwenshouji.bean.login.TeamListBean;
import com.hb.zhiwenshouji.bean.login.UserInfoBean;
import com.hjq.toast.Toaster;
import com.kongzue.dialogx.dialogs.WaitDialog;

import api.LoginApi;

import util.PermissionChecker;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import network.ResultCallback;
import network.RequestBodyUtils;

import log.Logger;

/**
 * model is the LoginApi created in the constructor. Each request gets its own anonymous callback,
 * so requests share no callback state, only the LiveData fields they post to and the token held by
 * PermissionChecker.
 */
public class LoginViewModel extends BaseViewModel<LoginApi> {
    /**
     * Receives the success payload of all four code-sending methods: sendUserEmailCode,
     * sendUserPhoneCode, sendEmailCode and sendPhoneCode. The value alone does not tell an
     * observer which of them produced it.
     */
    public SingleLiveData<String> sentCode = new SingleLiveData<>();
    /**
     * Set by emailRegister and phoneRegister, only for a non-null bean and only after that bean's
     * access_token has been saved.
     */
    public SingleLiveData<RegisterBean> registerResult = new SingleLiveData<>();
    /**
     * Shared by teamLogin, emailLogin, passLogin and phoneLogin. Each posts only a non-null
     * LoginBean, and only after saving its access token, so an observer can start token-bearing
     * calls right away.
     */
    public SingleLiveData<LoginBean> loginResult = new SingleLiveData<>();
    /**
     * Carries a login failure code to the screen instead of a toast. Only emailLogin, passLogin
     * and phoneLogin post here, and only when the code equals LoginActivity.CAPTCHA_REQUIRED;
     * teamLogin failures never reach it.
     */
    public SingleLiveData<Integer> errorCode = new SingleLiveData<>();
    public SingleLiveData<String> nicknameResult = new SingleLiveData<>();
    /**
     * Shared by emailReset and phoneReset, which both drop a null result before posting.
     */
    public SingleLiveData<String> resetResult = new SingleLiveData<>();
    /**
     * Posted by getUserInfo after the same bean has been stored through
     * PermissionChecker.setUserInfo.
     */
    public SingleLiveData<UserInfoBean> userInfo = new SingleLiveData<>();
    /**
     * Each password output has a single producer: editPasswordResult comes from
     * editPasswordByCode, emailPasswordResult from emailSetUpPassword, passwordSetResult from
     * setUpPassword and putPasswordResult from putPassword. Their success results are posted
     * without a null check.
     */
    public SingleLiveData<String> editPasswordResult = new SingleLiveData<>();
    public SingleLiveData<String> emailPasswordResult = new SingleLiveData<>();
    public SingleLiveData<String> passwordSetResult = new SingleLiveData<>();
    public SingleLiveData<String> putPasswordResult = new SingleLiveData<>();
    /**
     * Each binding output has a single producer: changeMobileResult from changeBindMobile,
     * bindMobileResult from bindMobile, bindEmailResult from bindEmail and changeEmailResult from
     * changeBindEmail.
     */
    public SingleLiveData<String> changeMobileResult = new SingleLiveData<>();
    public SingleLiveData<String> bindMobileResult = new SingleLiveData<>();
    public SingleLiveData<String> bindEmailResult = new SingleLiveData<>();
    public SingleLiveData<String> changeEmailResult = new SingleLiveData<>();
    /**
     * Can receive null, because getUserTeamList posts its result without checking it.
     */
    public SingleLiveData<List<TeamListBean>> teamList = new SingleLiveData<>();
    /**
     * Receives the same string that changeTeam has just saved as the access token.
     */
    public SingleLiveData<String> changeTeamResult = new SingleLiveData<>();
    public SingleLiveData<String> cancelAccountResult = new SingleLiveData<>();
    public SingleLiveData<String> avatarResult = new SingleLiveData<>();
    public SingleLiveData<String> leaveTeamResult = new SingleLiveData<>();
    public SingleLiveData<String> updateTeamResult = new SingleLiveData<>();

    /**
     * Assigns the inherited model field. Every request method calls through it, so it has to be
     * set before any of them runs.
     */
    public LoginViewModel(@NonNull Application application) {
        super(application);
        model = new LoginApi();
    }

    //发送验证码
    public void sendUserEmailCode(final Context context,int type,String email) {
        // Token-bearing version of sendEmailCode: the same type and email body, plus the stored
        // token. The context is used only to read the localized failure text, and the anonymous
        // callback keeps a reference to it until the request finishes.
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("email", email);
        String access_token = PermissionChecker.getInstance().getToken();
        model.sendUserEmailCode(access_token,RequestBodyUtils.toRequestBody(params)).subscribe(new ResultCallback<String>() {
            @Override
            public void onFailError(int errorCode, String errorMsg) {
                Logger.debug("cccccc","sendUserEmailCode-onFailError-------------->"+errorMsg);
                // Joins the localized failure text and the server's message with a separator.
                // sendUserPhoneCode shows only the localized text, so its server message reaches
                // nothing but the log.
                Toaster.show(context.getResources().getString(R.string.login_send_code_fail) + "\uff1a" + errorMsg);
            }
            @Override
            public void onSuccessResult(String result) {
                Logger.debug("cccccc","sendUserEmailCode-onSuccessResult-------------->"+result);
                sentCode.setValue(result);
            }
        });
    }
    /**
     * Phone version of sendUserEmailCode. region must be non-null, since replace is called on it
     * directly. For region "+86" the body carries areaCode "86" next to mobile and type.
     */
    public void sendUserPhoneCode(final Context context,int type,String phone,String region) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("areaCode", region.replace("+", ""));
        params.put("mobile", phone);
        String access_token = PermissionChecker.getInstance().getToken();
        model.sendUserPhoneCode(access_token,RequestBodyUtils.toRequestBody(params)).subscribe(new ResultCallback<String>() {
            @Override
            public void onFailError(int errorCode, String errorMsg) {
                Logger.debug("cccccc","sendUserPhoneCode-onFailError-------------->"+errorMsg);
                // Unlike sendUserEmailCode, the server's errorMsg is not shown here; only the
                // debug log above gets it.
                Toaster.show(context.getResources().getString(R.string.login_send_code_fail));
            }
            @Override
            public void onSuccessResult(String result) {
                Logger.debug("cccccc","sendUserPhoneCode-onSuccessResult-------------->"+result);
                sentCode.setValue(result);
            }
        });
    }
    /**
     * Sets a password from the new value alone. The body holds no old password and no code, so the
     * stored token is the only proof of the account. Success posts the raw result to
     * passwordSetResult.
     */
    public void setUpPassword(String newPassword) {
        // Every WaitDialog.show in this class is matched by a dismiss in both onFailError and
        // onSuccessResult. Moving one of them leaves the dialog on screen after the request ends.
        WaitDialog.show("");
        Map<String, Object> params = new HashMap<>();
        params.put("password", newPassword);
        String access_token = PermissionChecker.getInstance().getToken();
        model.setUpPassword(access_token,RequestBodyUtils.toRequestBody(params)).subscribe(new ResultCallback<String>() {
            @Override
            public void onFailError(int errorCode, String errorMsg) {
                Logger.debug("cccccc","setUpPassword-onFailError-------------->"+errorMsg);
                WaitDialog.dismiss();
                Toaster.show(errorMsg);
            }
            @Override
            public void onSuccessResult(String result) {
                Logger.debug("cccccc","setUpPassword-onSuccessResult-------------->");
                WaitDialog.dismiss();
                passwordSetResult.setValue(result);
            }
        });
    }
    //切换团队
    public void teamLogin(String teamId,String access_token) {
        // Unlike the other token-bearing calls, the token here is supplied by the caller rather
        // than read from PermissionChecker, and it travels inside the JSON body as authKey. A
        // non-null LoginBean replaces the stored token and then goes to loginResult. A null one is
        // dropped after the dialog closes, and no observer is told.
        WaitDialog.show("");
        Map<String, Object> params = new HashMap<>();
        params.put("authKey", access_token);
        params.put("teamId", teamId);
        model.teamLogin(RequestBodyUtils.toRequestBody(params)).subscribe(new ResultCallback<LoginBean>() {
            @Override
            public void onFailError(int errorCode, String errorMsg) {
                Logger.debug("cccccc","teamLogin-onFailError-------------->"+errorMsg);
                WaitDialog.dismiss();
                Toaster.show(errorMsg);
            }
            @Override
            public void onSuccessResult(LoginBean result) {
                WaitDialog.dismiss();
                if (result != null) {
                    Logger.debug("cccccc","teamLogin-onSuccessResult-------------->");
                    // Saving before setValue means an observer of loginResult that reads
                    // getToken() already gets the token for the chosen team, not the access_token
                    // passed in.
                    PermissionChecker.getInstance().saveAccessToken(result.getAccess_token());
                    loginResult.setValue(result);
                }
            }
        });
    }
    //修改/新增头像
    public void updateAvatar(String url) {
        // The URL is sent alone as a text body through createTextBody, not as a keyed map through
        // toRequestBody. The server therefore receives the value with no field name around it.
        WaitDialog.show("");
        String access_token = PermissionChecker.getInstance().getToken();
        model.updateAvatar(access_token,RequestBodyUtils.createTextBody(url)).subscribe(new ResultCallback<String>() {
            @Override
            public void onFailError(int errorCode, String errorMsg) {
                Logger.debug("cccccc","updateAvatar-onFailError-------------->"+errorMsg);
                WaitDialog.dismiss();
                Toaster.show(errorMsg);
            }
            @Override
            public void onSuccessResult(String result) {
                Logger.debug("cccccc","updateAvatar-onSuccessResult-------------->");
                WaitDialog.dismiss();
                avatarResult.setValue(result);
            }
        });
    }
    /**
     * Renames the current team. No WaitDialog is shown, so the screen stays usable while the
     * request runs. A failure is only toasted, and updateTeamResult keeps its previous value.
     */
    public void updateUserTeam(String teamName) {
        Map<String, Object> params = new HashMap<>();
        params.put("teamName", teamName);
        String access_token = PermissionChecker.getInstance().getToken();
        model.updateUserTeam(access_token,RequestBodyUtils.toRequestBody(params)).subscribe(new ResultCallback<String>() {
            @Override
            public void onFailError(int errorCode, String errorMsg) {
                Logger.debug("cccccc","updateUserTeam-onFailError-------------->"+errorMsg);
                Toaster.show(errorMsg);
            }
            @Override
            public void onSuccessResult(String result) {
                Logger.debug("cccccc","updateUserTeam-onSuccessResult-------------->");
                updateTeamResult.setValue(result);
            }
        });
    }
    //绑定邮箱
    public void bindEmail(String vCode,String email) {
        // vCode goes out under the key code. Success posts only to bindEmailResult; the user info
        // stored in PermissionChecker is not refreshed here, so the new email appears there only
        // after getUserInfo runs.
        WaitDialog.show("");
        Map<String, Object> params = new HashMap<>();
        params.put("email", email);
        params.put("code", vCode);
        String access_token = PermissionChecker.getInstance().getToken();
        model.bindEmail(access_token,RequestBodyUtils.toRequestBody(params)).subscribe(new ResultCallback<String>() {
            @Override
            public void onFailError(int errorCode, String errorMsg) {
                Logger.debug("cccccc","bindEmail-onFailError-------------->"+errorMsg);
                WaitDialog.dismiss();
                Toaster.show(errorMsg);
            }
            @Override
            public void onSuccessResult(String result) {
                Logger.debug("cccccc","bindEmail-onSuccessResult-------------->");
                WaitDialog.dismiss();
                bindEmailResult.setValue(result);
            }
        });
    }
    //绑定手机
    public void bindMobile(String vCode,String phone,String region) {
        // Same shape as bindEmail, with a mobile field and an areaCode field; "+44" is sent as
        // "44". region must be non-null.
        WaitDialog.show("");
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("areaCode", region.replace("+", ""));
        params.put("code", vCode);
        String access_token = PermissionChecker.getInstance().getToken();
        model.bindMobile(access_token,RequestBodyUtils.toRequestBody(params)).subscribe(new ResultCallback<String>() {
            @Override
            public void onFailError(int errorCode, String errorMsg) {
                Logger.debug("cccccc","bindMobile-onFailError-------------->"+errorMsg);
                WaitDialog.dismiss();
                Toaster.show(errorMsg);
            }
            @Override
            public void onSuccessResult(String result) {
                Logger.debug("cccccc","bindMobile-onSuccessResult-------------->");
                WaitDialog.dismiss();
                bindMobileResult.setValue(result);
            }
        });
    }
    //注销账号
    public void cancelAccount(String vCode) {
        // Only the verification code and the stored token are sent. On success this method leaves
        // the stored token and user info as they are and only posts to cancelAccountResult.
        WaitDialog.show("");
        Map<String, Object> params = new HashMap<>();
        params.put("code", vCode);
        String access_token = PermissionChecker.getInstance().getToken();
        model.cancelAccount(access_token,RequestBodyUtils.toRequestBody(params)).subscribe(new ResultCallback<String>() {
            @Override
            public void onFailError(int errorCode, String errorMsg) {
                Logger.debug("cccccc","cancelAccount-onFailError-------------->"+errorMsg);
                WaitDialog.dismiss();
                Toaster.show(errorMsg);
            }
            @Override
            public void onSuccessResult(String result) {
                Logger.debug("cccccc","cancelAccount-onSuccessResult-------------->");
                WaitDialog.dismiss();
                cancelAccountResult.setValue(result);
            }
        });
    }
    //修改绑定邮箱
    public void changeBindEmail(String oldVcode,String changeCode,String newEmail) {
        // Needs two codes. oldVcode goes out under code and changeCode under its own key, next to
        // newEmail. Both are plain strings, so swapping the arguments at a call site still builds
        // a well-formed body; the server receives them under the wrong keys.
        WaitDialog.show("");
        Map<String, Object> params = new HashMap<>();
        params.put("newEmail", newEmail);
        params.put("code", oldVcode);
        params.put("changeCode", changeCode);
        String access_token = PermissionChecker.getInstance().getToken();
        model.changeBindEmail(access_token,RequestBodyUtils.toRequestBody(params)).subscribe(new ResultCallback<String>() {
            @Override
            public void onFailError(int errorCode, String errorMsg) {
                Logger.debug("cccccc","changeBindEmail-onFailError-------------->"+errorMsg);
                WaitDialog.dismiss();
                Toaster.show(errorMsg);
            }
            @Override
            public void onSuccessResult(String result) {
                Logger.debug("cccccc","changeBindEmail-onSuccessResult-------------->");
                WaitDialog.dismiss();
                changeEmailResult.setValue(result);
            }
        });
    }
    //修改绑定手机
    public void changeBindMobile(String oldVcode,String changeCode,String phone,String region) {
        // Mobile version of changeBindEmail. It sends newMobile and areaCode with the '+' removed,
        // and the same code and changeCode pair.
        WaitDialog.show("");
        Map<String, Object> params = new HashMap<>();
        params.put("newMobile", phone);
        params.put("areaCode", region.replace("+", ""));
        params.put("code", oldVcode);
        params.put("changeCode", changeCode);
        String access_token = PermissionChecker.getInstance().getToken();
        model.changeBindMobile(access_token,RequestBodyUtils.toRequestBody(params)).subscribe(new ResultCallback<String>() {
            @Override
            public void onFailError(int errorCode, String errorMsg) {
                Logger.debug("cccccc","changeBindMobile-onFailError-------------->"+errorMsg);
                WaitDialog.dismiss();
                Toaster.show(errorMsg);
            }
            @Override
            public void onSuccessResult(String result) {
                Logger.debug("cccccc","changeBindMobile-onSuccessResult-------------->");
                WaitDialog.dismiss();
                changeMobileResult.setValue(result);
            }
        });
    }
    //切换团队
    public void changeTeam(String teamId) {
        // Switches team with the stored token, unlike teamLogin, which takes the token as an
        // argument and returns a LoginBean. Here the plain string result is itself the new token.
        WaitDialog.show("");
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        String access_token = PermissionChecker.getInstance().getToken();
        model.changeTeam(access_token,RequestBodyUtils.toRequestBody(params)).subscribe(new ResultCallback<String>() {
            @Override
            public void onFailError(int errorCode, String errorMsg) {
                Logger.debug("cccccc","changeTeam-onFailError-------------->"+errorMsg);
                WaitDialog.dismiss();
                Toaster.show(errorMsg);
            }
            @Override
            public void onSuccessResult(String result) {
                Logger.debug("cccccc","changeTeam-onSuccessResult-------------->");
                WaitDialog.dismiss();
                // The result is saved as the access token with no null check and then posted to
                // changeTeamResult. Every later token-bearing call in this class sends it.
                PermissionChecker.getInstance().saveAccessToken(result);
                changeTeamResult.setValue(result);
            }
        });
    }
    //修改密码
    public void editPasswordByCode(String vCode,String newPassword) {
        // Changes the password with a verification code instead of the old password. The body keys
        // are code and newPassword, and the result goes to editPasswordResult.
        WaitDialog.show("");
        Map<String, Object> params = new HashMap<>();
        params.put("code", vCode);
        params.put("newPassword", newPassword);
        String access_token = PermissionChecker.getInstance().getToken();
        model.editPasswordByCode(access_token,RequestBodyUtils.toRequestBody(params)).subscribe(new ResultCallback<String>() {
            @Override
            public void onFailError(int errorCode, String errorMsg) {
                Logger.debug("cccccc","editPasswordByCode-onFailError-------------->"+errorMsg);
                WaitDialog.dismiss();
                Toaster.show(errorMsg);
            }
            @Override
            public void onSuccessResult(String result) {
                Logger.debug("cccccc","editPasswordByCode-onSuccessResult-------------->");
                WaitDialog.dismiss();
                editPasswordResult.setValue(result);
            }
        });
    }
    public void emailLogin(String email,String vCode) {
        // Logs in by email and code without a token. If the server answers with
        // LoginActivity.CAPTCHA_REQUIRED, no toast appears and observers of errorCode receive that
        // value; any other failure code is toasted with its message.
        WaitDialog.show("");
        Map<String, Object> params = new HashMap<>();
        params.put("email", email);
        params.put("code", vCode);
        model.emailLogin(RequestBodyUtils.toRequestBody(params)).subscribe(new ResultCallback<LoginBean>() {
            @Override
            public void onFailError(int errorCode, String errorMsg) {
                Logger.debug("cccccc","emailLogin-onFailError-------------->"+errorMsg);
                WaitDialog.dismiss();
                //该错误码交给界面处理
                if (errorCode == LoginActivity.CAPTCHA_REQUIRED) {
                    // LoginViewModel.this is required because the callback's errorCode parameter
                    // hides the field of the same name. A bare errorCode here would mean the int
                    // parameter.
                    LoginViewModel.this.errorCode.setValue(errorCode);
                }else {
                    Toaster.show(errorMsg);
                }
            }
            @Override
            public void onSuccessResult(LoginBean result) {
                WaitDialog.dismiss();
                if (result != null) {
                    Logger.debug("cccccc","emailLogin-onSuccessResult-------------->");
                    // The token is stored before loginResult fires, so observers can make
                    // token-bearing calls at once.
                    PermissionChecker.getInstance().saveAccessToken(result.getAccess_token());
                    loginResult.setValue(result);
                }
            }
        });
    }
    public void emailRegister(String email,String vCode,String password) {
        // Registers by email, code and password without a token. For a non-null RegisterBean, the
        // access_token field is read directly, not through a getter, and saved before
        // registerResult is posted. Later token-bearing calls then act as the new account.
        WaitDialog.show("");
        // Every value here is text, so the map is typed String to String. The maps holding the
        // int "type" use Object; toRequestBody takes either.
        Map<String, String> params = new HashMap<>();
        params.put("email", email);
        params.put("code", vCode);
        params.put("password", password);
        model.emailRegister(RequestBodyUtils.toRequestBody(params)).subscribe(new ResultCallback<RegisterBean>() {
            @Override
            public void onFailError(int errorCode, String errorMsg) {
                Logger.debug("cccccc","emailRegister-onFailError-------------->"+errorMsg);
                WaitDialog.dismiss();
                Toaster.show(errorMsg);
            }
            @Override
            public void onSuccessResult(RegisterBean result) {
                WaitDialog.dismiss();
                if (result != null) {
                    Logger.debug("cccccc","emailRegister-onSuccessResult-------------->");
                    PermissionChecker.getInstance().saveAccessToken(result.access_token);
                    registerResult.setValue(result);
                }
            }
        });
    }
    public void emailReset(String email,String vCode,String password) {
        // Resets a password by email and code; it neither reads nor writes the stored token. A
        // null success result is not logged: the dialog closes and resetResult keeps its previous
        // value.
        WaitDialog.show("");
        Map<String, String> params = new HashMap<>();
        params.put("email", email);
        params.put("code", vCode);
        params.put("password", password);
        model.emailReset(RequestBodyUtils.toRequestBody(params)).subscribe(new ResultCallback<String>() {
            @Override
            public void onFailError(int errorCode, String errorMsg) {
                Logger.debug("cccccc","emailReset-onFailError-------------->"+errorMsg);
                WaitDialog.dismiss();
                Toaster.show(errorMsg);
            }
            @Override
            public void onSuccessResult(String result) {
                WaitDialog.dismiss();
                if (result != null) {
                    Logger.debug("cccccc","emailReset-onSuccessResult-------------->"+result);
                    resetResult.setValue(result);
                }
            }
        });
    }

    public void emailSetUpPassword(String vCode,String newPassword) {
        // Sends the same body keys as editPasswordByCode, code and newPassword, but calls a
        // different LoginApi endpoint. Its own output, emailPasswordResult, keeps observers of the
        // two methods from firing for each other.
        WaitDialog.show("");
        Map<String, Object> params = new HashMap<>();
        params.put("code", vCode);
        params.put("newPassword", newPassword);
        String access_token = PermissionChecker.getInstance().getToken();
        model.emailSetUpPassword(access_token,RequestBodyUtils.toRequestBody(params)).subscribe(new ResultCallback<String>() {
            @Override
            public void onFailError(int errorCode, String errorMsg) {
                Logger.debug("cccccc","emailSetUpPassword-onFailError-------------->"+errorMsg);
                WaitDialog.dismiss();
                Toaster.show(errorMsg);
            }
            @Override
            public void onSuccessResult(String result) {
                Logger.debug("cccccc","emailSetUpPassword-onSuccessResult-------------->");
                WaitDialog.dismiss();
                emailPasswordResult.setValue(result);
            }
        });
    }

    public void getUserInfo() {
        // Fetches the profile for the stored token. It shows no WaitDialog itself, yet both
        // branches call dismiss, which closes any WaitDialog already on screen.
        String access_token = PermissionChecker.getInstance().getToken();
        model.getUserInfo(access_token).subscribe(new ResultCallback<UserInfoBean>() {
            @Override
            public void onFailError(int errorCode, String errorMsg) {
                Logger.debug("cccccc","getUserInfo-onFailError-------------->"+errorMsg);
                WaitDialog.dismiss();
                Toaster.show(errorMsg);
            }
            @Override
            public void onSuccessResult(UserInfoBean result) {
                WaitDialog.dismiss();
                if (result != null) {
                    Logger.debug("cccccc","getUserInfo-onSuccessResult-------------->"+result.getEmail()+"---"+result.getMobile());
                    // The bean is stored in PermissionChecker before userInfo fires, so observers
                    // reading the shared copy see the same data.
                    PermissionChecker.getInstance().setUserInfo(result);
                    userInfo.setValue(result);
                }
            }
        });
    }
    public void getUserTeamList() {
        // Returns the teams for the stored token and posts the list as received. Screens typically
        // feed a chosen team's id to changeTeam or leaveTeam.
        WaitDialog.show("");
        String access_token = PermissionChecker.getInstance().getToken();
        model.getUserTeamList(access_token).subscribe(new ResultCallback<List<TeamListBean>>() {
            @Override
            public void onFailError(int errorCode, String errorMsg) {
                Logger.debug("cccccc","getUserTeamList-onFailError-------------->"+errorMsg);
                WaitDialog.dismiss();
                Toaster.show(errorMsg);
            }
            @Override
            public void onSuccessResult(List<TeamListBean> result) {
                Logger.debug("cccccc","getUserTeamList-onSuccessResult-------------->");
                WaitDialog.dismiss();
                teamList.setValue(result);
            }
        });
    }
    public void leaveTeam(String teamId) {
        // Sends teamId with the stored token and shows no dialog. The stored token is not changed
        // here, even when the team being left is the current one.
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        String access_token = PermissionChecker.getInstance().getToken();
        model.leaveTeam(access_token,RequestBodyUtils.toRequestBody(params)).subscribe(new ResultCallback<String>() {
            @Override
            public void onFailError(int errorCode, String errorMsg) {
                Logger.debug("cccccc","leaveTeam-onFailError-------------->"+errorMsg);
                Toaster.show(errorMsg);
            }
            @Override
            public void onSuccessResult(String result) {
                Logger.debug("cccccc","leaveTeam-onSuccessResult-------------->");
                leaveTeamResult.setValue(result);
            }
        });
    }
    public void passLogin(String name,String region,String password) {
        // Password login where name is sent exactly as given. areaCode is added only when region
        // is non-empty: "+86" becomes "86", while null or "" leaves the key out of the body
        // entirely, both covered by the single TextUtils.isEmpty check.
        WaitDialog.show("");
        Map<String, Object> params = new HashMap<>();
        params.put("name", name);
        params.put("password", password);
        if (!TextUtils.isEmpty(region)) {
            params.put("areaCode", region.replace("+", ""));
        }
        model.passLogin(RequestBodyUtils.toRequestBody(params)).subscribe(new ResultCallback<LoginBean>() {
            @Override
            public void onFailError(int errorCode, String errorMsg) {
                Logger.debug("cccccc","passLogin-onFailError-------------->"+errorMsg);
                WaitDialog.dismiss();
                //该错误码交给界面处理
                if (errorCode == LoginActivity.CAPTCHA_REQUIRED) {
                    LoginViewModel.this.errorCode.setValue(errorCode);
                }else {
                    Toaster.show(errorMsg);
                }
            }
            @Override
            public void onSuccessResult(LoginBean result) {
                WaitDialog.dismiss();
                if (result != null) {
                    Logger.debug("cccccc","passLogin-onSuccessResult-------------->");
                    PermissionChecker.getInstance().saveAccessToken(result.getAccess_token());
                    loginResult.setValue(result);
                }
            }
        });
    }
    public void phoneLogin(String phone,String region,String vCode) {
        // Logs in by mobile, area code and verification code, with the same captcha routing as
        // emailLogin. Unlike passLogin, region is used without a check, so it must be non-null.
        WaitDialog.show("");
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("areaCode", region.replace("+", ""));
        params.put("code", vCode);
        model.phoneLogin(RequestBodyUtils.toRequestBody(params)).subscribe(new ResultCallback<LoginBean>() {
            @Override
            public void onFailError(int errorCode, String errorMsg) {
                Logger.debug("cccccc","phoneLogin-onFailError-------------->"+errorMsg);
                WaitDialog.dismiss();
                //该错误码交给界面处理
                if (errorCode == LoginActivity.CAPTCHA_REQUIRED) {
                    LoginViewModel.this.errorCode.setValue(errorCode);
                }else {
                    Toaster.show(errorMsg);
                }
            }
            @Override
            public void onSuccessResult(LoginBean result) {
                WaitDialog.dismiss();
                if (result != null) {
                    Logger.debug("cccccc","phoneLogin-onSuccessResult-------------->");
                    PermissionChecker.getInstance().saveAccessToken(result.getAccess_token());
                    loginResult.setValue(result);
                }
            }
        });
    }
    public void phoneRegister(String phone,String region,String vCode,String password) {
        // Phone version of emailRegister. The body holds mobile, areaCode with the '+' removed,
        // code and password, and on success the new token is saved before registerResult fires.
        WaitDialog.show("");
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("areaCode", region.replace("+", ""));
        params.put("code", vCode);
        params.put("password", password);
        model.phoneRegister(RequestBodyUtils.toRequestBody(params)).subscribe(new ResultCallback<RegisterBean>() {
            @Override
            public void onFailError(int errorCode, String errorMsg) {
                Logger.debug("cccccc","phoneRegister-onFailError-------------->"+errorMsg);
                WaitDialog.dismiss();
                Toaster.show(errorMsg);
            }
            @Override
            public void onSuccessResult(RegisterBean result) {
                WaitDialog.dismiss();
                if (result != null) {
                    Logger.debug("cccccc","phoneRegister-onSuccessResult-------------->");
                    PermissionChecker.getInstance().saveAccessToken(result.access_token);
                    registerResult.setValue(result);
                }
            }
        });
    }
    public void phoneReset(String phone,String region,String vCode,String password) {
        // Phone version of emailReset. It shares resetResult with it, so an observer cannot tell
        // which of the two produced the value.
        WaitDialog.show("");
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("areaCode", region.replace("+", ""));
        params.put("code", vCode);
        params.put("password", password);
        model.phoneReset(RequestBodyUtils.toRequestBody(params)).subscribe(new ResultCallback<String>() {
            @Override
            public void onFailError(int errorCode, String errorMsg) {
                Logger.debug("cccccc","phoneReset-onFailError-------------->"+errorMsg);
                WaitDialog.dismiss();
                Toaster.show(errorMsg);
            }
            @Override
            public void onSuccessResult(String result) {
                WaitDialog.dismiss();
                if (result != null) {
                    Logger.debug("cccccc","phoneReset-onSuccessResult-------------->"+result);
                    resetResult.setValue(result);
                }
            }
        });
    }
    public void putPassword(String oldPassword,String newPassword) {
        // Changes the password by proving the old one rather than a code. Both values go in the
        // body next to the stored token, and success posts to putPasswordResult.
        WaitDialog.show("");
        Map<String, Object> params = new HashMap<>();
        params.put("oldPassword", oldPassword);
        params.put("newPassword", newPassword);
        String access_token = PermissionChecker.getInstance().getToken();
        model.putPassword(access_token,RequestBodyUtils.toRequestBody(params)).subscribe(new ResultCallback<String>() {
            @Override
            public void onFailError(int errorCode, String errorMsg) {
                Logger.debug("cccccc","putPassword-onFailError-------------->"+errorMsg);
                WaitDialog.dismiss();
                Toaster.show(errorMsg);
            }
            @Override
            public void onSuccessResult(String result) {
                Logger.debug("cccccc","putPassword-onSuccessResult-------------->");
                WaitDialog.dismiss();
                putPasswordResult.setValue(result);
            }
        });
    }
    public void putUserInfo(String nickname) {
        // Only the nickname is sent. The user info stored in PermissionChecker keeps the old
        // nickname until getUserInfo runs again.
        Map<String, String> params = new HashMap<>();
        params.put("nickname", nickname);
        String access_token = PermissionChecker.getInstance().getToken();
        model.putUserInfo(access_token,RequestBodyUtils.toRequestBody(params)).subscribe(new ResultCallback<String>() {
            @Override
            public void onFailError(int errorCode, String errorMsg) {
                Logger.debug("cccccc","putUserInfo-onFailError-------------->"+errorMsg);
                Toaster.show(errorMsg);
            }
            @Override
            public void onSuccessResult(String result) {
                Logger.debug("cccccc","putUserInfo-onSuccessResult-------------->"+result);
                nicknameResult.setValue(result);
            }
        });
    }
    public void sendEmailCode(int type,String email) {
        // Sends no token. On failure it toasts the raw server message, unlike sendUserEmailCode,
        // which puts localized text in front of it.
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("email", email);
        model.sendEmailCode(RequestBodyUtils.toRequestBody(params)).subscribe(new ResultCallback<String>() {
            @Override
            public void onFailError(int errorCode, String errorMsg) {
                Logger.debug("cccccc","sendEmailCode-onFailError-------------->"+errorMsg);
                Toaster.show(errorMsg);
            }
            @Override
            public void onSuccessResult(String result) {
                Logger.debug("cccccc","sendEmailCode-onSuccessResult-------------->"+result);
                sentCode.setValue(result);
            }
        });
    }
    public void sendPhoneCode(int type,String phone,String region) {
        // Sends no token. region must be non-null; for "+1" the body carries areaCode "1". Success
        // goes to the shared sentCode field.
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("areaCode", region.replace("+", ""));
        params.put("mobile", phone);
        model.sendPhoneCode(RequestBodyUtils.toRequestBody(params)).subscribe(new ResultCallback<String>() {
            @Override
            public void onFailError(int errorCode, String errorMsg) {
                Logger.debug("cccccc","sendPhoneCode-onFailError-------------->"+errorMsg);
                Toaster.show(errorMsg);
            }
            @Override
            public void onSuccessResult(String result) {
                Logger.debug("cccccc","sendPhoneCode-onSuccessResult-------------->"+result);
                sentCode.setValue(result);
            }
        });
    }
}
