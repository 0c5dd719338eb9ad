/*
 * Gives HomeViewModel one Observable per server call, and every call is built the same way.
 * ServiceFactory.create makes the Retrofit service for the named interface, the matching method
 * gets the caller's token and body, and the result goes through the transformer from
 * SchedulerTransformer.create(). No state is kept between calls, so the methods can run in any
 * order and from any number of callers. Retrofit sends nothing until the returned Observable is
 * subscribed. Request bodies are built by the caller and passed on unchanged.
 */
package repository;

import com.hb.common.bean.cloudphone.GroupBean;
import com.hb.common.bean.cloudphone.PhoneReStartBean;
import com.hb.common.bean.cloudphone.SkuResourceListBean;
import com.hb.common.net.Results;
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
import com.hb.zhiwenshouji.bean.login.TeamListBean;
import com.hb.zhiwenshouji.bean.login.UserInfoBean;
import com.hb.zhiwenshouji.bean.mine.setting.VersionInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import base.BaseApi;
import io.reactivex.rxjava3.core.Observable;
import network.SchedulerTransformer;
import network.ServiceFactory;
import okhttp3.RequestBody;
import service.AccountService;
import service.ContainerService;
import service.OrderService;

/**
 * Requests of HomeViewModel: the team's phones and groups on ContainerService, products on
 * OrderService, the user and teams on AccountService.
 */
public class HomeRepository extends BaseApi {
    /**
     * Calls the service's getContainers, which posts the caller's body to app/container/list and
     * returns the whole matching list in one response. getPageContainer is the paged form.
     */
    public Observable<Results<List<ContainerBean>>> getAllContainer(String token, RequestBody body) {
        return ServiceFactory.create(ContainerService.class).getContainers(token, body).compose(SchedulerTransformer.create());
    }

    /**
     * A GET to app/container/no-group with the token as its only input, so any narrowing of the
     * list is left to the server.
     */
    public Observable<Results<List<ContainerBean>>> getNoGroupAllContainer(String token) {
        return ServiceFactory.create(ContainerService.class).getNoGroupAllContainer(token).compose(SchedulerTransformer.create());
    }

    /**
     * Returns the groups as GroupTreeBean roots from app/container/group-tree. getGroupList
     * returns the same groups as flat GroupBean entries instead.
     */
    public Observable<Results<List<GroupTreeBean>>> getGroupTree(String token) {
        return ServiceFactory.create(ContainerService.class).getGroupTree(token).compose(SchedulerTransformer.create());
    }

    /**
     * The paged form of the phone list. This signature has only the token and body, so any paging
     * values must travel inside body, and the answer is one PageContainerBean rather than a list.
     */
    public Observable<Results<PageContainerBean>> getPageContainer(String token, RequestBody body) {
        return ServiceFactory.create(ContainerService.class).getPageContainer(token, body).compose(SchedulerTransformer.create());
    }

    /**
     * The result is a plain String, not an updated ContainerBean.
     */
    public Observable<Results<String>> updateContainerName(String token, RequestBody body) {
        return ServiceFactory.create(ContainerService.class).updateContainerName(token, body).compose(SchedulerTransformer.create());
    }

    /**
     * A GET to app/container/fp-sign with only the token. The String result is handed back as it
     * came.
     */
    public Observable<Results<String>> getFpSign(String token) {
        return ServiceFactory.create(ContainerService.class).getFpSign(token).compose(SchedulerTransformer.create());
    }

    public Observable<Results<ScreenCapBean>> getScreenCap(String url, String token, RequestBody body) {
        return ServiceFactory.create(ContainerService.class).getScreenCap(url, token, body).compose(SchedulerTransformer.create());
    }

    /**
     * Posts to app/container/screen-hot on the base URL and returns a list. getScreenCap instead
     * sends its request to a url supplied by the caller.
     */
    public Observable<Results<List<ScreenHotBean>>> getScreenHot(String token, RequestBody body) {
        return ServiceFactory.create(ContainerService.class).getScreenHot(token, body).compose(SchedulerTransformer.create());
    }

