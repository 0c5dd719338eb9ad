/*
 * Wraps account, user-group, web-account, container-list and app-version requests on
 * AccountService as RxJava Observables. Each method calls
 * ServiceFactory.create(AccountService.class) on every call and forwards the token and body
 * unchanged to the AccountService method of the same name. It then composes the transformer from
 * SchedulerTransformer.create() into the result, so callers subscribe to get a Results wrapper
 * typed by the request. The class declares no fields and its methods don't call one another, so
 * they can be called in any order.
 */
package app.api;

import com.hb.common.net.Results;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;
import com.hb.zhiwenshouji.bean.cloudphone.UserGroupAccreditPageBean;
import com.hb.zhiwenshouji.bean.mine.member.AccountBean;
import com.hb.zhiwenshouji.bean.mine.member.AccountPageBean;
import com.hb.zhiwenshouji.bean.mine.member.WebAccountDetailBean;
import com.hb.zhiwenshouji.bean.mine.member.WebAccountMenuAuthBean;
import com.hb.zhiwenshouji.bean.mine.setting.VersionInfo;

import base.BaseApi;
import network.SchedulerTransformer;
import network.ServiceFactory;
import io.reactivex.rxjava3.core.Observable;
import service.AccountService;

import java.util.List;

import okhttp3.RequestBody;

public class AccountApi extends BaseApi {
    /**
     * Returns only a Results<String>, so no account data comes back with the result; reading the
     * account again takes a separate call such as getAccountList or getAccountPage.
     */
    public Observable<Results<String>> updateAccountInfo(String token, RequestBody body) {
        return ServiceFactory.create(AccountService.class).updateAccountInfo(token, body).compose(SchedulerTransformer.create());
    }

    /**
     * Distinct from resetAccountPassword, which calls a separate AccountService method with the
     * same token-and-body shape; both return Results<String>, so the result type doesn't tell the
     * two requests apart.
     */
    public Observable<Results<String>> updateAccountPassword(String token, RequestBody body) {
        return ServiceFactory.create(AccountService.class).updateAccountPassword(token, body).compose(SchedulerTransformer.create());
    }

    public Observable<Results<String>> deleteAccount(String token, RequestBody body) {
        return ServiceFactory.create(AccountService.class).deleteAccount(token, body).compose(SchedulerTransformer.create());
    }

    /**
     * Returns the whole result as List<AccountBean>, while getAccountPage returns an
     * AccountPageBean, so switching a caller between them means switching the type it reads.
     */
    public Observable<Results<List<AccountBean>>> getAccountList(String token, RequestBody body) {
        return ServiceFactory.create(AccountService.class).getAccountList(token, body).compose(SchedulerTransformer.create());
    }

    public Observable<Results<String>> resetAccountPassword(String token, RequestBody body) {
        return ServiceFactory.create(AccountService.class).resetAccountPassword(token, body).compose(SchedulerTransformer.create());
    }

    /**
     * bindAccount and unbindAccount are separate AccountService calls, and each passes its body on
     * untouched, so the caller builds the request content.
     */
    public Observable<Results<String>> bindAccount(String token, RequestBody body) {
        return ServiceFactory.create(AccountService.class).bindAccount(token, body).compose(SchedulerTransformer.create());
    }

    public Observable<Results<String>> unbindAccount(String token, RequestBody body) {
        return ServiceFactory.create(AccountService.class).unbindAccount(token, body).compose(SchedulerTransformer.create());
    }

    /**
     * enableAccount, disableAccount, lockAccount, unlockAccount and changeAccountStatus each reach
     * their own AccountService method and return only a String result.
     */
    public Observable<Results<String>> enableAccount(String token, RequestBody body) {
        return ServiceFactory.create(AccountService.class).enableAccount(token, body).compose(SchedulerTransformer.create());
    }

    public Observable<Results<String>> disableAccount(String token, RequestBody body) {
        return ServiceFactory.create(AccountService.class).disableAccount(token, body).compose(SchedulerTransformer.create());
    }

    /**
     * Like the state-changing calls, this returns Results<String> rather than a typed status bean,
     * so the caller reads the status from that String.
     */
    public Observable<Results<String>> queryAccountStatus(String token, RequestBody body) {
        return ServiceFactory.create(AccountService.class).queryAccountStatus(token, body).compose(SchedulerTransformer.create());
    }

    public Observable<Results<String>> lockAccount(String token, RequestBody body) {
        return ServiceFactory.create(AccountService.class).lockAccount(token, body).compose(SchedulerTransformer.create());
    }

