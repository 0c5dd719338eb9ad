/*
 * Every method has one shape: get an AccountService from ServiceFactory, call the same-named
 * service method with the arguments unchanged, and compose SchedulerTransformer onto the
 * Observable. Methods that take a token pass it on, while the login, register, reset and plain
 * code-sending calls take only a body. No state is kept here, so the calls are independent and may
 * be made in any order the screens need.
 */
package api;

import com.hb.common.net.Results;
import com.hb.zhiwenshouji.bean.login.LoginBean;
import com.hb.zhiwenshouji.bean.login.RegisterBean;
import com.hb.zhiwenshouji.bean.login.TeamListBean;
import com.hb.zhiwenshouji.bean.login.UserInfoBean;

import java.util.List;

import base.BaseApi;
import io.reactivex.rxjava3.core.Observable;
import network.SchedulerTransformer;
import network.ServiceFactory;
import okhttp3.RequestBody;
import service.AccountService;

/**
 * Account requests of LoginViewModel, each on AccountService.
 */
public class LoginApi extends BaseApi {
    /**
     * This is the token-bearing code sender; sendEmailCode and sendPhoneCode further down are the
     * token-free pair and call different service methods.
     */
    public Observable<Results<String>> sendUserEmailCode(String token, RequestBody body) {
        return ServiceFactory.create(AccountService.class).sendUserEmailCode(token, body).compose(SchedulerTransformer.create());
    }

    public Observable<Results<String>> sendUserPhoneCode(String token, RequestBody body) {
        return ServiceFactory.create(AccountService.class).sendUserPhoneCode(token, body).compose(SchedulerTransformer.create());
    }

    /**
     * Password setup exists twice, here and as emailSetUpPassword below. Each maps to its own
     * service method, so pick by the flow being served.
     */
    public Observable<Results<String>> setUpPassword(String token, RequestBody body) {
        return ServiceFactory.create(AccountService.class).setUpPassword(token, body).compose(SchedulerTransformer.create());
    }

    /**
     * The avatar travels as a plain RequestBody like the other profile updates, not as a multipart
     * part as in CloudDriveApi.uploadFile.
     */
    public Observable<Results<String>> updateAvatar(String token, RequestBody body) {
        return ServiceFactory.create(AccountService.class).updateAvatar(token, body).compose(SchedulerTransformer.create());
    }

    /**
     * updateUserTeam, changeTeam and leaveTeam are three distinct service calls, and all return
     * only a Results<String>.
     */
    public Observable<Results<String>> updateUserTeam(String token, RequestBody body) {
        return ServiceFactory.create(AccountService.class).updateUserTeam(token, body).compose(SchedulerTransformer.create());
    }

    /**
     * Binding and rebinding are separate calls: bindEmail and bindMobile here, changeBindEmail and
     * changeBindMobile below, each with its own body.
     */
    public Observable<Results<String>> bindEmail(String token, RequestBody body) {
        return ServiceFactory.create(AccountService.class).bindEmail(token, body).compose(SchedulerTransformer.create());
    }

    public Observable<Results<String>> bindMobile(String token, RequestBody body) {
        return ServiceFactory.create(AccountService.class).bindMobile(token, body).compose(SchedulerTransformer.create());
    }

    /**
     * This only sends the request and clears nothing locally, so any sign-out after cancelling is
     * left to the caller.
     */
    public Observable<Results<String>> cancelAccount(String token, RequestBody body) {
        return ServiceFactory.create(AccountService.class).cancelAccount(token, body).compose(SchedulerTransformer.create());
    }

    public Observable<Results<String>> changeBindEmail(String token, RequestBody body) {
        return ServiceFactory.create(AccountService.class).changeBindEmail(token, body).compose(SchedulerTransformer.create());
    }

    public Observable<Results<String>> changeBindMobile(String token, RequestBody body) {
        return ServiceFactory.create(AccountService.class).changeBindMobile(token, body).compose(SchedulerTransformer.create());
    }

    public Observable<Results<String>> changeTeam(String token, RequestBody body) {
        return ServiceFactory.create(AccountService.class).changeTeam(token, body).compose(SchedulerTransformer.create());
    }

