/*
 * Runs the startup screen: it checks a stored agreement flag, fetches the substation config, then
 * routes by token and by the user-info result. Control runs from initViews to getContactConfig,
 * then through contactConfigLiveData to checkLoginStatus and getUserInfo. The observers registered
 * in observeViewModel then open either the main screen or the login screen.
 */
package com.ixralia.splash.activity;

import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.zhiwenshouji.application.ZwsjApplication;
import com.hb.zhiwenshouji.databinding.ActivitySplashBinding;
import com.ixralia.splash.viewmodel.SplashViewModel;

import util.PermissionChecker;

import com.alibaba.android.arouter.launcher.ARouter;

import app.dialog.AgreementDialog;

import log.Logger;
import prefs.PrefsStore;

@Route(path = "/splash/activity/SplashActivity")
public class SplashActivity extends BaseMVVMActivity<ActivitySplashBinding, SplashViewModel> {

    @Override
    public SplashViewModel createViewModel(ViewModelProvider provider) {
        return provider.get(SplashViewModel.class);
    }

    @Override
    public ActivitySplashBinding inflateBinding() {
        return ActivitySplashBinding.inflate(getLayoutInflater());
    }

    @Override
    public void observeViewModel() {
        // A successful user-info load opens the main screen and finishes the splash, so Back does
        // not return here.
        viewModel.userInfoLiveData.observe(this, userInfoBean -> {
            Logger.debug("cccccc", "userInfoLiveData--------------->");
            ARouter.getInstance()
                    .build("/app/MainActivity")
                    .navigation();
            finish();
        });
        viewModel.userInfoFailLiveData.observe(this, responseCode -> {
            Logger.debug("cccccc", "userInfoFailLiveData--------------->" + responseCode);
            // Only these three codes send the user back to login; any other failure code leaves
            // the splash open and nothing further happens.
            if (responseCode == 455
                    || responseCode == 401
                    || responseCode == 490
            ) {
                // Login info is cleared before the task's activities close and login opens.
                PermissionChecker.getInstance().clearLoginInfo();
                finishAffinity();// 关闭activity栈
                ARouter.getInstance()
                        .build("/login/activity/LoginActivity")
                        .navigation();

            }
        });
        // Arrival of the config is the only trigger for the login check; the config value itself
        // is not used here.
        viewModel.contactConfigLiveData.observe(this, contactConfig -> {
            checkLoginStatus();
        });

    }

    @Override
    public void initViews() {
        // A missing key reads as false, so a user who has not agreed sees the dialog.
        boolean isAgreement = PrefsStore.getBoolean("agreement", false);
        if (!isAgreement) {
            new AgreementDialog(this, new AgreementDialog.AgreementListener() {
                @Override
                public void onAgree() {
                    // After agreement, app-level initialization runs first, then the config is
                    // requested at once with no delay.
                    ZwsjApplication.instance.initAfterAgreement();
                    viewModel.getContactConfig();
                }
            }).show();
        } else {
            // Users who have already agreed wait 1000 ms on the splash view before the config
            // request starts.
            binding.splashView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    viewModel.getContactConfig();
                }
            }, 1000);
        }
    }

    @Override
    public void initData() {
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so either goes straight to login and
     * closes the splash. Otherwise user info is fetched and the observers finish the routing.
     */
    public final void checkLoginStatus() {
        if (TextUtils.isEmpty(PermissionChecker.getInstance().getToken())) {
            ARouter.getInstance()
                    .build("/login/activity/LoginActivity")
                    .navigation();
            finish();
        } else {
            viewModel.getUserInfo();
        }
    }

}
