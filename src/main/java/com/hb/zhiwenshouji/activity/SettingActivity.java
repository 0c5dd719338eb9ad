/*
 * Settings screen that ties each row of its layout to either a routed screen or a confirmation
 * dialog, with every row handler wrapped in SafeClickListener. Two rows end the current session
 * view. Changing the language saves the choice, closes this activity and those beneath it in the
 * task, and restarts from the splash route. Confirming logout clears stored login info, closes the
 * same stack and opens the login route. The other rows only navigate by ARouter path and keep no
 * state.
 */
package com.hb.zhiwenshouji.activity;

import androidx.lifecycle.ViewModelProvider;

import callback.ActionListener2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.zhiwenshouji.databinding.ActivitySettingBinding;
import com.hb.zhiwenshouji.viewmodel.MemberManageViewModel;

import app.dialog.LanguageSettingDialog;
import app.dialog.LogoutTipDialog;

import language.LanguageConfig;

import util.PermissionChecker;
import util.SafeClickListener;

import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/mine/setting/activity/SettingActivity")
public class SettingActivity extends BaseMVVMActivity<ActivitySettingBinding, MemberManageViewModel> {


    @Override
    public MemberManageViewModel createViewModel(ViewModelProvider viewModelProvider) {
        return viewModelProvider.get(MemberManageViewModel.class);
    }

    @Override
    public ActivitySettingBinding inflateBinding() {
        return ActivitySettingBinding.inflate(getLayoutInflater());
    }

    @Override
    public void observeViewModel() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        // The language dialog is built on each tap and nothing changes until its callback fires,
        // so dismissing it leaves the current language in place.
        binding.itemLanguage.setOnClickListener(new SafeClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // The dialog's first callback argument is saved as the language
                // setting, and remarkText is not used.
                LanguageSettingDialog dialog = new LanguageSettingDialog(SettingActivity.this, new ActionListener2() {
                    @Override
                    public void onAction(int languageType, String remarkText) {
                        // The language is stored before the stack is closed, so the splash screen
                        // started next already sees the new setting.
                        LanguageConfig.getInstance().setLanguage(SettingActivity.this, languageType);
                       // finishAffinity closes this activity and the ones below it in the task, so
                       // screens already built with the old language are not left behind when the
                       // app restarts from splash.
                       finishAffinity();
                        // The splash route re-runs startup: the agreement check, the config load
                        // and the login check, as SplashActivity does.
                        ARouter.getInstance().build("/splash/activity/SplashActivity").navigation();
                    }
                });
                dialog.show();
            }
        }));
        binding.itemAccountSafe.setOnClickListener(new SafeClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                ARouter.getInstance().build("/login/activity/AccountSafeActivity").navigation();
            }
        }));
        binding.itemAboutUs.setOnClickListener(new SafeClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                ARouter.getInstance().build("/mine/setting/activity/AboutUsActivity").navigation();
            }
        }));
        binding.itemPermissionManage.setOnClickListener(new SafeClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                ARouter.getInstance().build("/mine/setting/activity/PermissionManageActivity").navigation();
            }
        }));
        binding.itemAutoRenew.setOnClickListener(new SafeClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                ARouter.getInstance().build("/cloudphonebuy/activity/ManageAutoRenewActivity").navigation();
            }
        }));
        //切换团队
        binding.itemSwitchTeams.setOnClickListener(new SafeClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                ARouter.getInstance().build("/login/activity/SwitchTeamsActivity").navigation();

            }
        }));
        //退出登录
        binding.itemLogout.setOnClickListener(new SafeClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // Logout only happens in onConfirm; cancelling the dialog keeps the session.
                LogoutTipDialog dialog = new LogoutTipDialog(SettingActivity.this, new LogoutTipDialog.LogoutCallback() {
                    @Override
                    public void onConfirm() {
                        // Login info is cleared before navigating, so a later
                        // SplashActivity.checkLogin finds an empty token and also routes to login.
                        PermissionChecker.getInstance().clearLoginInfo();
                        // Closing the stack before opening login means back from the login screen
                        // cannot return to pages that assumed a logged-in user.
                        finishAffinity();
                        ARouter.getInstance().build("/login/activity/LoginActivity").navigation();
                    }
                });
                dialog.show();
            }
        }));
    }
}
