/*
 * Declares Retrofit endpoints for phones, their groups and access, the new-user gift and server
 * settings. Each returns an Observable of Results. Paths are relative and resolve against the
 * service's base URL, except getScreenCap, which takes a full address through @Url. HomeRepository
 * wraps most of these one for one.
 */
package service;

import com.hb.common.bean.cloudphone.ContainerInfoBean;
import com.hb.common.bean.cloudphone.GroupBean;
import com.hb.common.bean.cloudphone.PhoneReStartBean;
import com.hb.common.net.Results;
import com.hb.zhiwenshouji.bean.castscreen.ConnectConfigBean;
import com.hb.zhiwenshouji.bean.cloudphone.AccountListBean;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerAccountListBean;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerRoleListBean;
import com.hb.zhiwenshouji.bean.cloudphone.CountryListBean;
import com.hb.zhiwenshouji.bean.cloudphone.GroupTreeBean;
import com.hb.zhiwenshouji.bean.cloudphone.ModelBean;
import com.hb.zhiwenshouji.bean.cloudphone.NewUserGiftBean;
import com.hb.zhiwenshouji.bean.cloudphone.PageContainerBean;
import com.hb.zhiwenshouji.bean.cloudphone.ScreenCapBean;
import com.hb.zhiwenshouji.bean.cloudphone.ScreenHotBean;
import com.hb.zhiwenshouji.bean.cloudphone.UserAccreditPageBean;

import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * The team's cloud phones on the platform server: lists, groups, screenshots, device operations,
 * the new-user gift and the team's roles. The token travels in the Authorization header.
 */
public interface ContainerService {
    /**
     * Returns the full list in one response, with the body carrying any filter. getPageContainer
     * is the paged form.
     */
    @POST("app/container/list")
    Observable<Results<List<ContainerBean>>> getContainers(@Header("Authorization") String token, @Body RequestBody body);

    /**
     * A GET with the token as its only input.
     */
    @GET("app/container/no-group")
    Observable<Results<List<ContainerBean>>> getNoGroupAllContainer(@Header("Authorization") String token);

    /**
     * The tree form of the groups, as List<GroupTreeBean>. getGroupList returns flat GroupBean
     * entries.
     */
    @GET("app/container/group-tree")
    Observable<Results<List<GroupTreeBean>>> getGroupTree(@Header("Authorization") String token);

    @POST("app/container/page")
    Observable<Results<PageContainerBean>> getPageContainer(@Header("Authorization") String token, @Body RequestBody body);

    /**
     * Returns only a String, not the renamed phone.
     */
    @POST("app/container/update-name")
    Observable<Results<String>> updateContainerName(@Header("Authorization") String token, @Body RequestBody body);

    @GET("app/container/fp-sign")
    Observable<Results<String>> getFpSign(@Header("Authorization") String token);

    /** Asks the screenshot service at url (a phone's screenshotServiceUrl). */
    @POST
    Observable<Results<ScreenCapBean>> getScreenCap(@Url String url, @Header("Authorization") String token, @Body RequestBody body);

    /**
     * Posts to a path on the base URL, unlike getScreenCap, which goes to a per-phone address.
     */
    @POST("app/container/screen-hot")
    Observable<Results<List<ScreenHotBean>>> getScreenHot(@Header("Authorization") String token, @Body RequestBody body);

    /**
     * The four device operations share body and result types, so only the path selects the
     * operation, and posting to the wrong one still compiles.
     */
    @POST("app/container/restart")
    Observable<Results<List<PhoneReStartBean>>> restartPhone(@Header("Authorization") String token, @Body RequestBody body);

    @POST("app/container/reset")
    Observable<Results<List<PhoneReStartBean>>> resetPhone(@Header("Authorization") String token, @Body RequestBody body);

    @POST("app/container/quick-new")
    Observable<Results<List<PhoneReStartBean>>> quickNew(@Header("Authorization") String token, @Body RequestBody body);

    @POST("app/container/reset-model")
    Observable<Results<List<PhoneReStartBean>>> resetModel(@Header("Authorization") String token, @Body RequestBody body);

    @POST("app/container/models")
    Observable<Results<List<ModelBean>>> getModel(@Header("Authorization") String token, @Body RequestBody body);

    @POST("app/container/location")
    Observable<Results<String>> setContainerLocation(@Header("Authorization") String token, @Body RequestBody body);

