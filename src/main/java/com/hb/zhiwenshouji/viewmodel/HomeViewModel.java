/*
 * Sends the home screen's cloud-phone requests through a HomeRepository and hands each result to
 * the UI by setting one of the public SingleLiveData fields. Each request method reads the token
 * from PermissionChecker when it is called and packs its arguments into a map that
 * RequestBodyUtils turns into a request body. It then subscribes a ResultCallback: the success
 * branch sets a field, and the failure branch logs, shows a toast or posts an error. Methods that
 * open a WaitDialog close it in both branches. Besides the fields, the only mutable state is
 * retryCount, which getScreenCap uses to refresh an expired fp_sign through getFpSign.
 */
package com.hb.zhiwenshouji.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.hb.common.bean.cloudphone.GroupBean;
import com.hb.common.bean.cloudphone.PhoneReStartBean;
import com.hb.common.bean.cloudphone.SkuResourceListBean;
import com.hb.common.livedata.SingleLiveData;
import com.hb.common.viewmodel.BaseViewModel;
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
import com.hb.zhiwenshouji.bean.cloudphone.ScreenCapParam;
import com.hb.zhiwenshouji.bean.cloudphone.ScreenHotBean;
import com.hb.zhiwenshouji.bean.login.TeamListBean;
import com.hb.zhiwenshouji.bean.login.UserInfoBean;
import com.hb.zhiwenshouji.bean.mine.setting.VersionInfo;
import com.hjq.toast.Toaster;
import com.kongzue.dialogx.dialogs.WaitDialog;

import repository.HomeRepository;

import util.PermissionChecker;
import util.FormatUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import network.ResultCallback;
import network.RequestBodyUtils;

import log.Logger;

/**
 * The model field is not declared here, so it comes from BaseViewModel. The constructor assigns
 * it, and every request method calls through it.
 */
public class HomeViewModel extends BaseViewModel<HomeRepository> {

    /**
     * Counts fp_sign refreshes started by a 458 from getScreenCap. It is read and raised only
     * there, and reset when a screenshot request succeeds.
     */
    private int retryCount = 0;
    /**
     * Only getAllContainer sets this, and it sends an empty body. getGroupAllContainer uses the
     * same repository call with a groupSid, but it posts to groupContainers instead.
     */
    public SingleLiveData<List<ContainerBean>> allContainers = new SingleLiveData<>();//首页所有分组及容器
    public SingleLiveData<PageContainerBean> pageContainers = new SingleLiveData<>();//根据分组查容器列表
    /**
     * getPageContainer puts the server's error message here when it fails. Successes go to
     * pageContainers, so the two fields together tell an observer how a page request ended.
     */
    public SingleLiveData<String> pageError = new SingleLiveData<>();//分组分页查询失败信息
    public SingleLiveData<List<GroupTreeBean>> groupTrees = new SingleLiveData<>();//分组树
    /**
     * Holds the numeric code from a getGroupTree failure, not the message. An observer has to
     * branch on the code itself.
     */
    public SingleLiveData<Integer> groupTreeErrorCode = new SingleLiveData<>();//分组树请求失败码
    public SingleLiveData<List<GroupBean>> groups = new SingleLiveData<>();//分组列表
    public SingleLiveData<String> containerName = new SingleLiveData<>();//修改容器名称
    public SingleLiveData<List<ScreenHotBean>> screenHots = new SingleLiveData<>();//容器热区信息
    public SingleLiveData<String> groupCreated = new SingleLiveData<>();//创建分组
    public SingleLiveData<String> deletedGroup = new SingleLiveData<>();//删除分组
    public SingleLiveData<String> resourceGroupUpdated = new SingleLiveData<>();//修改资源分组
    public SingleLiveData<String> containerMoved = new SingleLiveData<>();//移动容器
    public SingleLiveData<List<ContainerBean>> groupContainers = new SingleLiveData<>();//根据分组查容器列表
    public SingleLiveData<List<ContainerBean>> noGroupContainers = new SingleLiveData<>();//根据分组查容器列表(无分组)
    public SingleLiveData<String> groupContainersAdded = new SingleLiveData<>();//某个分组添加新的容器
    public SingleLiveData<List<PhoneReStartBean>> restartedPhones = new SingleLiveData<>();//重启容器
    public SingleLiveData<List<PhoneReStartBean>> resetPhones = new SingleLiveData<>();//重置容器
    public SingleLiveData<VersionInfo> versionInfo = new SingleLiveData<>();//版本信息
    public SingleLiveData<List<ModelBean>> models = new SingleLiveData<>();//容器业务型号
    public SingleLiveData<List<PhoneReStartBean>> quickNewResult = new SingleLiveData<>();//快速新机结果
    /**
     * Both getSkuResourceList and getNoExpireSkuResourceList set this field. An observer cannot
     * tell from the value which of the two lists arrived, and whichever response comes last
     * replaces the other.
     */
    public SingleLiveData<ArrayList<SkuResourceListBean>> skuResources = new SingleLiveData<>();//购买的SKU列表
    public SingleLiveData<ContainerAccountListBean> containerAccounts = new SingleLiveData<>();//容器的账号列表
    /**
     * webUserGroupAdd sets this with the server's string after sending a name under roleName.
     */
    public SingleLiveData<String> webUserGroupAdded = new SingleLiveData<>();//添加名称暂时用该livedata
    /**
     * Both getContainerRoleList and getWebRoleList write here, so the value observers see belongs
     * to whichever of the two responses arrived last.
     */
    public SingleLiveData<ContainerRoleListBean> containerRoles = new SingleLiveData<>();//获取容器角色列表
    public SingleLiveData<String> containerAuthed = new SingleLiveData<>();//将容器授权给账号
    public SingleLiveData<String> rolesAuthed = new SingleLiveData<>();//将容器授权给角色
    public SingleLiveData<List<AccountListBean>> webRoleAccounts = new SingleLiveData<>();//可以授权账号列表
    public SingleLiveData<ScreenCapBean> screenCap = new SingleLiveData<>();//批量获取截图
    /**
     * Only getFpSign sets this. Nothing in this class feeds the value back into getScreenCap, so
     * the caller must pass the new sign in on its next screenshot request.
     */
    public SingleLiveData<String> fpSign = new SingleLiveData<>();//获取fp_sign，批量截图时使用
    public SingleLiveData<NewUserGiftBean> newUserGift = new SingleLiveData<>();//新人礼品判断
    public SingleLiveData<String> newUserGiftMessage = new SingleLiveData<>();//新人礼品
    public SingleLiveData<List<PhoneReStartBean>> resetModelResult = new SingleLiveData<>();//重置容器型号
    public SingleLiveData<List<CountryListBean>> countries = new SingleLiveData<>();//国家列表
    public SingleLiveData<List<String>> noExpireSkuIds = new SingleLiveData<>();//不过期的sku列表
    public SingleLiveData<String> containerStartResult = new SingleLiveData<>();//设置容器定位结果
    public SingleLiveData<List<TeamListBean>> teams = new SingleLiveData<>();//团队列表
    public SingleLiveData<String> leaveTeamResult = new SingleLiveData<>();//离开团队
    public SingleLiveData<String> updateTeamResult = new SingleLiveData<>();//更新团队名称
    public SingleLiveData<String> changeTeamResult = new SingleLiveData<>();//切换团队
    public SingleLiveData<UserInfoBean> userInfo = new SingleLiveData<>();//获取用户信息

