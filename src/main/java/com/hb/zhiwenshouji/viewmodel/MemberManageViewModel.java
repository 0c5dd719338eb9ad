package com.hb.zhiwenshouji.viewmodel;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import androidx.annotation.NonNull;

import com.hb.common.livedata.SingleLiveData;
import com.hb.common.viewmodel.BaseViewModel;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.mine.setting.VersionInfo;
import com.hjq.toast.Toaster;

import app.api.AccountApi;

import log.Logger;

import network.ResultCallback;

import util.PermissionChecker;

/**
 * Backs the settings and about pages (and the member screens): the app version the server offers,
 * and copying a text. versionInfo receives null when the server has no version to offer.
 */
public class MemberManageViewModel extends BaseViewModel<AccountApi> {
    public SingleLiveData<VersionInfo> versionInfo = new SingleLiveData<>();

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
        clipboard.setPrimaryClip(ClipData.newPlainText("label", text));
        Toaster.show(getApplication().getString(R.string.cphone_copy_success));
    }
}
