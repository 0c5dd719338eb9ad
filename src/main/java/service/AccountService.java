/*
 * Declares the Retrofit endpoints for the user's own account, sign-in and registration, the team's
 * member accounts, user groups, help, messages and redemption codes. Each method returns an
 * Observable of Results that wraps the server's data, and each relative path resolves against the
 * base URL of the Retrofit instance that creates the interface. The app/auth calls take no token
 * and carry only a body, so they work before sign-in. Callers build each body as a RequestBody and
 * it is sent unchanged, except for getCdKeyDetail, whose String goes through the configured
 * converter.
 */
package service;

import com.hb.common.net.Results;
import com.hb.zhiwenshouji.bean.login.LoginBean;
import com.hb.zhiwenshouji.bean.login.RegisterBean;
import com.hb.zhiwenshouji.bean.login.TeamListBean;
import com.hb.zhiwenshouji.bean.login.UserInfoBean;
import com.hb.common.bean.cloudphone.SkuResourceListBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.ContainerPackageResult;
import com.hb.zhiwenshouji.bean.mine.CheckCreateCdkeyBean;
import com.hb.zhiwenshouji.bean.mine.help.HelpCenterBean;
import com.hb.zhiwenshouji.bean.mine.help.HelpCenterGetBean;
import com.hb.zhiwenshouji.bean.mine.message.NoticePageItem;
import com.hb.zhiwenshouji.bean.mine.message.NoticePageResult;
import com.hb.zhiwenshouji.bean.redemption_code.CdKeyDetailBean;
import com.hb.zhiwenshouji.bean.redemption_code.CdKeyRecordResult;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;
import com.hb.zhiwenshouji.bean.cloudphone.UserGroupAccreditPageBean;
import com.hb.zhiwenshouji.bean.mine.CloudInfoBean;
import com.hb.zhiwenshouji.bean.mine.member.AccountBean;
import com.hb.zhiwenshouji.bean.mine.member.AccountPageBean;
import com.hb.zhiwenshouji.bean.mine.member.WebAccountDetailBean;
import com.hb.zhiwenshouji.bean.mine.member.WebAccountMenuAuthBean;
import com.hb.zhiwenshouji.bean.mine.setting.VersionInfo;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Accounts on the platform server: sign-in, registration, verification codes and the signed-in
 * user's own settings. The token travels in the Authorization header.
 */
public interface AccountService {
    /**
     * Code senders that carry the signed-in user's token. sendEmailCode and sendPhoneCode under
     * app/auth are the pair that takes no token.
     */
    @POST("app/user/send-email-code")
    Observable<Results<String>> sendUserEmailCode(@Header("Authorization") String token, @Body RequestBody body);

    @POST("app/user/send-mobile-code")
    Observable<Results<String>> sendUserPhoneCode(@Header("Authorization") String token, @Body RequestBody body);

    /**
     * There are four password paths with the same signature: set-password, email-set-password,
     * password and edit-password-by-code. Only the path tells them apart, so swapping two of them
     * still compiles.
     */
    @POST("app/user/set-password")
    Observable<Results<String>> setUpPassword(@Header("Authorization") String token, @Body RequestBody body);

    @POST("app/user/avatar")
    Observable<Results<String>> updateAvatar(@Header("Authorization") String token, @Body RequestBody body);

    /**
     * Despite the method's name, the path is app/user/team-name. HomeRepository reaches it through
     * its own updateUserTeam.
     */
    @POST("app/user/team-name")
    Observable<Results<String>> updateUserTeam(@Header("Authorization") String token, @Body RequestBody body);

    @POST("app/user/bind-email")
    Observable<Results<String>> bindEmail(@Header("Authorization") String token, @Body RequestBody body);

    @POST("app/user/bind-mobile")
    Observable<Results<String>> bindMobile(@Header("Authorization") String token, @Body RequestBody body);

    /**
     * Posts a body built by the caller to app/user/cancel. The String result is all the caller
     * gets back.
     */
    @POST("app/user/cancel")
    Observable<Results<String>> cancelAccount(@Header("Authorization") String token, @Body RequestBody body);

    @POST("app/user/change-email")
    Observable<Results<String>> changeBindEmail(@Header("Authorization") String token, @Body RequestBody body);

    @POST("app/user/change-mobile")
    Observable<Results<String>> changeBindMobile(@Header("Authorization") String token, @Body RequestBody body);

    /**
     * HomeRepository reaches change-team and leave-team through changeTeam and leaveTeam. Each
     * returns only a String.
     */
    @POST("app/user/change-team")
    Observable<Results<String>> changeTeam(@Header("Authorization") String token, @Body RequestBody body);

    @POST("app/user/edit-password-by-code")
    Observable<Results<String>> editPasswordByCode(@Header("Authorization") String token, @Body RequestBody body);

    @POST("app/user/email-set-password")
    Observable<Results<String>> emailSetUpPassword(@Header("Authorization") String token, @Body RequestBody body);

