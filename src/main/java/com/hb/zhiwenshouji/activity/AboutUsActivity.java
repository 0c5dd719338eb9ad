/*
 * Shows the about screen: the app version, links to five agreement pages, and an update check.
 * initData asks MemberManageViewModel to check the app version for this device's channel. The
 * answer arrives in viewModel.versionInfo, which observeViewModel turns into either an update
 * dialog or an up-to-date toast. versionName is filled from the package info in initViews, and
 * both the update comparison and the copy-version click read it. Every agreement row opens the
 * same agreement page and passes only a different agreement_type integer, from 1 to 5.
 */
package com.hb.zhiwenshouji.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hb.common.app.CommonApplication;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.mine.setting.VersionInfo;
import com.hb.zhiwenshouji.databinding.ActivityAboutUsBinding;
import com.hb.zhiwenshouji.viewmodel.MemberManageViewModel;
import com.hjq.toast.Toaster;

import app.dialog.DialogManager;
import app.dialog.UpdateAppDialog;

import com.alibaba.android.arouter.launcher.ARouter;

import download.ApkDownloader;

import util.SafeClickListener;

import java.io.File;
import java.util.List;

import tools.DeviceInfoHelper;

import permission.PermissionCallback;
import permission.PermissionUtils;

/**
 * 关于我们
 */
@Route(path = "/mine/setting/activity/AboutUsActivity")
public class AboutUsActivity extends BaseMVVMActivity<ActivityAboutUsBinding, MemberManageViewModel> {

    /**
     * Installed version name read from the package manager in initViews. It stays null until then,
     * and copyVersion and the update check both depend on it.
     */
    public String versionName;

    @Override
    public void initData() {
        // The call returns nothing here. The result arrives asynchronously through
        // viewModel.versionInfo and is handled in observeViewModel.
        viewModel.checkAppVersion(DeviceInfoHelper.getChannel(this));
    }

    @Override
    public void initViews() {
        // The version row copies versionName alone, not the displayed text with the build number
        // appended.
        binding.versionItem.setOnClickListener(new SafeClickListener(this::copyVersion));

        binding.userAgreementItem.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // agreement_type picks the document that AgreementActivity loads; 1 is the user
                // agreement.
                ARouter.getInstance().build("/mine/setting/activity/AgreementActivity")
                        .withInt("agreement_type",1)
                        .navigation();
            }
        }));

        binding.privacyPolicyItem.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type 2 is the privacy policy. It uses the same route and extra key as the other
                // rows.
                ARouter.getInstance().build("/mine/setting/activity/AgreementActivity")
                        .withInt("agreement_type",2)
                        .navigation();
            }
        }));

        // A static method reference fits View.OnClickListener because openPurchaseAgreement takes
        // the clicked View, which it ignores.
        binding.purchaseAgreementItem.setOnClickListener(new SafeClickListener(AboutUsActivity::openPurchaseAgreement));

        binding.disclaimerItem.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type 4 (disclaimer) is passed inside a Bundle. AgreementActivity reads it by the
                // same key either way, so it ends up the same as withInt.
                Bundle bundle = new Bundle();
                bundle.putInt("agreement_type",4);
                ARouter.getInstance().build("/mine/setting/activity/AgreementActivity").with(bundle).navigation();
            }
        }));

        binding.cloudDriveAgreementItem.setOnClickListener(new SafeClickListener(AboutUsActivity::openCloudDriveAgreement));

        try {
            // The displayed text is the version name plus the build number, e.g. "2.1" and 45 give
            // "2.1.45". A missing package is rethrown unchecked, so initViews fails instead of
            // leaving the version text blank.
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            binding.versionText.setText(versionName + "."+ DeviceInfoHelper.getBuildNumber(this));
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * Opens the purchase agreement (type 3). The view parameter exists only so the method matches
     * the click-listener shape.
     */
    public static void openPurchaseAgreement(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("agreement_type",3);
        ARouter.getInstance().build("/mine/setting/activity/AgreementActivity").with(bundle).navigation();
    }

    /**
     * Opens the cloud drive agreement (type 5) the same way.
     */
    public static void openCloudDriveAgreement(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("agreement_type",5);
        ARouter.getInstance().build("/mine/setting/activity/AgreementActivity").with(bundle).navigation();
    }


    public final void copyVersion(View view) {
        // Nothing is copied while versionName is null or empty, for example before initViews has
        // set it.
        if(!TextUtils.isEmpty(versionName)) {
            viewModel.copyText(versionName);
        }
    }

    @Override
    public ActivityAboutUsBinding inflateBinding() {
        return ActivityAboutUsBinding.inflate(getLayoutInflater());
    }

    @Override
    public MemberManageViewModel createViewModel(ViewModelProvider viewModelProvider) {
        return viewModelProvider.get(MemberManageViewModel.class);
    }

    @Override
    public void observeViewModel() {
        // 监听版本号
        viewModel.versionInfo.observe(this, new Observer<VersionInfo>() {
            @Override
            public void onChanged(VersionInfo versionInfo) {
                // Any server version name that differs from the installed one, higher or lower,
                // opens the dialog. A null result falls through to the up-to-date toast.
                if(versionInfo!= null && !versionInfo.getVersionName().equals(versionName)) {
                    DialogManager.getInstance().showVersionDialog(AboutUsActivity.this, versionInfo, new UpdateAppDialog.UpdateAppListener() {
                        @Override
                        public void onConfirm() {
                            // Confirming starts the permission request and then the download; the
                            // dialog itself does not download.
                            installUpdate(versionInfo);
                        }

                        @Override
                        public void cancel() {
                            // On a forced update, cancelling closes every activity in this task,
                            // so the old version cannot keep being used.
                            if(versionInfo.isForceFlag()) {
                                // 强制关闭应用
                                finishAffinity();
                            }
                        }
                    });
                }else{
                    Toaster.show(getString(R.string.update_version_tip));
                }
            }
        });
    }


    private void installUpdate(VersionInfo versionInfo) {
        // The APK download starts only after REQUEST_INSTALL_PACKAGES is granted. Denial just
        // shows a toast, so the user can tap confirm again.
        PermissionUtils.request(this)
                .permission(Manifest.permission.REQUEST_INSTALL_PACKAGES)
                .callback(new PermissionCallback() {
                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean never) {
                        PermissionCallback.super.onDenied(permissions, never);
                        Toaster.show(getString(R.string.castscreen_please_manually_grant_permission));
                    }

                    // The application context is handed to the downloader so that the download
                    // does not keep a reference to this activity.
                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean all) {
                        // 前往下载
                        ApkDownloader.getInstance().download(CommonApplication.instance.getApplicationContext(),versionInfo.getDownloadUrl());

                    }
                });
    }


    /**
     * Builds a content URI through FileProvider, whose authority is the package name plus
     * ".fileprovider"; it must match a provider declared with that authority.
     */
    public void installApk(Context context, File apkFile) {
        if (apkFile.exists()) {
            Uri apkUri = FileProvider.getUriForFile(context,
                    context.getPackageName() + ".fileprovider",
                    apkFile);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            // The read grant lets the installer open the file through the content URI. NEW_TASK
            // allows the call to work when context is not an activity.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            // When the file is missing, the user gets a toast and no intent is sent.
            Toaster.show("APK 文件不存在");
        }
    }
}
