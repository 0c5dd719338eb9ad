/*
 * Builds each app store request as a map wrapped by RequestBodyUtils and attaches the token that
 * PermissionChecker holds at the moment of the call. It then hands the call to the base class's
 * request together with the LiveData that should receive the result. operate and cancelPreInstall
 * both publish to operateResult, so an observer cannot tell from the value alone which of the two
 * answered.
 */
package com.hb.zhiwenshouji.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.hb.common.livedata.SingleLiveData;
import com.hb.common.viewmodel.BaseViewModel;
import com.hb.zhiwenshouji.bean.mine.app_store.AppPageResult;

import app.api.AppStoreApi;

import util.PermissionChecker;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import network.RequestBodyUtils;

/**
 * The app store's requests: pages of apps, an app's operation on phones and cancelling its
 * pre-installation. Each failure shows the server's message.
 */
public class AppStoreViewModel extends BaseViewModel<AppStoreApi> {
    public SingleLiveData<AppPageResult> appPage = new SingleLiveData<>();
    /** The server's answer to an operation or a cancelled pre-installation. */
    public SingleLiveData<String> operateResult = new SingleLiveData<>();

    public AppStoreViewModel(@NonNull Application application) {
        super(application);
        this.model = new AppStoreApi();
    }

    public void loadApps(int pageNo, int pageSize) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        // The token is read again on every call, so a later login or logout changes what the next
        // request sends.
        request(model.getAppPage(PermissionChecker.getInstance().getToken(), RequestBodyUtils.toRequestBody(map)), appPage, false);
    }

    /**
     * Runs the operation (StoreOperatePopupBean's code: 1 pre-install, 2 install, 3 uninstall, 4
     * start, 5 stop) of the app on the phones (by their sid).
     */
    public void operate(int type, String sid, List<String> containerSids) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("sid", sid);
        // containerSids is put into the map as the caller's list, unchanged, so every phone in it
        // gets the same operation of type on the same app.
        map.put("containerSids", containerSids);
        request(model.operateApp(PermissionChecker.getInstance().getToken(), RequestBodyUtils.toRequestBody(map)), operateResult, true);
    }

    public void cancelPreInstall(String sid) {
        Map<String, Object> map = new HashMap<>();
        map.put("sid", sid);
        request(model.cancelPreInstall(PermissionChecker.getInstance().getToken(), RequestBodyUtils.toRequestBody(map)), operateResult, true);
    }
}