    @POST("app/user/leave-team")
    Observable<Results<String>> leaveTeam(@Header("Authorization") String token, @Body RequestBody body);

    @POST("app/user/password")
    Observable<Results<String>> putPassword(@Header("Authorization") String token, @Body RequestBody body);

    /**
     * putUserInfo posts to app/user/nickname, so other user fields go through their own calls,
     * such as updateAvatar.
     */
    @POST("app/user/nickname")
    Observable<Results<String>> putUserInfo(@Header("Authorization") String token, @Body RequestBody body);

    /**
     * These GET calls send no body, so the token header is their only input.
     */
    @GET("app/user/info")
    Observable<Results<UserInfoBean>> getUserInfo(@Header("Authorization") String token);

    @GET("app/user/teams")
    Observable<Results<List<TeamListBean>>> getUserTeamList(@Header("Authorization") String token);

    /**
     * The sign-in calls take no token parameter, and all four return LoginBean, so one result
     * handler fits every sign-in channel.
     */
    @POST("app/auth/team-login")
    Observable<Results<LoginBean>> teamLogin(@Body RequestBody body);

    @POST("app/auth/email-login")
    Observable<Results<LoginBean>> emailLogin(@Body RequestBody body);

    @POST("app/auth/password-login")
    Observable<Results<LoginBean>> passLogin(@Body RequestBody body);

    @POST("app/auth/mobile-login")
    Observable<Results<LoginBean>> phoneLogin(@Body RequestBody body);

    /**
     * Registration follows the same split by channel as sign-in but returns RegisterBean instead
     * of LoginBean.
     */
    @POST("app/auth/email-register")
    Observable<Results<RegisterBean>> emailRegister(@Body RequestBody body);

    @POST("app/auth/mobile-register")
    Observable<Results<RegisterBean>> phoneRegister(@Body RequestBody body);

    /**
     * Password reset runs without a token and returns only a String.
     */
    @POST("app/auth/email-reset")
    Observable<Results<String>> emailReset(@Body RequestBody body);

    @POST("app/auth/mobile-reset")
    Observable<Results<String>> phoneReset(@Body RequestBody body);

    @POST("app/auth/send-email-code")
    Observable<Results<String>> sendEmailCode(@Body RequestBody body);

    @POST("app/auth/send-mobile-code")
    Observable<Results<String>> sendPhoneCode(@Body RequestBody body);

    /**
     * id is sent as the query parameter "id". Retrofit leaves the parameter out when id is null.
     */
    @GET("app/user/version")
    Observable<Results<VersionInfo>> checkAppVersion(@Header("Authorization") String token, @Query("id") String id);

    // Mine tab: cloud info and the unread message count.
    @GET("app/user/cloud-info")
    Observable<Results<CloudInfoBean>> getCloudInfo(@Header("Authorization") String token);

    /**
     * The count arrives boxed as an Integer inside Results.
     */
    @GET("app/message/unread-count")
    Observable<Results<Integer>> getUnreadCount(@Header("Authorization") String token);

    // The team's member accounts (AccountApi).
    @POST("app/account/update")
    Observable<Results<String>> updateAccountInfo(@Header("Authorization") String token, @Body RequestBody body);

    @POST("app/account/password")
    Observable<Results<String>> updateAccountPassword(@Header("Authorization") String token, @Body RequestBody body);

    @POST("app/account/delete")
    Observable<Results<String>> deleteAccount(@Header("Authorization") String token, @Body RequestBody body);

    /**
     * list returns the whole List<AccountBean>, while page returns one AccountPageBean.
     */
    @POST("app/account/list")
    Observable<Results<List<AccountBean>>> getAccountList(@Header("Authorization") String token, @Body RequestBody body);

    @POST("app/account/reset-password")
    Observable<Results<String>> resetAccountPassword(@Header("Authorization") String token, @Body RequestBody body);

    @POST("app/account/bind")
    Observable<Results<String>> bindAccount(@Header("Authorization") String token, @Body RequestBody body);

    @POST("app/account/unbind")
    Observable<Results<String>> unbindAccount(@Header("Authorization") String token, @Body RequestBody body);

    /**
     * enable, disable, lock, unlock and change-status are separate paths with the same signature,
     * so the path chosen decides which change is made.
     */
    @POST("app/account/enable")
    Observable<Results<String>> enableAccount(@Header("Authorization") String token, @Body RequestBody body);

    @POST("app/account/disable")
    Observable<Results<String>> disableAccount(@Header("Authorization") String token, @Body RequestBody body);

    @POST("app/account/status")
    Observable<Results<String>> queryAccountStatus(@Header("Authorization") String token, @Body RequestBody body);

    @POST("app/account/lock")
    Observable<Results<String>> lockAccount(@Header("Authorization") String token, @Body RequestBody body);

    @POST("app/account/unlock")
    Observable<Results<String>> unlockAccount(@Header("Authorization") String token, @Body RequestBody body);

    @POST("app/account/add")
    Observable<Results<String>> addAccount(@Header("Authorization") String token, @Body RequestBody body);

