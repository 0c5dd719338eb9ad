/*
 * Shows and edits the signed-in user's account: avatar, nickname, password, phone, email, team,
 * account cancellation and logout. initData draws the cached user from PermissionChecker. After
 * that, each LoginViewModel userInfo emission replaces userInfo and redraws the rows. The
 * password, phone and email rows open a change page when the value is set and a set or bind page
 * otherwise. Changing the avatar runs a chain: storage permission, the image picker,
 * onActivityResult, a size check, an upload through the view model, and a user refetch when
 * avatarResult fires. EventBus messages from the edit pages trigger the same refetch.
 */
package com.hb.zhiwenshouji.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.login.UserInfoBean;
import com.hb.zhiwenshouji.databinding.ActivityAccountSafeBinding;
import com.hb.zhiwenshouji.viewmodel.LoginViewModel;
import com.hjq.toast.Toaster;

import app.dialog.LogoutTipDialog;
import app.dialog.PermissionTipDialog;

import event.EventMessage;

import com.alibaba.android.arouter.launcher.ARouter;

import util.PermissionChecker;
import util.SafeClickListener;
import util.FilePathUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import tools.DeviceInfoHelper;
import log.Logger;

import permission.PermissionCallback;
import permission.PermissionUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 账号安全
 */
@Route(path = "/login/activity/AccountSafeActivity")
public class AccountSafeActivity extends BaseMVVMActivity<ActivityAccountSafeBinding, LoginViewModel> {

    /**
     * Request code passed to startActivityForResult in pickImage. onActivityResult matches it so
     * that results from other requests are ignored.
     */
    public static final int PICK_IMAGE_REQUEST = 100;
    /**
     * Set in initData and on each refresh from the view model; the click handlers branch on it.
     */
    public UserInfoBean userInfo;

    @Override
    public void initData() {
        // The cached user may be null. showUserInfo then draws nothing, and the click handlers
        // treat null as "nothing set yet".
        userInfo = PermissionChecker.getInstance().getUserInfo();
        showUserInfo(userInfo);
    }

