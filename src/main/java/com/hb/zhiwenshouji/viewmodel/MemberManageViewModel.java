/*
 * Serves the member screens through AccountApi. Every call builds a map with body(), attaches the
 * token current at that moment and passes the call to the base class's request, which delivers the
 * result into one of the LiveData fields. Account updates, deletions, phone accreditation and all
 * user group changes share changeResult, and both function-tree loads share menuAuths. An observer
 * therefore learns that something finished but must know which call it made last to read the
 * value. checkAppVersion subscribes on its own instead, and copyText never touches the network.
 */
package com.hb.zhiwenshouji.viewmodel;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import androidx.annotation.NonNull;

import com.hb.common.livedata.SingleLiveData;
import com.hb.common.viewmodel.BaseViewModel;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;
import com.hb.zhiwenshouji.bean.cloudphone.RoleDefineListBean;
import com.hb.zhiwenshouji.bean.mine.member.AccountAddBean;
import com.hb.zhiwenshouji.bean.mine.member.AccountPageBean;
import com.hb.zhiwenshouji.bean.mine.member.WebAccountDetailBean;
import com.hb.zhiwenshouji.bean.mine.member.WebAccountMenuAuthBean;
import com.hb.zhiwenshouji.bean.mine.setting.VersionInfo;
import com.hjq.toast.Toaster;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.AccountApi;

import log.Logger;

import network.RequestBodyUtils;
import network.ResultCallback;

import okhttp3.RequestBody;

import repository.HomeRepository;

import util.PermissionChecker;

/**
 * Backs the settings and about pages and the member screens: the app version the server offers,
 * copying a text, and the team's member accounts and user groups with their functions and phones.
 * versionInfo receives null when the server has no version to offer. A refused member request
 * shows the server's message.
 */
public class MemberManageViewModel extends BaseViewModel<AccountApi> {
    public SingleLiveData<VersionInfo> versionInfo = new SingleLiveData<>();
    /**
     * Kept apart from changeResult, so adding an account can be observed without also reacting to
     * edits or deletions.
     */
    public SingleLiveData<String> addAccountResult = new SingleLiveData<>();
    public SingleLiveData<AccountPageBean> accountPage = new SingleLiveData<>();
    public SingleLiveData<WebAccountDetailBean> accountDetail = new SingleLiveData<>();
    /**
     * Holds the phones of whichever holder loadContainers was last asked about.
     */
    public SingleLiveData<List<ContainerBean>> containers = new SingleLiveData<>();
    public SingleLiveData<List<WebAccountMenuAuthBean>> menuAuths = new SingleLiveData<>();
    /**
     * A member account, a user group or their phones changed.
     */
    public SingleLiveData<String> changeResult = new SingleLiveData<>();

    public MemberManageViewModel(@NonNull Application application) {
        super(application);
        model = new AccountApi();
    }

    /**
     * Asks the server for the latest version of the app published under this id (the channel).
     */
    public void checkAppVersion(String id) {
        String token = PermissionChecker.getInstance().getToken();
        model.checkAppVersion(token, id).subscribe(new ResultCallback<VersionInfo>() {
            @Override
            public void onFailError(int code, String msg) {
                // A failed check is only logged: versionInfo is not set and no message is shown,
                // so observers waiting on it receive nothing.
                Logger.debug("cccccc", "checkAppVersion-onFailError-------------->" + msg);
            }

            @Override
            public void onSuccessResult(VersionInfo data) {
                versionInfo.setValue(data);
            }
        });
    }

    public void copyText(String text) {
        ClipboardManager clipboard = (ClipboardManager) getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The new clip replaces whatever was on the clipboard; its label is a fixed string and
        // only the text is meant to be pasted.
        clipboard.setPrimaryClip(ClipData.newPlainText("label", text));
        Toaster.show(getApplication().getString(R.string.cphone_copy_success));
    }