    @GET("app/container/countries")
    Observable<Results<List<CountryListBean>>> getCountryList(@Header("Authorization") String token);

    @GET("app/gift/check")
    Observable<Results<NewUserGiftBean>> checkNewUserGift(@Header("Authorization") String token);

    @POST("app/gift/claim")
    Observable<Results<String>> getNewUserGift(@Header("Authorization") String token);

    /**
     * Groups are listed by GET. create, update, delete, add-container and move-container each post
     * a body and return a String.
     */
    @GET("app/group/list")
    Observable<Results<List<GroupBean>>> getGroupList(@Header("Authorization") String token);

    @POST("app/group/create")
    Observable<Results<String>> createGroup(@Header("Authorization") String token, @Body RequestBody body);

    @POST("app/group/update")
    Observable<Results<String>> updateResourceGroup(@Header("Authorization") String token, @Body RequestBody body);

    @POST("app/group/delete")
    Observable<Results<String>> delResourceGroup(@Header("Authorization") String token, @Body RequestBody body);

    @POST("app/group/add-container")
    Observable<Results<String>> addGroupContainer(@Header("Authorization") String token, @Body RequestBody body);

    @POST("app/group/move-container")
    Observable<Results<String>> moveContainer(@Header("Authorization") String token, @Body RequestBody body);

    @POST("app/container/accounts")
    Observable<Results<ContainerAccountListBean>> getContainerAccountList(@Header("Authorization") String token, @Body RequestBody body);

    /**
     * Grant calls: container/auth for accounts and container/role-auth for roles. Both return only
     * a String.
     */
    @POST("app/container/auth")
    Observable<Results<String>> containerAuth(@Header("Authorization") String token, @Body RequestBody body);

    @POST("app/container/roles")
    Observable<Results<ContainerRoleListBean>> getContainerRoleList(@Header("Authorization") String token, @Body RequestBody body);

    @POST("app/container/role-auth")
    Observable<Results<String>> containerRolesAuth(@Header("Authorization") String token, @Body RequestBody body);

    /**
     * Team roles live under app/role. Their update and delete calls are in AccountService.
     */
    @POST("app/role/list")
    Observable<Results<ContainerRoleListBean>> getWebRoleList(@Header("Authorization") String token, @Body RequestBody body);

    @POST("app/role/add")
    Observable<Results<String>> addWebUserGroup(@Header("Authorization") String token, @Body RequestBody body);

    @POST("app/role/accounts")
    Observable<Results<List<AccountListBean>>> getWebRoleCanAuthAccount(@Header("Authorization") String token, @Body RequestBody body);

    /**
     * Every value arrives as a String, so the caller parses any numbers or flags.
     */
    @GET("app/setting/map")
    Observable<Results<Map<String, String>>> getSettingsMap(@Header("Authorization") String token);

    // Phone management (parameters, problem reports, transfer, accredit). The wrappers' method
    // names are not what these do: each path is the one its only caller's body is for.
    @POST("app/container/info")
    Observable<Results<ContainerInfoBean>> getContainerInfo(@Header("Authorization") String token, @Body RequestBody body);

    /**
     * A fault report returns only a String.
     */
    @POST("app/container/fault-report")
    Observable<Results<String>> reportFault(@Header("Authorization") String token, @Body RequestBody body);

    @POST("app/container/transfer")
    Observable<Results<String>> transferContainer(@Header("Authorization") String token, @Body RequestBody body);

    /**
     * Batch grants, with one path for accounts and one for roles, each taking a body built by the
     * caller.
     */
    @POST("app/container/account-batch-auth")
    Observable<Results<String>> accountBatchAuth(@Header("Authorization") String token, @Body RequestBody body);

    @POST("app/container/role-batch-auth")
    Observable<Results<String>> roleBatchAuth(@Header("Authorization") String token, @Body RequestBody body);

    /**
     * Returns a UserAccreditPageBean page, unlike the grant calls above, which return only a
     * String.
     */
    @POST("app/container/accredit-accounts")
    Observable<Results<UserAccreditPageBean>> getUserAccreditPage(@Header("Authorization") String token, @Body RequestBody body);

    /** How to join the cast room of a running phone (body: ctrAlias). */
    @POST("app/container/connect-config")
    Observable<Results<ConnectConfigBean>> getConnectConfig(@Header("Authorization") String token, @Body RequestBody body);
}