    /**
     * restartPhone, resetPhone, quickNew and resetModel share one shape. Each sends the same body
     * type to its own app/container path and gets back a list of PhoneReStartBean, so one result
     * handler can serve all four.
     */
    public Observable<Results<List<PhoneReStartBean>>> restartPhone(String token, RequestBody body) {
        return ServiceFactory.create(ContainerService.class).restartPhone(token, body).compose(SchedulerTransformer.create());
    }

    public Observable<Results<List<PhoneReStartBean>>> resetPhone(String token, RequestBody body) {
        return ServiceFactory.create(ContainerService.class).resetPhone(token, body).compose(SchedulerTransformer.create());
    }

    public Observable<Results<List<PhoneReStartBean>>> quickNew(String token, RequestBody body) {
        return ServiceFactory.create(ContainerService.class).quickNew(token, body).compose(SchedulerTransformer.create());
    }

    public Observable<Results<List<PhoneReStartBean>>> resetModel(String token, RequestBody body) {
        return ServiceFactory.create(ContainerService.class).resetModel(token, body).compose(SchedulerTransformer.create());
    }

    /**
     * Posts to app/container/models. This is the only call in this class that returns ModelBean
     * entries.
     */
    public Observable<Results<List<ModelBean>>> getModel(String token, RequestBody body) {
        return ServiceFactory.create(ContainerService.class).getModel(token, body).compose(SchedulerTransformer.create());
    }

    /**
     * Posts to app/container/location and returns only a String. getCountryList below is a GET
     * with no body.
     */
    public Observable<Results<String>> setContainerLocation(String token, RequestBody body) {
        return ServiceFactory.create(ContainerService.class).setContainerLocation(token, body).compose(SchedulerTransformer.create());
    }

    public Observable<Results<List<CountryListBean>>> getCountryList(String token) {
        return ServiceFactory.create(ContainerService.class).getCountryList(token).compose(SchedulerTransformer.create());
    }

    /**
     * Reads the gift state by GET, while getNewUserGift posts to app/gift/claim. Nothing here
     * makes the claim wait for the check, so any ordering between them is the caller's job.
     */
    public Observable<Results<NewUserGiftBean>> checkNewUserGift(String token) {
        return ServiceFactory.create(ContainerService.class).checkNewUserGift(token).compose(SchedulerTransformer.create());
    }

    public Observable<Results<String>> getNewUserGift(String token) {
        return ServiceFactory.create(ContainerService.class).getNewUserGift(token).compose(SchedulerTransformer.create());
    }

    /**
     * Group calls. getGroupList returns flat GroupBean entries, while create, update, delete,
     * add-container and move-container each post a body built by the caller under app/group and
     * return only a String.
     */
    public Observable<Results<List<GroupBean>>> getGroupList(String token) {
        return ServiceFactory.create(ContainerService.class).getGroupList(token).compose(SchedulerTransformer.create());
    }

    public Observable<Results<String>> createGroup(String token, RequestBody body) {
        return ServiceFactory.create(ContainerService.class).createGroup(token, body).compose(SchedulerTransformer.create());
    }

    public Observable<Results<String>> updateResourceGroup(String token, RequestBody body) {
        return ServiceFactory.create(ContainerService.class).updateResourceGroup(token, body).compose(SchedulerTransformer.create());
    }

    public Observable<Results<String>> delResourceGroup(String token, RequestBody body) {
        return ServiceFactory.create(ContainerService.class).delResourceGroup(token, body).compose(SchedulerTransformer.create());
    }

    public Observable<Results<String>> addGroupContainer(String token, RequestBody body) {
        return ServiceFactory.create(ContainerService.class).addGroupContainer(token, body).compose(SchedulerTransformer.create());
    }

    public Observable<Results<String>> moveContainer(String token, RequestBody body) {
        return ServiceFactory.create(ContainerService.class).moveContainer(token, body).compose(SchedulerTransformer.create());
    }

    /**
     * Access calls. The account and role lists for a phone and their grant calls are under
     * app/container, and the team's web roles are under app/role.
     */
    public Observable<Results<ContainerAccountListBean>> getContainerAccountList(String token, RequestBody body) {
        return ServiceFactory.create(ContainerService.class).getContainerAccountList(token, body).compose(SchedulerTransformer.create());
    }