    /**
     * Adds the account to the team under the name, in the user group if one is given, with the
     * functions and the phones (by sid) picked.
     */
    public void addAccount(AccountAddBean account, String remark, RoleDefineListBean group, List<String> functions,
            List<String> parentFunctions, List<String> sids) {
        // roleSid becomes null when no group is picked. functions and parentFunctions are sent as
        // two separate lists, exactly as given, with no merging here.
        request(model.addAccount(token(), body("accountId", account.getAccountId(), "userName", account.getUserName(),
                "remark", remark, "roleSid", group == null ? null : group.getSid(), "functions", functions,
                "parentFunctions", parentFunctions, "sids", sids)), addAccountResult, false);
    }

    /**
     * The team's member accounts, or with a user group's sid those in it.
     */
    public void loadAccounts(String roleSid) {
        // Always asks for page 1 with 100 entries, so only the first 100 matching members can ever
        // be shown. A null roleSid is handed to body like any other value.
        request(model.getAccountPage(token(), body("pageNo", 1, "pageSize", 100, "roleSid", roleSid)), accountPage, false);
    }

    public void loadAccountDetail(String userId) {
        request(model.getWebAccountDetail(token(), body("userId", userId)), accountDetail, false);
    }

    public void updateAccount(String userId, String name, String remark, String roleSid) {
        request(model.updateAccountInfo(token(), body("userId", userId, "userName", name, "remark", remark,
                "roleSid", roleSid)), changeResult, false);
    }

    public void deleteAccount(String userId) {
        request(model.deleteAccount(token(), body("userId", userId)), changeResult, false);
    }

    /**
     * The phones accredited to a member account or a user group (by its id).
     */
    public void loadContainers(String holder) {
        // The same key sid serves both kinds of holder, a member account or a user group.
        request(model.getContainerList(token(), body("sid", holder)), containers, false);
    }

    public void accreditPhones(String holder, List<String> ctrSids) {
        // Accrediting sends a list under ctrSids, while removePhone below sends a single sid under
        // ctrSid.
        request(model.bindAccount(token(), body("sid", holder, "ctrSids", ctrSids)), changeResult, false);
    }

    public void removePhone(String holder, String ctrSid) {
        request(model.unbindAccount(token(), body("sid", holder, "ctrSid", ctrSid)), changeResult, false);
    }

    /**
     * The whole function tree, with those of the user group (if one is given) marked as given.
     */
    public void loadMenuAuths(String roleSid) {
        request(model.getWebAccountMenuAuths(token(), body("roleSid", roleSid)), menuAuths, false);
    }

    /**
     * The functions a member account has, its own and its user group's.
     */
    public void loadAccountMenuAuths(String userId) {
        // Publishes to the same menuAuths as loadMenuAuths, so whichever of the two answered last
        // decides what observers see.
        request(model.getWebAccountMenuAuthList(token(), body("userId", userId)), menuAuths, false);
    }

    public void addUserGroup(String name, String remark) {
        // Creating a group goes through a new HomeRepository instead of model, yet its result
        // still lands in changeResult.
        request(new HomeRepository().addWebUserGroup(token(), body("roleName", name, "remark", remark)), changeResult, false);
    }

    public void updateUserGroup(String sid, String name, String remark) {
        request(model.updateUserGroup(token(), body("sid", sid, "roleName", name, "remark", remark)), changeResult, false);
    }

    public void setUserGroupFunctions(String sid, List<String> functions) {
        // Shares the updateUserGroup endpoint with updateUserGroup above but sends only sid and
        // the functions, with no name or remark.
        request(model.updateUserGroup(token(), body("sid", sid, "functions", functions)), changeResult, false);
    }

    public void deleteUserGroup(String sid) {
        request(model.deleteUserGroup(token(), body("sid", sid)), changeResult, false);
    }

    private static String token() {
        return PermissionChecker.getInstance().getToken();
    }

    /**
     * A JSON body of these names and values; a null value is left out.
     */
    private static RequestBody body(Object... namesAndValues) {
        // namesAndValues must alternate name, value: even positions are cast to String, and an odd
        // count makes the last name read past the array's end. A repeated name keeps its last
        // value. For example, body("userId", "u1") builds the map {userId=u1}.
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            map.put((String) namesAndValues[i], namesAndValues[i + 1]);
        }
        return RequestBodyUtils.toRequestBody(map);
    }
}
