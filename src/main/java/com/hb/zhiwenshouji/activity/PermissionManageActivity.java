/*
 * Shows whether storage management and package installs are allowed, and requests either one when
 * its row is tapped. While a request is pending, a dialog carries that permission's title and tip.
 * Whether it ends in grant or denial, the dialog closes and both rows are read again from the
 * system.
 */
package com.hb.zhiwenshouji.activity;

import android.Manifest;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hb.common.base.BaseActivity;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.databinding.ActivityPermissionManageBinding;

import java.util.List;

import app.dialog.PermissionManageDialog;
import permission.PermissionCallback;
import permission.PermissionUtils;
import util.SafeClickListener;

/**
 * The permissions the app asks for, each with whether it is allowed. Tapping one asks for it, with
 * its explanation shown at the top while it is asked.
 */
@Route(path = "/mine/setting/activity/PermissionManageActivity")
public class PermissionManageActivity extends BaseActivity<ActivityPermissionManageBinding> {

    /**
     * The layout supplies storageItem and installItem as tap targets, and storageState and
     * installState as the text beside them.
     */
    @Override
    public ActivityPermissionManageBinding inflateBinding() {
        return ActivityPermissionManageBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews() {
        binding.storageItem.setOnClickListener(new SafeClickListener(v -> ask(Manifest.permission.MANAGE_EXTERNAL_STORAGE,
                R.string.permission_storage, R.string.permission_storage_tip)));
        binding.installItem.setOnClickListener(new SafeClickListener(v -> ask(Manifest.permission.REQUEST_INSTALL_PACKAGES,
                R.string.permission_install, R.string.permission_install_tip)));
    }

    @Override
    public void initData() {
        showStates();
    }

    /**
     * The dialog is shown before the request starts, so the explanation is on screen while the
     * system prompt is up. Title and content are string resource ids, resolved here.
     */
    private void ask(String permission, int title, int content) {
        PermissionManageDialog dialog = new PermissionManageDialog(this, getString(title), getString(content));
        dialog.show();
        PermissionUtils.request(this).permission(permission).callback(new PermissionCallback() {
            @Override
            public void onGranted(@NonNull List<String> permissions, boolean all) {
                dialog.dismiss();
                showStates();
            }

            @Override
            public void onDenied(@NonNull List<String> permissions, boolean never) {
                // Denial ends the same way as a grant, so the rows show the current state either
                // way, including after a partial or permanent denial.
                dialog.dismiss();
                showStates();
            }
        });
    }

    /**
     * Both states are read fresh each time rather than kept in fields.
     */
    private void showStates() {
        binding.storageState.setText(state(Manifest.permission.MANAGE_EXTERNAL_STORAGE));
        binding.installState.setText(state(Manifest.permission.REQUEST_INSTALL_PACKAGES));
    }

    private String state(String permission) {
        // Maps the system check straight to one of two strings: allowed or not allowed.
        return getString(PermissionUtils.hasPermission(this, permission) ? R.string.permission_allowed : R.string.permission_not_allowed);
    }
}