    public Observable<Results<String>> containerAuth(String token, RequestBody body) {
        return ServiceFactory.create(ContainerService.class).containerAuth(token, body).compose(SchedulerTransformer.create());
    }

    public Observable<Results<ContainerRoleListBean>> getContainerRoleList(String token, RequestBody body) {
        return ServiceFactory.create(ContainerService.class).getContainerRoleList(token, body).compose(SchedulerTransformer.create());
    }

    public Observable<Results<String>> containerRolesAuth(String token, RequestBody body) {
        return ServiceFactory.create(ContainerService.class).containerRolesAuth(token, body).compose(SchedulerTransformer.create());
    }

    public Observable<Results<ContainerRoleListBean>> getWebRoleList(String token, RequestBody body) {
        return ServiceFactory.create(ContainerService.class).getWebRoleList(token, body).compose(SchedulerTransformer.create());
    }

    public Observable<Results<String>> addWebUserGroup(String token, RequestBody body) {
        return ServiceFactory.create(ContainerService.class).addWebUserGroup(token, body).compose(SchedulerTransformer.create());
    }

    public Observable<Results<List<AccountListBean>>> getWebRoleCanAuthAccount(String token, RequestBody body) {
        return ServiceFactory.create(ContainerService.class).getWebRoleCanAuthAccount(token, body).compose(SchedulerTransformer.create());
    }

    /**
     * A GET to app/setting/map. Every key and value arrives as a String, so the caller must parse
     * any number or flag.
     */
    public Observable<Results<Map<String, String>>> getSettingsMap(String token) {
        return ServiceFactory.create(ContainerService.class).getSettingsMap(token).compose(SchedulerTransformer.create());
    }

    /**
     * The three product calls use OrderService instead of ContainerService. The two list calls
     * differ only by path, and getNoExpireSkuIdList returns bare ids as strings.
     */
    public Observable<Results<ArrayList<SkuResourceListBean>>> getSkuResourceList(String token) {
        return ServiceFactory.create(OrderService.class).getSkuResourceList(token).compose(SchedulerTransformer.create());
    }

    public Observable<Results<ArrayList<SkuResourceListBean>>> getNoExpireSkuResourceList(String token) {
        return ServiceFactory.create(OrderService.class).getNoExpireSkuResourceList(token).compose(SchedulerTransformer.create());
    }

    public Observable<Results<List<String>>> getNoExpireSkuIdList(String token) {
        return ServiceFactory.create(OrderService.class).getNoExpireSkuIdList(token).compose(SchedulerTransformer.create());
    }

    /**
     * User and team calls use AccountService. updateUserTeam posts to app/user/team-name, and
     * leaveTeam and changeTeam post to leave-team and change-team.
     */
    public Observable<Results<UserInfoBean>> getUserInfo(String token) {
        return ServiceFactory.create(AccountService.class).getUserInfo(token).compose(SchedulerTransformer.create());
    }

    public Observable<Results<List<TeamListBean>>> getUserTeamList(String token) {
        return ServiceFactory.create(AccountService.class).getUserTeamList(token).compose(SchedulerTransformer.create());
    }

    public Observable<Results<String>> updateUserTeam(String token, RequestBody body) {
        return ServiceFactory.create(AccountService.class).updateUserTeam(token, body).compose(SchedulerTransformer.create());
    }

    public Observable<Results<String>> leaveTeam(String token, RequestBody body) {
        return ServiceFactory.create(AccountService.class).leaveTeam(token, body).compose(SchedulerTransformer.create());
    }

    public Observable<Results<String>> changeTeam(String token, RequestBody body) {
        return ServiceFactory.create(AccountService.class).changeTeam(token, body).compose(SchedulerTransformer.create());
    }

    /**
     * Calls checkAppVersion, not a method of the same name. id becomes a query parameter: for
     * example, id "7" gives app/user/version?id=7.
     */
    public Observable<Results<VersionInfo>> getVersionInfo(String token, String id) {
        return ServiceFactory.create(AccountService.class).checkAppVersion(token, id).compose(SchedulerTransformer.create());
    }
}