    public HomeViewModel(@NonNull Application application) {
        super(application);
        // The repository is created here rather than passed in. Every request method calls through
        // model, so it has to be set before any of them runs.
        model = new HomeRepository();
    }

    /**
     * Both branches dismiss a WaitDialog that this method never shows, so they close whatever
     * dialog the caller opened. The empty map still becomes a request body. A failure posts
     * nothing, so allContainers keeps its old value.
     */
    public void getAllContainer() {
        HashMap<String, Object> requestMap = new HashMap<>();
        String token = PermissionChecker.getInstance().getToken();
        model.getAllContainer(token, RequestBodyUtils.toRequestBody(requestMap))
                .subscribe(new ResultCallback<List<ContainerBean>>() {
                    @Override
                    public void onFailError(int errCode, String errMsg) {
                        Logger.debug("cccccc", "getAllContainer-onFailError-------------->" + errMsg);
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onSuccessResult(List<ContainerBean> data) {
                        WaitDialog.dismiss();
                        Logger.debug("cccccc", "getAllContainer-onSuccessResult-------------->");
                        allContainers.setValue(data);
                    }
                });
    }

    /**
     * Sends only the token, with no body. A failure is only logged, so observers of
     * noGroupContainers receive nothing in that case.
     */
    public void getNoGroupAllContainer() {
        String token = PermissionChecker.getInstance().getToken();
        model.getNoGroupAllContainer(token)
                .subscribe(new ResultCallback<List<ContainerBean>>() {
                    @Override
                    public void onFailError(int errCode, String errMsg) {
                        Logger.debug("cccccc", "getNoGroupAllContainer-onFailError-------------->" + errMsg);
                    }

                    @Override
                    public void onSuccessResult(List<ContainerBean> data) {
                        Logger.debug("cccccc", "getNoGroupAllContainer-onSuccessResult-------------->");
                        noGroupContainers.setValue(data);

                    }
                });
    }

    /**
     * Opens the wait dialog with an empty message and closes it in both branches. Success posts
     * the tree; failure posts the error code to groupTreeErrorCode, so an observer should watch
     * both fields.
     */
    public void getGroupTree() {
        WaitDialog.show("");
        String token = PermissionChecker.getInstance().getToken();
        model.getGroupTree(token)
                .subscribe(new ResultCallback<List<GroupTreeBean>>() {
                    @Override
                    public void onFailError(int errCode, String errMsg) {
                        Logger.debug("cccccc", "getGroupTree-onFailError-------------->" + errMsg);
                        WaitDialog.dismiss();
                        groupTreeErrorCode.setValue(errCode);
                    }

                    @Override
                    public void onSuccessResult(List<GroupTreeBean> data) {
                        Logger.debug("cccccc", "getGroupTree-onSuccessResult-------------->");
                        WaitDialog.dismiss();
                        groupTrees.setValue(data);
                    }
                });
    }

    /**
     * Success posts the server string to newUserGiftMessage, which is separate from newUserGift
     * (filled by checkNewUserGift). A failure shows the server message as a toast.
     */
    public void getNewUserGift() {
        String token = PermissionChecker.getInstance().getToken();
        model.getNewUserGift(token)
                .subscribe(new ResultCallback<String>() {
                    @Override
                    public void onFailError(int errCode, String errMsg) {
                        Logger.debug("cccccc", "getNewUserGift-onFailError-------------->" + errMsg);
                        Toaster.show(errMsg);
                    }

                    @Override
                    public void onSuccessResult(String data) {
                        Logger.debug("cccccc", "getNewUserGift-onSuccessResult-------------->");
                        newUserGiftMessage.setValue(data);
                    }
                });
    }

    /**
     * The body holds only the new name under teamName; no team id is added. Success posts the
     * server string to updateTeamResult, and failure toasts the message.
     */
    public void updateUserTeam(String name) {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("teamName", name);
        String token = PermissionChecker.getInstance().getToken();
        model.updateUserTeam(token, RequestBodyUtils.toRequestBody(requestMap))
                .subscribe(new ResultCallback<String>() {
                    @Override
                    public void onFailError(int errCode, String errMsg) {
                        Logger.debug("cccccc", "updateUserTeam-onFailError-------------->" + errMsg);
                        Toaster.show(errMsg);
                    }

                    @Override
                    public void onSuccessResult(String data) {
                        Logger.debug("cccccc", "updateUserTeam-onSuccessResult-------------->");
                        updateTeamResult.setValue(data);
                    }
                });
    }

    /**
     * The id goes to the repository as its own argument, not inside a body. A failure is only
     * logged, so versionInfo keeps its previous value.
     */
    public void getVersionInfo(String id) {
        String token = PermissionChecker.getInstance().getToken();
        model.getVersionInfo(token, id)
                .subscribe(new ResultCallback<VersionInfo>() {
                    @Override
                    public void onFailError(int errCode, String errMsg) {
                        Logger.debug("cccccc", "getVersionInfo-onFailError-------------->" + errMsg);
                    }

                    @Override
                    public void onSuccessResult(VersionInfo data) {
                        Logger.debug("cccccc", "getVersionInfo-onSuccessResult-------------->");
                        versionInfo.setValue(data);
                    }
                });

    }


    /**
     * Like getAllContainer, this dismisses a WaitDialog it does not open itself. The caller
     * decides whether a dialog is showing.
     */
    public void getUserInfo() {
        String token = PermissionChecker.getInstance().getToken();
        model.getUserInfo(token)
                .subscribe(new ResultCallback<UserInfoBean>() {
                    @Override
                    public void onFailError(int errCode, String errMsg) {
                        Logger.debug("cccccc", "getUserInfo-onFailError-------------->" + errMsg);
                        WaitDialog.dismiss();
                        Toaster.show(errMsg);
                    }

                    @Override
                    public void onSuccessResult(UserInfoBean data) {
                        WaitDialog.dismiss();
                        // A null result closes the dialog but neither stores nor posts anything. A
                        // non-null one is saved into PermissionChecker before userInfo is set, so
                        // the store already holds it when observers are notified.
                        if (data != null) {
                            Logger.debug("cccccc", "getUserInfo-onSuccessResult-------------->" + data.getEmail() + "---" + data.getMobile());
                            PermissionChecker.getInstance().setUserInfo(data);
                            userInfo.setValue(data);

                        }
                    }
                });

    }

    /**
     * Success posts the team list to teams, and failure toasts the server message. There is no
     * dialog handling.
     */
    public void getUserTeamList() {
        String token = PermissionChecker.getInstance().getToken();
        model.getUserTeamList(token)
                .subscribe(new ResultCallback<List<TeamListBean>>() {
                    @Override
                    public void onFailError(int errCode, String errMsg) {
                        Logger.debug("cccccc", "getUserTeamList-onFailError-------------->" + errMsg);
                        Toaster.show(errMsg);
                    }

                    @Override
                    public void onSuccessResult(List<TeamListBean> data) {
                        Logger.debug("cccccc", "getUserTeamList-onSuccessResult-------------->");
                        teams.setValue(data);
                    }
                });

    }


    /**
     * The team id goes under teamId, the same key changeTeam uses. Success posts the server string
     * to leaveTeamResult, and failure toasts it.
     */
    public void leaveTeam(String id) {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("teamId", id);
        String token = PermissionChecker.getInstance().getToken();
        model.leaveTeam(token, RequestBodyUtils.toRequestBody(requestMap))
                .subscribe(new ResultCallback<String>() {
                    @Override
                    public void onFailError(int errCode, String errMsg) {
                        Logger.debug("cccccc", "leaveTeam-onFailError-------------->" + errMsg);
                        Toaster.show(errMsg);
                    }

                    @Override
                    public void onSuccessResult(String data) {
                        Logger.debug("cccccc", "leaveTeam-onSuccessResult-------------->");
                        leaveTeamResult.setValue(data);
                    }
                });

    }

    /**
     * Opens the wait dialog before building the body, and each branch closes it.
     */
    public void changeTeam(String id) {
        WaitDialog.show("");
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("teamId", id);
        String token = PermissionChecker.getInstance().getToken();
        model.changeTeam(token, RequestBodyUtils.toRequestBody(requestMap))
                .subscribe(new ResultCallback<String>() {
                    @Override
                    public void onFailError(int errCode, String errMsg) {
                        Logger.debug("cccccc", "changeTeam-onFailError-------------->" + errMsg);
                        WaitDialog.dismiss();
                        Toaster.show(errMsg);
                    }

                    @Override
                    public void onSuccessResult(String data) {
                        Logger.debug("cccccc", "changeTeam-onSuccessResult-------------->" + data);
                        WaitDialog.dismiss();
                        // The returned string is stored as the access token before
                        // changeTeamResult is set. No method here keeps a token of its own: each
                        // one reads PermissionChecker at call time, so no stale copy is held in
                        // this class after the switch.
                        PermissionChecker.getInstance().saveAccessToken(data);
                        changeTeamResult.setValue(data);
                    }
                });

    }

    /**
     * Posts the check result to newUserGift. Failure is only logged, without the toast
     * getNewUserGift shows.
     */
    public void checkNewUserGift() {
        String token = PermissionChecker.getInstance().getToken();
        model.checkNewUserGift(token)
                .subscribe(new ResultCallback<NewUserGiftBean>() {
                    @Override
                    public void onFailError(int errCode, String errMsg) {
                        Logger.debug("cccccc", "checkNewUserGift-onFailError-------------->" + errMsg);
                    }

                    @Override
                    public void onSuccessResult(NewUserGiftBean data) {
                        Logger.debug("cccccc", "checkNewUserGift-onSuccessResult-------------->");
                        newUserGift.setValue(data);
                    }
                });

    }

    /**
     * url goes to the repository apart from the body. fpSign and the list travel in the body
     * under fp_sign and batch_scrcap.
     */
    public void getScreenCap(String url, String fpSign, List<ScreenCapParam> list) {
        Map<String, Object> map = new HashMap<>();
                map.put("fp_sign", fpSign);
                map.put("batch_scrcap", list);
        String token = PermissionChecker.getInstance().getToken();
        model.getScreenCap(url,token, RequestBodyUtils.toRequestBody(map))
                .subscribe(new ResultCallback<ScreenCapBean>() {
                    @Override
                    public void onFailError(int errCode, String errMsg) {
                        Logger.debug("cccccc", "getScreenCap-onFailError-------------->" + errMsg);
                        // 458: fp_sign invalid, fetch a new one once
                        if (errCode == 458 && retryCount < 1) {
                            // retryCount is reset by the next screenshot that succeeds, so each
                            // time fp_sign expires one 458 triggers a refresh. A 458 again before
                            // a success is only logged, like any other failure code.
                            retryCount++;
                            // getFpSign only posts the fresh sign to fpSign; this class does not
                            // resend the screenshot, so the caller must call getScreenCap again
                            // with the new value. Trace: with retryCount at 0, a 458 raises it to
                            // 1 and fetches a sign; a second 458 finds 1 < 1 false and stops
                            // there.
                            getFpSign();
                        }
                    }

                    @Override
                    public void onSuccessResult(ScreenCapBean data) {
                        Logger.debug("cccccc", "getScreenCap-onSuccessResult-------------->");
                        // Reset before screenCap is set, so the next 458 after any successful
                        // screenshot may refresh fp_sign once more.
                        retryCount = 0;
                        screenCap.setValue(data);
                    }
                });

    }

    /**
     * Can be called directly as well as from a 458 in getScreenCap. A failure here is only logged
     * and leaves retryCount at 1, so later 458s will not fetch again until a screenshot succeeds.
     */
    public void getFpSign() {
        String token = PermissionChecker.getInstance().getToken();
        model.getFpSign(token)
                .subscribe(new ResultCallback<String>() {
                    @Override
                    public void onFailError(int errCode, String errMsg) {
                        Logger.debug("cccccc", "getFpSign-onFailError-------------->" + errMsg);

                    }

                    @Override
                    public void onSuccessResult(String data) {
                        Logger.debug("cccccc", "getFpSign-onSuccessResult-------------->");
                        fpSign.setValue(data);
                    }
                });

    }

    public void getPageContainer(String sid, String name, int pageNo, int pageSize) {
        WaitDialog.show("");
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("groupSid", sid);
        requestMap.put("pageNo", pageNo);
        requestMap.put("pageSize", pageSize);
        // An empty or null name leaves the key out, so the query is not filtered by name. Example:
        // sid "g1", name "", pageNo 2, pageSize 20 sends only groupSid "g1", pageNo 2 and pageSize
        // 20.
        if (!TextUtils.isEmpty(name)) {
            requestMap.put("name", name);
        }
        String token = PermissionChecker.getInstance().getToken();
        model.getPageContainer(token, RequestBodyUtils.toRequestBody(requestMap))
                .subscribe(new ResultCallback<PageContainerBean>() {
                    @Override
                    public void onFailError(int errCode, String errMsg) {
                        Logger.debug("cccccc", "getPageContainer-onFailError-------------->" + errMsg);
                        WaitDialog.dismiss();
                        // Failure closes the dialog and posts the message to pageError.
                        // pageContainers is left unchanged, so an observer must watch pageError to
                        // learn a page failed.
                        pageError.setValue(errMsg);

                    }

                    @Override
                    public void onSuccessResult(PageContainerBean data) {
                        Logger.debug("cccccc", "getPageContainer-onSuccessResult-------------->");
                        WaitDialog.dismiss();
                        pageContainers.setValue(data);
                    }
                });
    }

    /**
     * The sid is sent even when it is null or empty, unlike getWebRoleList, which drops an empty
     * one. Success writes to the shared containerRoles field.
     */
    public void getContainerRoleList(String sid) {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("sid", sid);
        String token = PermissionChecker.getInstance().getToken();
        model.getContainerRoleList(token, RequestBodyUtils.toRequestBody(requestMap))
                .subscribe(new ResultCallback<ContainerRoleListBean>() {
                    @Override
                    public void onFailError(int errCode, String errMsg) {
                        Logger.debug("cccccc", "ContainerRoleList-onFailError-------------->" + errMsg);
                    }

                    @Override
                    public void onSuccessResult(ContainerRoleListBean data) {
                        Logger.debug("cccccc", "ContainerRoleList-onSuccessResult-------------->");
                        containerRoles.setValue(data);
                    }
                });
    }

    public void getWebRoleList(String sid) {
        Map<String, Object> requestMap = new HashMap<>();
        // An empty or null sid leaves an empty map, so the request carries only the token and an
        // empty body.
        if (!TextUtils.isEmpty(sid)) {
            requestMap.put("sid", sid);
        }
        String token = PermissionChecker.getInstance().getToken();
        model.getWebRoleList(token, RequestBodyUtils.toRequestBody(requestMap))
                .subscribe(new ResultCallback<ContainerRoleListBean>() {
                    @Override
                    public void onFailError(int errCode, String errMsg) {
                        Logger.debug("cccccc", "getWebRoleList-onFailError-------------->" + errMsg);
                    }

                    @Override
                    public void onSuccessResult(ContainerRoleListBean data) {
                        Logger.debug("cccccc", "getWebRoleList-onSuccessResult-------------->");
                        containerRoles.setValue(data);
                    }
                });
    }

    /**
     * Sends only the token. Success posts to groups, and a failure is only logged.
     */
    public void getGroupList() {

        String token = PermissionChecker.getInstance().getToken();
        model.getGroupList(token)
                .subscribe(new ResultCallback<List<GroupBean>>() {
                    @Override
                    public void onFailError(int errCode, String errMsg) {
                        Logger.debug("cccccc", "getGroupList-onFailError-------------->" + errMsg);
                    }

                    @Override
                    public void onSuccessResult(List<GroupBean> data) {
                        Logger.debug("cccccc", "getGroupList-onSuccessResult-------------->");
                        groups.setValue(data);
                    }
                });
    }

    /**
     * The sid always goes in the body. Success posts the account list to containerAccounts, and a
     * failure is only logged.
     */
    public void getContainerAccountList(String sid) {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("sid", sid);
        String token = PermissionChecker.getInstance().getToken();
        model.getContainerAccountList(token, RequestBodyUtils.toRequestBody(requestMap))
                .subscribe(new ResultCallback<ContainerAccountListBean>() {
                    @Override
                    public void onFailError(int errCode, String errMsg) {
                        Logger.debug("cccccc", "containerAccountList-onFailError-------------->" + errMsg);
                    }

                    @Override
                    public void onSuccessResult(ContainerAccountListBean data) {
                        Logger.debug("cccccc", "containerAccountList-onSuccessResult-------------->");
                        containerAccounts.setValue(data);
                    }
                });
    }

    public void createGroup(String name) {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("groupName", name);
        // The sort value is fixed at 1 here and in updateResourceGroup, so callers cannot choose
        // an order.
        requestMap.put("sort", 1);
        String token = PermissionChecker.getInstance().getToken();
        model.createGroup(token, RequestBodyUtils.toRequestBody(requestMap))
                .subscribe(new ResultCallback<String>() {
                    @Override
                    public void onFailError(int errCode, String errMsg) {
                        Logger.debug("cccccc", "createGroup-onFailError-------------->" + errMsg);
                    }

                    @Override
                    public void onSuccessResult(String data) {
                        Logger.debug("cccccc", "createGroup-onSuccessResult-------------->");
                        groupCreated.setValue(data);
                    }
                });


    }

    public void addGroupContainer(String sid, List<String> list) {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("sid", sid);
        // toArray sends the ids as a String array sized to the list. A null list throws
        // NullPointerException before any request is made, and an empty list sends an empty array.
        requestMap.put("containerIds", list.toArray(new String[list.size()]));
        String token = PermissionChecker.getInstance().getToken();
        model.addGroupContainer(token, RequestBodyUtils.toRequestBody(requestMap))
                .subscribe(new ResultCallback<String>() {
                    @Override
                    public void onFailError(int errCode, String errMsg) {
                        Logger.debug("cccccc", "addGroupContainer-onFailError-------------->" + errMsg);
                        // Unlike moveContainer, which sends the same body shape, a failure here
                        // also toasts the server message.
                        Toaster.show(errMsg);
                    }

                    @Override
                    public void onSuccessResult(String data) {
                        Logger.debug("cccccc", "addGroupContainer-onSuccessResult-------------->");
                        groupContainersAdded.setValue(data);
                    }
                });
    }

    /**
     * Builds the same sid and containerIds body as addGroupContainer, but calls moveContainer on
     * the repository. Its failure is only logged.
     */
    public void moveContainer(String sid, List<String> list) {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("sid", sid);
        requestMap.put("containerIds", list.toArray(new String[list.size()]));
        String token = PermissionChecker.getInstance().getToken();
        model.moveContainer(token, RequestBodyUtils.toRequestBody(requestMap))
                .subscribe(new ResultCallback<String>() {
                    @Override
                    public void onFailError(int errCode, String errMsg) {
                        Logger.debug("cccccc", "moveContainer-onFailError-------------->" + errMsg);
                    }

                    @Override
                    public void onSuccessResult(String data) {
                        Logger.debug("cccccc", "moveContainer-onSuccessResult-------------->");
                        containerMoved.setValue(data);
                    }
                });
    }

    public void delResourceGroup(String groupSid) {
        Map<String, Object> requestMap = new HashMap<>();
        // The group's id is sent under the key sid. Success posts the server string to
        // deletedGroup.
        requestMap.put("sid", groupSid);
        String token = PermissionChecker.getInstance().getToken();
        model.delResourceGroup(token, RequestBodyUtils.toRequestBody(requestMap))
                .subscribe(new ResultCallback<String>() {
                    @Override
                    public void onFailError(int errCode, String errMsg) {
                        Logger.debug("cccccc", "delResourceGroup-onFailError-------------->" + errMsg);
                    }

                    @Override
                    public void onSuccessResult(String data) {
                        Logger.debug("cccccc", "delResourceGroup-onSuccessResult-------------->");
                        deletedGroup.setValue(data);
                    }
                });

    }

    /**
     * Sends groupName, a fixed sort of 1 and the sid, the same keys createGroup uses plus the sid.
     * Success posts to resourceGroupUpdated.
     */
    public void updateResourceGroup(String sid, String name) {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("groupName", name);
        requestMap.put("sort", 1);
        requestMap.put("sid", sid);
        String token = PermissionChecker.getInstance().getToken();
        model.updateResourceGroup(token, RequestBodyUtils.toRequestBody(requestMap))
                .subscribe(new ResultCallback<String>() {
                    @Override
                    public void onFailError(int errCode, String errMsg) {
                        Logger.debug("cccccc", "updateResource-onFailError-------------->" + errMsg);
                    }

                    @Override
                    public void onSuccessResult(String data) {
                        Logger.debug("cccccc", "updateResource-onSuccessResult-------------->");
                        resourceGroupUpdated.setValue(data);
                    }
                });
    }

    public void updateContainerName(String name, ContainerBean bean) {
        Map<String, Object> requestMap = new HashMap<>();
        // Only the bean's sid is read, and a null bean throws NullPointerException here before any
        // request.
        requestMap.put("sid", bean.getSid());
        requestMap.put("name", name);
        String token = PermissionChecker.getInstance().getToken();
        model.updateContainerName(token, RequestBodyUtils.toRequestBody(requestMap))
                .subscribe(new ResultCallback<String>() {
                    @Override
                    public void onFailError(int errCode, String errMsg) {
                        Logger.debug("cccccc", "updateContainerName-onFailError-------------->" + errMsg);
                    }

                    @Override
                    public void onSuccessResult(String data) {
                        Logger.debug("cccccc", "updateContainerName-onSuccessResult-------------->");
                        // This posts the server's string, not the name the caller passed in.
                        containerName.setValue(data);
                    }
                });
    }

    public void getScreenHot(List<ContainerBean> containerBeans) {
        // A request is made only when more than one container is given; with zero or one, nothing
        // is sent and screenHots keeps its old value. A null list throws on size().
        if (containerBeans.size() > 1) {
            List<String> list = new ArrayList<>();
            for (ContainerBean bean : containerBeans) {
                // Containers with an empty or null ctrId are skipped. Three containers with one
                // blank id send a two-element ctrIdList; if all ids are blank, an empty list is
                // still sent.
                if (!TextUtils.isEmpty(bean.getCtrId())) {
                    list.add(bean.getCtrId());
                }
            }
            Map<String, Object> requestMap = new HashMap<>();
            requestMap.put("ctrIdList", list);
            String token = PermissionChecker.getInstance().getToken();
            model.getScreenHot(token, RequestBodyUtils.toRequestBody(requestMap))
                    .subscribe(new ResultCallback<List<ScreenHotBean>>() {
                        @Override
                        public void onFailError(int errCode, String errMsg) {
                            Logger.debug("cccccc", "getScreenHot-onFailError-------------->" + errMsg);
                        }

                        @Override
                        public void onSuccessResult(List<ScreenHotBean> data) {
                            Logger.debug("cccccc", "getScreenHot-onSuccessResult-------------->");
                            screenHots.setValue(data);
                        }
                    });
        }
    }

    public void containerAuth(List<String> list, String sid) {
        WaitDialog.show("");
        Map<String, Object> requestMap = new HashMap<>();
        // The account sids go as an array under accountSids, and the container goes under sid. A
        // null list throws NullPointerException before the request, after the dialog is already
        // showing.
        requestMap.put("accountSids", list.toArray(new String[list.size()]));
        requestMap.put("sid", sid);
        String token = PermissionChecker.getInstance().getToken();
        model.containerAuth(token, RequestBodyUtils.toRequestBody(requestMap))
                .subscribe(new ResultCallback<String>() {
                    @Override
                    public void onFailError(int errCode, String errMsg) {
                        Logger.debug("cccccc", "containerAuth-onFailError-------------->" + errMsg);
                        // Failure closes the dialog with no toast and no posted value, so
                        // containerAuthed fires only on success.
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onSuccessResult(String data) {
                        Logger.debug("cccccc", "containerAuth-onSuccessResult-------------->");
                        WaitDialog.dismiss();
                        containerAuthed.setValue(data);
                    }
                });
    }

    public void containerRolesAuth(String roleSid, String ctrId) {
        WaitDialog.show("");
        Map<String, Object> requestMap = new HashMap<>();
        // The single role goes in as a one-element roleSidList, and ctrId fills the request's sid
        // key.
        requestMap.put("roleSidList", new String[]{roleSid});
        requestMap.put("sid", ctrId);
        String token = PermissionChecker.getInstance().getToken();
        model.containerRolesAuth(token, RequestBodyUtils.toRequestBody(requestMap))
                .subscribe(new ResultCallback<String>() {
                    @Override
                    public void onFailError(int errCode, String errMsg) {
                        Logger.debug("cccccc", "containerRolesAuth-onFailError-------------->" + errMsg);
                        // As in containerAuth, failure only closes the dialog, so rolesAuthed is
                        // set only when the authorization succeeds.
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onSuccessResult(String data) {
                        Logger.debug("cccccc", "containerRolesAuth-onSuccessResult-------------->");
                        WaitDialog.dismiss();
                        rolesAuthed.setValue(data);
                    }
                });
    }

    /**
     * The name goes under roleName, and the repository call is addWebUserGroup. Failure toasts the
     * server message.
     */
    public void webUserGroupAdd(String name) {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("roleName", name);
        String token = PermissionChecker.getInstance().getToken();
        model.addWebUserGroup(token, RequestBodyUtils.toRequestBody(requestMap))
                .subscribe(new ResultCallback<String>() {
                    @Override
                    public void onFailError(int errCode, String errMsg) {
                        Logger.debug("cccccc", "addWebUserGroup-onFailError-------------->" + errMsg);
                        Toaster.show(errMsg);
                    }

                    @Override
                    public void onSuccessResult(String data) {
                        Logger.debug("cccccc", "addWebUserGroup-onSuccessResult-------------->");
                        webUserGroupAdded.setValue(data);
                    }
                });
    }

    /**
     * Always sends the sid. Success posts the accounts to webRoleAccounts, and a failure is only
     * logged.
     */
    public void getWebRoleCanAuthAccount(String sid) {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("sid", sid);
        String token = PermissionChecker.getInstance().getToken();
        model.getWebRoleCanAuthAccount(token, RequestBodyUtils.toRequestBody(requestMap))
                .subscribe(new ResultCallback<List<AccountListBean>>() {
                    @Override
                    public void onFailError(int errCode, String errMsg) {
                        Logger.debug("cccccc", "WebRoleCanAuthAccount-onFailError-------------->" + errMsg);
                    }

                    @Override
                    public void onSuccessResult(List<AccountListBean> data) {
                        Logger.debug("cccccc", "WebRoleCanAuthAccount-onSuccessResult-------------->");
                        webRoleAccounts.setValue(data);
                    }
                });
    }

    public void getGroupAllContainer(String groupSid) {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("groupSid", groupSid);
        String token = PermissionChecker.getInstance().getToken();
        // Same repository call as getAllContainer, but with a groupSid in the body and no dialog
        // handling. Results go to groupContainers rather than allContainers.
        model.getAllContainer(token, RequestBodyUtils.toRequestBody(requestMap))
                .subscribe(new ResultCallback<List<ContainerBean>>() {
                    @Override
                    public void onFailError(int errCode, String errMsg) {
                        Logger.debug("cccccc", "getGroupAllContainer-onFailError-------------->" + errMsg);
                    }

                    @Override
                    public void onSuccessResult(List<ContainerBean> data) {
                        Logger.debug("cccccc", "getGroupAllContainer-onSuccessResult-------------->");
                        groupContainers.setValue(data);
                    }
                });
    }

    public void restartPhone(ContainerBean container) {
        Map<String, Object> requestMap = new HashMap<>();
        // The single container's ctrId is wrapped in a one-element ctrIdList. resetPhone,
        // getModel, quickNewContainer and resetContainerModel use the same shape. A null container
        // throws before the request.
        requestMap.put("ctrIdList", new String[]{container.getCtrId()});
        String token = PermissionChecker.getInstance().getToken();
        model.restartPhone(token, RequestBodyUtils.toRequestBody(requestMap))
                .subscribe(new ResultCallback<List<PhoneReStartBean>>() {
                    @Override
                    public void onFailError(int errCode, String errMsg) {
                        Logger.debug("cccccc", "reStartPhone-onFailError-------------->" + errMsg);
                    }

                    @Override
                    public void onSuccessResult(List<PhoneReStartBean> data) {
                        Logger.debug("cccccc", "reStartPhone-onSuccessResult-------------->");
                        restartedPhones.setValue(data);
                    }
                });

    }

    /**
     * Takes the ctrId string directly rather than a ContainerBean, but sends it in the same
     * one-element ctrIdList. Success posts to models.
     */
    public void getModel(String ctrId) {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("ctrIdList", new String[]{ctrId});
        String token = PermissionChecker.getInstance().getToken();
        model.getModel(token, RequestBodyUtils.toRequestBody(requestMap))
                .subscribe(new ResultCallback<List<ModelBean>>() {
                    @Override
                    public void onFailError(int errCode, String errMsg) {
                        Logger.debug("cccccc", "getModel-onFailError-------------->" + errMsg);
                    }

                    @Override
                    public void onSuccessResult(List<ModelBean> data) {
                        Logger.debug("cccccc", "getModel-onSuccessResult-------------->");
                        models.setValue(data);
                    }
                });
    }

    /**
     * Opens the wait dialog first, and both branches close it. A null container throws while the
     * body is built, after the dialog is already showing.
     */
    public void quickNewContainer(ContainerBean container, String modelId, boolean keepProxy) {
        WaitDialog.show("");
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("modelId", modelId);
        // Failure shows the server message as well as closing the dialog.
        requestMap.put("keepProxy", keepProxy);
        requestMap.put("ctrIdList", new String[]{container.getCtrId()});
        String token = PermissionChecker.getInstance().getToken();
        model.quickNew(token, RequestBodyUtils.toRequestBody(requestMap))
                .subscribe(new ResultCallback<List<PhoneReStartBean>>() {
                    @Override
                    public void onFailError(int errCode, String errMsg) {
                        Logger.debug("cccccc", "quickNew-onFailError-------------->" + errMsg);
                        WaitDialog.dismiss();
                        Toaster.show(errMsg);
                    }

                    @Override
                    public void onSuccessResult(List<PhoneReStartBean> data) {
                        Logger.debug("cccccc", "quickNew-onSuccessResult-------------->");
                        WaitDialog.dismiss();
                        // Success closes the dialog before posting the per-container results to
                        // quickNewResult.
                        quickNewResult.setValue(data);
                    }
                });

    }

    /**
     * Has no dialog handling. A failure is only logged, so resetPhones is set only on success.
     */
    public void resetPhone(ContainerBean container) {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("ctrIdList", new String[]{container.getCtrId()});
        String token = PermissionChecker.getInstance().getToken();
        model.resetPhone(token, RequestBodyUtils.toRequestBody(requestMap))
                .subscribe(new ResultCallback<List<PhoneReStartBean>>() {
                    @Override
                    public void onFailError(int errCode, String errMsg) {
                        Logger.debug("cccccc", "reSetPhone-onFailError-------------->" + errMsg);
                    }

                    @Override
                    public void onSuccessResult(List<PhoneReStartBean> data) {
                        Logger.debug("cccccc", "reSetPhone-onSuccessResult-------------->");
                        resetPhones.setValue(data);

                    }
                });

    }

    /**
     * Success posts to resetModelResult, and a failure is only logged.
     */
    public void resetContainerModel(ContainerBean container, String modelId) {
        Map<String, Object> requestMap = new HashMap<>();
        // modelId is sent as in quickNewContainer, but without keepProxy and without a
        // wait dialog.
        requestMap.put("modelId", modelId);
        requestMap.put("ctrIdList", new String[]{container.getCtrId()});
        String token = PermissionChecker.getInstance().getToken();
        model.resetModel(token, RequestBodyUtils.toRequestBody(requestMap))
                .subscribe(new ResultCallback<List<PhoneReStartBean>>() {
                    @Override
                    public void onFailError(int errCode, String errMsg) {
                        Logger.debug("cccccc", "reSetModel-onFailError-------------->" + errMsg);
                    }

                    @Override
                    public void onSuccessResult(List<PhoneReStartBean> data) {
                        Logger.debug("cccccc", "reSetModel-onSuccessResult-------------->");
                        resetModelResult.setValue(data);
                    }
                });

    }

    /**
     * Sends only the token. Success fills skuResources, the field that getNoExpireSkuResourceList
     * also writes.
     */
    public void getSkuResourceList() {
        String token = PermissionChecker.getInstance().getToken();
        model.getSkuResourceList(token)
                .subscribe(new ResultCallback<ArrayList<SkuResourceListBean>>() {
                    @Override
                    public void onFailError(int errCode, String errMsg) {
                        Logger.debug("cccccc", "skuResourceList-onFailError-------------->" + errMsg);
                    }

                    @Override
                    public void onSuccessResult(ArrayList<SkuResourceListBean> data) {
                        Logger.debug("cccccc", "skuResourceList-onSuccessResult-------------->");
                        skuResources.setValue(data);
                    }
                });

    }

    /**
     * Sends only the token. Success posts to countries, and a failure is only logged.
     */
    public void getCountryList() {
        String token = PermissionChecker.getInstance().getToken();
        model.getCountryList(token)
                .subscribe(new ResultCallback<List<CountryListBean>>() {
                    @Override
                    public void onFailError(int errCode, String errMsg) {
                        Logger.debug("cccccc", "noExpireSkuResourceList-onFailError-------------->" + errMsg);
                    }

                    @Override
                    public void onSuccessResult(List<CountryListBean> data) {
                        Logger.debug("cccccc", "noExpireSkuResourceList-onSuccessResult-------------->");
                        countries.setValue(data);
                    }
                });

    }

    /**
     * Posts the ids as plain strings to noExpireSkuIds, separate from skuResources.
     */
    public void getNoExpireSkuIdList() {
        String token = PermissionChecker.getInstance().getToken();
        model.getNoExpireSkuIdList(token)
                .subscribe(new ResultCallback<List<String>>() {
                    @Override
                    public void onFailError(int errCode, String errMsg) {
                        Logger.debug("cccccc", "noExpireSkuResourceList-onFailError-------------->" + errMsg);
                    }

                    @Override
                    public void onSuccessResult(List<String> data) {
                        Logger.debug("cccccc", "noExpireSkuResourceList-onSuccessResult-------------->");
                        noExpireSkuIds.setValue(data);
                    }
                });

    }

    /**
     * Posts into skuResources, the same field getSkuResourceList uses, replacing whatever that
     * method last set.
     */
    public void getNoExpireSkuResourceList() {
        String token = PermissionChecker.getInstance().getToken();
        model.getNoExpireSkuResourceList(token)
                .subscribe(new ResultCallback<ArrayList<SkuResourceListBean>>() {
                    @Override
                    public void onFailError(int errCode, String errMsg) {
                        Logger.debug("cccccc", "noExpireSkuResourceList-onFailError-------------->" + errMsg);
                    }

                    @Override
                    public void onSuccessResult(ArrayList<SkuResourceListBean> data) {
                        Logger.debug("cccccc", "noExpireSkuResourceList-onSuccessResult-------------->");
                        skuResources.setValue(data);
                    }
                });

    }

    public void setContainerLocation(List<String> ctrId, boolean autoFlag, double longitude, double latitude,
                                     String country, String timezone, String lg) {
        WaitDialog.show("");
        Map<String, Object> map = new HashMap<>();
        // The id list goes in as the List itself, not converted to an array as in the
        // single-container methods.
        map.put("ctrIdList", ctrId);
        map.put("autoFlag", autoFlag);
        // With autoFlag true the coordinates are left out and only the flag is sent. With it false
        // both are sent as doubles, even 0.0. Example: autoFlag false with 116.4 and 39.9 adds
        // longitude 116.4 and latitude 39.9.
        if (!autoFlag) {
            map.put("longitude", longitude);
            map.put("latitude", latitude);
        }
        if (!TextUtils.isEmpty(country)) {
            map.put("country", country);
        }
        if (!TextUtils.isEmpty(timezone)) {
            map.put("timezone", timezone);
        }
        // lg is sent under the key language. An empty or null country, timezone or lg is left out
        // entirely.
        if (!TextUtils.isEmpty(lg)) {
            map.put("language", lg);
        }
        String token = PermissionChecker.getInstance().getToken();
        model.setContainerLocation(token, RequestBodyUtils.toRequestBody(map))
                .subscribe(new ResultCallback<String>() {
                    // A failure is not logged or posted; it only closes the dialog and toasts the
                    // message.
                    @Override
                    public void onFailError(int errCode, String errMsg) {
                        WaitDialog.dismiss();
                        Toaster.show(errMsg);
                    }

                    @Override
                    public void onSuccessResult(String data) {
                        WaitDialog.dismiss();
                        containerStartResult.setValue(data);
                    }
                });
    }

    /**
     * Nothing is posted to a field. The result is only stored through FormatUtils, and a failure
     * is toasted.
     */
    public void getSettingsMap() {
        String token = PermissionChecker.getInstance().getToken();
        model.getSettingsMap(token)
                .subscribe(new ResultCallback<Map<String, String>>() {
                    @Override
                    public void onFailError(int errCode, String errMsg) {
                        Toaster.show(errMsg);
                    }

                    @Override
                    public void onSuccessResult(Map<String, String> data) {
                        // A null map is ignored, and a non-null one is passed to
                        // FormatUtils.saveSettings as it was received.
                        if (null != data) {
                            FormatUtils.saveSettings(data);
                        }
                    }
                });

    }
}