    public Observable<Results<String>> unlockAccount(String token, RequestBody body) {
        return ServiceFactory.create(AccountService.class).unlockAccount(token, body).compose(SchedulerTransformer.create());
    }

    public Observable<Results<String>> addAccount(String token, RequestBody body) {
        return ServiceFactory.create(AccountService.class).addAccount(token, body).compose(SchedulerTransformer.create());
    }

    /**
     * Calls AccountService.removeAccount, not deleteAccount; the two are separate requests with
     * the same argument and result types.
     */
    public Observable<Results<String>> removeAccount(String token, RequestBody body) {
        return ServiceFactory.create(AccountService.class).removeAccount(token, body).compose(SchedulerTransformer.create());
    }

    public Observable<Results<AccountPageBean>> getAccountPage(String token, RequestBody body) {
        return ServiceFactory.create(AccountService.class).getAccountPage(token, body).compose(SchedulerTransformer.create());
    }

    /**
     * getWebAccountMenuAuths and getWebAccountMenuAuthList both yield List<WebAccountMenuAuthBean>
     * but call different AccountService methods, so changing one request leaves the other as it
     * was.
     */
    public Observable<Results<List<WebAccountMenuAuthBean>>> getWebAccountMenuAuths(String token, RequestBody body) {
        return ServiceFactory.create(AccountService.class).getWebAccountMenuAuths(token, body).compose(SchedulerTransformer.create());
    }

    /**
     * UserGroupAccreditPageBean is read here through AccountService, while
     * UserAccreditApi.getUserAccreditPage reads a different type, UserAccreditPageBean, through
     * ContainerService.
     */
    public Observable<Results<UserGroupAccreditPageBean>> getUserGroupAccreditPage(String token, RequestBody body) {
        return ServiceFactory.create(AccountService.class).getUserGroupAccreditPage(token, body).compose(SchedulerTransformer.create());
    }

    /**
     * The only method here whose body is a plain String rather than a RequestBody, so a request built
     * for the other methods can't be passed in.
     */
    public Observable<Results<VersionInfo>> checkAppVersion(String token, String body) {
        return ServiceFactory.create(AccountService.class).checkAppVersion(token, body).compose(SchedulerTransformer.create());
    }

    /**
     * Returns a single WebAccountDetailBean, whereas the menu-auth methods return lists.
     */
    public Observable<Results<WebAccountDetailBean>> getWebAccountDetail(String token, RequestBody body) {
        return ServiceFactory.create(AccountService.class).getWebAccountDetail(token, body).compose(SchedulerTransformer.create());
    }

    public Observable<Results<List<WebAccountMenuAuthBean>>> getWebAccountMenuAuthList(String token, RequestBody body) {
        return ServiceFactory.create(AccountService.class).getWebAccountMenuAuthList(token, body).compose(SchedulerTransformer.create());
    }

    /**
     * The token and body go straight to AccountService.setAccountRole, and the result is only
     * Results<String>, so the new role isn't returned.
     */
    public Observable<Results<String>> setAccountRole(String token, RequestBody body) {
        return ServiceFactory.create(AccountService.class).setAccountRole(token, body).compose(SchedulerTransformer.create());
    }

    /**
     * Fetches List<ContainerBean> from AccountService; ContainerListApi.getContainers returns the
     * same type from ContainerService, so these are separate requests that yield the same bean.
     */
    public Observable<Results<List<ContainerBean>>> getContainerList(String token, RequestBody body) {
        return ServiceFactory.create(AccountService.class).getContainerList(token, body).compose(SchedulerTransformer.create());
    }

    public Observable<Results<String>> changeAccountStatus(String token, RequestBody body) {
        return ServiceFactory.create(AccountService.class).changeAccountStatus(token, body).compose(SchedulerTransformer.create());
    }

    /**
     * Renames a user group and sets its remark, or sets the functions it grants.
     */
    public Observable<Results<String>> updateUserGroup(String token, RequestBody body) {
        return ServiceFactory.create(AccountService.class).updateUserGroup(token, body).compose(SchedulerTransformer.create());
    }

    public Observable<Results<String>> deleteUserGroup(String token, RequestBody body) {
        // Like updateUserGroup, returns only Results<String>, so nothing about the group comes
        // back after the change.
        return ServiceFactory.create(AccountService.class).deleteUserGroup(token, body).compose(SchedulerTransformer.create());
    }
}