    /**
     * editPasswordByCode and putPassword are distinct service methods; both take the token and
     * return Results<String>.
     */
    public Observable<Results<String>> editPasswordByCode(String token, RequestBody body) {
        return ServiceFactory.create(AccountService.class).editPasswordByCode(token, body).compose(SchedulerTransformer.create());
    }

    public Observable<Results<String>> emailSetUpPassword(String token, RequestBody body) {
        return ServiceFactory.create(AccountService.class).emailSetUpPassword(token, body).compose(SchedulerTransformer.create());
    }

    public Observable<Results<String>> leaveTeam(String token, RequestBody body) {
        return ServiceFactory.create(AccountService.class).leaveTeam(token, body).compose(SchedulerTransformer.create());
    }

    public Observable<Results<String>> putPassword(String token, RequestBody body) {
        return ServiceFactory.create(AccountService.class).putPassword(token, body).compose(SchedulerTransformer.create());
    }

    /**
     * putUserInfo returns only Results<String>, so call getUserInfo to see the stored profile
     * again.
     */
    public Observable<Results<String>> putUserInfo(String token, RequestBody body) {
        return ServiceFactory.create(AccountService.class).putUserInfo(token, body).compose(SchedulerTransformer.create());
    }

    /**
     * Only the token goes out; there is no body to build.
     */
    public Observable<Results<UserInfoBean>> getUserInfo(String token) {
        return ServiceFactory.create(AccountService.class).getUserInfo(token).compose(SchedulerTransformer.create());
    }

    /**
     * This is also token-only, and the reply is a list of TeamListBean inside Results.
     */
    public Observable<Results<List<TeamListBean>>> getUserTeamList(String token) {
        return ServiceFactory.create(AccountService.class).getUserTeamList(token).compose(SchedulerTransformer.create());
    }

    /**
     * The four login calls take no token parameter and all yield Results<LoginBean>; the caller
     * picks the one matching the form used.
     */
    public Observable<Results<LoginBean>> teamLogin(RequestBody body) {
        return ServiceFactory.create(AccountService.class).teamLogin(body).compose(SchedulerTransformer.create());
    }

    public Observable<Results<LoginBean>> emailLogin(RequestBody body) {
        return ServiceFactory.create(AccountService.class).emailLogin(body).compose(SchedulerTransformer.create());
    }

    public Observable<Results<LoginBean>> passLogin(RequestBody body) {
        return ServiceFactory.create(AccountService.class).passLogin(body).compose(SchedulerTransformer.create());
    }

    public Observable<Results<LoginBean>> phoneLogin(RequestBody body) {
        return ServiceFactory.create(AccountService.class).phoneLogin(body).compose(SchedulerTransformer.create());
    }

    /**
     * Both register calls yield a RegisterBean rather than a LoginBean.
     */
    public Observable<Results<RegisterBean>> emailRegister(RequestBody body) {
        return ServiceFactory.create(AccountService.class).emailRegister(body).compose(SchedulerTransformer.create());
    }

    public Observable<Results<RegisterBean>> phoneRegister(RequestBody body) {
        return ServiceFactory.create(AccountService.class).phoneRegister(body).compose(SchedulerTransformer.create());
    }

    /**
     * The reset calls take no token and return only Results<String>.
     */
    public Observable<Results<String>> emailReset(RequestBody body) {
        return ServiceFactory.create(AccountService.class).emailReset(body).compose(SchedulerTransformer.create());
    }

    public Observable<Results<String>> phoneReset(RequestBody body) {
        return ServiceFactory.create(AccountService.class).phoneReset(body).compose(SchedulerTransformer.create());
    }

    public Observable<Results<String>> sendEmailCode(RequestBody body) {
        return ServiceFactory.create(AccountService.class).sendEmailCode(body).compose(SchedulerTransformer.create());
    }

    /**
     * This is the phone counterpart of sendEmailCode; neither passes a token, unlike
     * sendUserEmailCode and sendUserPhoneCode above.
     */
    public Observable<Results<String>> sendPhoneCode(RequestBody body) {
        return ServiceFactory.create(AccountService.class).sendPhoneCode(body).compose(SchedulerTransformer.create());
    }
}