    @POST("app/account/remove")
    Observable<Results<String>> removeAccount(@Header("Authorization") String token, @Body RequestBody body);

    @POST("app/account/page")
    Observable<Results<AccountPageBean>> getAccountPage(@Header("Authorization") String token, @Body RequestBody body);

    /**
     * menu-auths and menu-auth-list return the same bean list from two different paths. The
     * compiler cannot tell them apart, so keep each caller on its own path.
     */
    @POST("app/account/menu-auths")
    Observable<Results<List<WebAccountMenuAuthBean>>> getWebAccountMenuAuths(@Header("Authorization") String token, @Body RequestBody body);

    @POST("app/account/group-accredit-page")
    Observable<Results<UserGroupAccreditPageBean>> getUserGroupAccreditPage(@Header("Authorization") String token, @Body RequestBody body);

    @POST("app/account/detail")
    Observable<Results<WebAccountDetailBean>> getWebAccountDetail(@Header("Authorization") String token, @Body RequestBody body);

    @POST("app/account/menu-auth-list")
    Observable<Results<List<WebAccountMenuAuthBean>>> getWebAccountMenuAuthList(@Header("Authorization") String token, @Body RequestBody body);

    @POST("app/account/role")
    Observable<Results<String>> setAccountRole(@Header("Authorization") String token, @Body RequestBody body);

    /**
     * Returns the phones under app/account/containers as ContainerBean, the same type that
     * ContainerService.getContainers returns.
     */
    @POST("app/account/containers")
    Observable<Results<List<ContainerBean>>> getContainerList(@Header("Authorization") String token, @Body RequestBody body);

    @POST("app/account/change-status")
    Observable<Results<String>> changeAccountStatus(@Header("Authorization") String token, @Body RequestBody body);

    // The team's user groups: edit, accredit functions, delete (they are made with ContainerService.addWebUserGroup).
    @POST("app/role/update")
    Observable<Results<String>> updateUserGroup(@Header("Authorization") String token, @Body RequestBody body);

    /**
     * Deletes through app/role/delete. The role add and list calls for the same paths are in
     * ContainerService.
     */
    @POST("app/role/delete")
    Observable<Results<String>> deleteUserGroup(@Header("Authorization") String token, @Body RequestBody body);

    // Help, feedback, official messages and redemption codes.
    @POST("app/help/list")
    Observable<Results<List<HelpCenterBean>>> getHelpCenterList(@Header("Authorization") String token, @Body RequestBody body);

    @POST("app/help/detail")
    Observable<Results<HelpCenterGetBean>> getHelpCenterDetail(@Header("Authorization") String token, @Body RequestBody body);

    /**
     * Posts to app/feedback/create and returns only a String.
     */
    @POST("app/feedback/create")
    Observable<Results<String>> feedback(@Header("Authorization") String token, @Body RequestBody body);

    @POST("app/message/detail")
    Observable<Results<NoticePageItem>> getNoticeDetail(@Header("Authorization") String token, @Body RequestBody body);

    /**
     * The message page comes back as one NoticePageResult, and the detail call above returns a
     * single NoticePageItem.
     */
    @POST("app/message/page")
    Observable<Results<NoticePageResult>> getNoticePage(@Header("Authorization") String token, @Body RequestBody body);

    /** The code itself is the body (a JSON string). */
    @POST("app/cdkey/detail")
    Observable<Results<CdKeyDetailBean>> getCdKeyDetail(@Header("Authorization") String token, @Body String cdkey);

    /**
     * Redeem, records, create and the check calls take a RequestBody as usual. Only getCdKeyDetail
     * takes a String.
     */
    @POST("app/cdkey/redeem")
    Observable<Results<String>> redeemCdKey(@Header("Authorization") String token, @Body RequestBody body);

    @POST("app/cdkey/records")
    Observable<Results<CdKeyRecordResult>> getCdKeyRecords(@Header("Authorization") String token, @Body RequestBody body);

    @POST("app/cdkey/create")
    Observable<Results<String>> createCdKey(@Header("Authorization") String token, @Body RequestBody body);

    /**
     * check returns a list of CheckCreateCdkeyBean, while check-create returns a single one.
     */
    @POST("app/cdkey/check")
    Observable<Results<List<CheckCreateCdkeyBean>>> getCheckCreateCdkeys(@Header("Authorization") String token, @Body RequestBody body);

    @POST("app/cdkey/check-create")
    Observable<Results<CheckCreateCdkeyBean>> checkCreateCdkey(@Header("Authorization") String token, @Body RequestBody body);

    @POST("app/cdkey/packages")
    Observable<Results<ContainerPackageResult>> getCdKeyPackage(@Header("Authorization") String token, @Body RequestBody body);

    /**
     * A GET with no body. It returns SkuResourceListBean, the same type the product lists in
     * OrderService use.
     */
    @GET("app/cdkey/skus")
    Observable<Results<List<SkuResourceListBean>>> getCdKeySkuResources(@Header("Authorization") String token);
}