    @Override
    public void initViews() {
        binding.avatarItem.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                        // If MANAGE_EXTERNAL_STORAGE is already held, the picker opens straight
                        // away and no request is made.
                        if (PermissionUtils.hasPermission(AccountSafeActivity.this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                            // 权限已授予，可以访问外部存储
                            pickImage(); // 打开相册
                        } else {
                            // 权限未授予，请求权限

                                if(DeviceInfoHelper.getManufacturer(AccountSafeActivity.this).equals("huawei")) {
                                    // Only when the manufacturer string is exactly "huawei" does
                                    // an explanatory dialog come first. Confirming requests the
                                    // permission and cancelling does nothing. Every other device
                                    // requests directly.
                                    String fileApplyPermission = AccountSafeActivity.this.getResources().getString(R.string.file_apply_permission);
                                    String avatarChangeApplyPermissionTip = AccountSafeActivity.this.getResources().getString(R.string.avatar_change_apply_permission_tip);
                                    new PermissionTipDialog(AccountSafeActivity.this,fileApplyPermission,
                                            avatarChangeApplyPermissionTip,
                                            new PermissionTipDialog.PermissionTipListener() {
                                                @Override
                                                public void onConfirm() {
                                                    requestStoragePermission(); // 请求存储权限
                                                }

                                                @Override
                                                public void cancel() {

                                                }
                                            }).show();
                                }else {
                                    requestStoragePermission(); // 请求存储权限
                                }

                        }

            }
        }));

        binding.nicknameItem.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nickname edits happen on another page. When it posts set_nickname,
                // onEventMessage refetches the user.
                ARouter.getInstance().build("/login/activity/SetNicknameActivity").navigation();
            }
        }));

        binding.passwordItem.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 设置或修改密码
                if(userInfo != null && userInfo.isIsSetUpPwd()) {
                    // A null user counts as having no password, so it falls to the set-password
                    // page.
                    ARouter.getInstance().build("/login/activity/ChangePasswordActivity").navigation();
                }else{
                    ARouter.getInstance().build("/login/activity/SetPasswordActivity").navigation();
                }
            }
        }));

        binding.phoneItem.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 手机号
                if(userInfo != null && !TextUtils.isEmpty(userInfo.getMobile())) {
                    // A non-empty mobile opens the change page. An empty mobile or a null user
                    // opens the bind page.
                    ARouter.getInstance().build("/login/activity/ChangePhoneActivity").navigation();
                }else{
                    ARouter.getInstance().build("/login/activity/BoundPhoneActivity").navigation();
                }
            }
        }));

        binding.emailItem.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 邮箱
                if(userInfo != null && !TextUtils.isEmpty(userInfo.getEmail())) {
                    // Same rule as the phone row, applied to the email field.
                    ARouter.getInstance().build("/login/activity/ChangeEmailActivity").navigation();
                }else{
                    ARouter.getInstance().build("/login/activity/BoundEmailActivity").navigation();
                }
            }
        }));

        binding.unsubscribeItem.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/login/activity/UnsubscribeActivity").navigation();
            }
        }));

        binding.switchTeamItem.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The switch-team row and the team row both open the same team switching page.
                ARouter.getInstance().build("/login/activity/SwitchTeamsActivity").navigation();
            }
        }));

        binding.teamItem.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/login/activity/SwitchTeamsActivity").navigation();
            }
        }));

        binding.logoutButton.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new LogoutTipDialog(AccountSafeActivity.this, new LogoutTipDialog.LogoutCallback() {
                    @Override
                    public void onConfirm() {
                        // Login info is cleared before all task activities close, so the login
                        // page opens with nothing stored. The route is navigated after
                        // finishAffinity so the new screen is the only one left.
                        PermissionChecker.getInstance().clearLoginInfo();
                        finishAffinity();
                        ARouter.getInstance().build("/login/activity/LoginActivity").navigation();

                    }
                }).show();
            }
        }));

    }
    @Override
    public boolean isRegisterEventBus() {
        // Returning true opts this activity into EventBus delivery, which is what makes
        // onEventMessage run.
        return true;
    }

    @Override
    public void onEventMessage(EventMessage message) {
        super.onEventMessage(message);
        // Messages from the nickname, phone-binding and password pages trigger a user refetch. Any
        // other type is ignored.
        switch (message.getType()) {
            case "bound_phone":
            case "set_nickname":
            case "set_pass":
                viewModel.getUserInfo();
                break;
        }
    }

    @Override
    public void observeViewModel() {
        viewModel.userInfo.observe(this, new Observer<UserInfoBean>() {
            @Override
            public void onChanged(UserInfoBean userInfoBean) {
                // Only a new nickname is told on: this page refetches on that event itself.
                boolean renamed = userInfo == null || !TextUtils.equals(userInfo.getNickname(), userInfoBean.getNickname());
                // Trace: the cached nickname is "A" and the fetch returns "B", so renamed is true
                // and set_nickname is posted. If that post reaches this page too, onEventMessage
                // refetches. The next emission compares "B" with "B", renamed is false, and the
                // chain stops.
                userInfo = userInfoBean;
                showUserInfo(userInfoBean);

                if (renamed) {
                    EventBus.getDefault().post(new EventMessage("set_nickname"));
                }
            }
        });

        viewModel.avatarResult.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // The upload result string is not read. It only signals that a refetch is needed
                // to pick up the new avatar URL.
                viewModel.getUserInfo();
            }
        });
    }

    public final void requestStoragePermission() {
        // A grant opens the picker. A denial shows a toast and stops the avatar flow.
        PermissionUtils.request(this)
                .permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                .callback(new PermissionCallback() {
                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean never) {
                        PermissionCallback.super.onDenied(permissions, never);
                        Toaster.show(AccountSafeActivity.this.getResources().getString(R.string.please_grant_the_necessary_permissions));
                    }

                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean all) {
                        pickImage(); // 权限通过后打开相册
                    }
                });
    }

    public void handleImageUri(Uri imageUri) {
        try {
            // 在这里处理图片大小和加载操作
            long imageSize = getImageSize(imageUri);
            // Worked case: 16,000,000 bytes / 1,048,576 is about 15.26 MB, which is over 15 and
            // rejected. Exactly 15,728,640 bytes is 15.0 and passes, because the comparison is
            // strict.
            double imageSizeMB = imageSize / (1024.0 * 1024);

            if (imageSizeMB > 15) {
                // 图片不符合要求，提示用户
                Toast.makeText(this, "图片太大，请选择小于15MB的图片", Toast.LENGTH_LONG).show();
            } else {
                // 图片符合要求，加载到 ImageView
                Glide.with(this).load(imageUri).into(binding.avatarImage);
                // The picked image is shown locally before the upload. The URI is turned into a
                // file path because uploadAvatar takes a path.
                String imagePath = FilePathUtils.getPath(this, imageUri);
                Logger.debug("cccccc", "imagePath--------------->"+imagePath +"--imageUri--"+ imageUri );
                uploadAvatar(imagePath);
            }


        } catch (IOException e) {
            // A read failure while sizing the image shows the unreadable-picture toast, and
            // nothing is loaded or uploaded.
            e.printStackTrace();
            Toaster.show(getResources().getString(R.string.avatar_picture_unreadable));
        }
    }
    /**
     * Returns the number of bytes the stream holds, read to its end (available() is only what can
     * be read without blocking, often 0 for a content stream), or 0 when the resolver gives no
     * stream. try-with-resources closes the stream on both paths.
     */
    public final long getImageSize(Uri imageUri) throws IOException {
        try (InputStream inputStream = getContentResolver().openInputStream(imageUri)) {
            if (inputStream != null) {
                long size = 0;
                byte[] buffer = new byte[8192];
                for (int read; (read = inputStream.read(buffer)) != -1; ) {
                    size += read;
                }
                return size;
            }
        }
        return 0;
    }

    @Override
    public ActivityAccountSafeBinding inflateBinding() {
        return ActivityAccountSafeBinding.inflate(getLayoutInflater());
    }

    @Override
    public LoginViewModel createViewModel(ViewModelProvider viewModelProvider) {
        return viewModelProvider.get(LoginViewModel.class);
    }

    /**
     * Opts this screen into swipe-back.
     */
    public boolean isSwipeBackEnabled() {
        return true;
    }


    public void pickImage() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, PICK_IMAGE_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, a different request code, missing data or a null URI all end here
        // without doing anything.
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK) {
            if (data != null) {
                Uri imageUri = data.getData();
                if (imageUri != null) {
                    handleImageUri(imageUri);
                }
            }
        }
    }



    public final void showUserInfo(UserInfoBean userInfoBean) {
        // A null bean leaves every row as it was. Each field is written only when non-empty, so an
        // empty value keeps the text already shown.
        if(userInfoBean != null) {
            if(!TextUtils.isEmpty(userInfoBean.getNickname())) {
                binding.nicknameText.setText(userInfoBean.getNickname());
            }

            // With a password set, the set-password tip is hidden and the row reads as "change".
            // Otherwise only the label changes.
            if(userInfoBean.isIsSetUpPwd()) {
                binding.setPasswordTip.setVisibility(View.GONE);
                binding.passwordText.setText(getResources().getString(R.string.login_change_pass));
            }else{
                binding.passwordText.setText(getResources().getString(R.string.login_pass_set));
            }

            if(!TextUtils.isEmpty(userInfoBean.getMobile())) {
                if(!TextUtils.isEmpty(userInfoBean.getMobile()) && userInfoBean.getMobile().length() == 11) {
                    // An 11-character mobile keeps its first 3 and last 4 characters, e.g.
                    // "12345678901" becomes "123****8901". Any other length is shown unmasked.
                    String result = String.format("%s****%s",userInfoBean.getMobile().substring(0,3),userInfoBean.getMobile().substring(7));
                    binding.phoneText.setText(result);
                }else{
                    binding.phoneText.setText(userInfoBean.getMobile());
                }
            }

            if(!TextUtils.isEmpty(userInfoBean.getEmail())) {
                binding.emailText.setText(userInfoBean.getEmail());
            }

            if(!TextUtils.isEmpty(userInfoBean.getTeamName())) {
                binding.teamNameText.setText(userInfoBean.getTeamName());
            }

            // 头像
            if(!TextUtils.isEmpty(userInfoBean.getAvatar())) {
                // A non-empty server avatar URL replaces the image, including the local preview
                // loaded in handleImageUri.
                Glide.with(this).load(userInfoBean.getAvatar()).into(binding.avatarImage);
            }
        }
    }

    // 修改头像
    public final void uploadAvatar(String imagePath) {
        // The upload goes through the view model. Its completion arrives on avatarResult, which
        // triggers a user refetch.
        viewModel.updateAvatar(imagePath);

    }
}
