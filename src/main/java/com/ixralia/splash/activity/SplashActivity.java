package com.ixralia.splash.activity;

import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hb.common.app.CommonApplication;
import com.hb.common.base.BaseMVVMActivity;
import com.ixralia.splash.databinding.ActivitySplashBinding;
import com.ixralia.splash.viewmodel.SplashViewModel;

import g4.UserSessionManager;

import h.RouterHelper;

import s8.AgreementDialog;

import x4.AppLogger;
import x4.SpHelper;

/**
 * Startup chain: contact config arrives, then the token is checked, then user info picks the main
 * or login screen.
 */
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
        viewModel.userInfoLiveData.observe(this, userInfoBean -> {
            AppLogger.debug("cccccc", "userInfoLiveData--------------->");
            RouterHelper.getInstance()
                    .build("/app/MainActivity")
                    .navigation();
            finish();
        });
        // Only codes 455, 401 and 490 clear the session and return to login. Any other failure
        // leaves the splash open with no navigation.
        viewModel.userInfoFailLiveData.observe(this, responseCode -> {
            AppLogger.debug("cccccc", "userInfoFailLiveData--------------->" + responseCode);
            if (responseCode == 455
                    || responseCode == 401
                    || responseCode == 490
            ) {
                // The session is cleared first, then finishAffinity closes every activity in this
                // task before login opens.
                UserSessionManager.getInstance().logout();
                finishAffinity();// 关闭activity栈
                RouterHelper.getInstance()
                        .build("/login/activity/LoginActivity")
                        .navigation();

            }
        });
        // A failed contact-config request never emits, so the login check is not reached in that
        // case.
        viewModel.contactConfigLiveData.observe(this, contactConfig -> {
            checkLoginStatus();
        });

    }

    @Override
    public void checkAgreement() {
        // The dialog shows only while the stored "agreement" flag is false. Accepting runs the
        // application's agreement hook before the first request.
        boolean isAgreement = SpHelper.getBoolean("agreement", false);
        if (!isAgreement) {
            new AgreementDialog(this, new AgreementDialog.OnAgreeListener() {
                @Override
                public void onAgree() {
                    CommonApplication.instance.onAgreementAccepted();
                    viewModel.getContactConfig();
                }
            }).show();
        } else {
            // Returning users see the splash for 1000 ms. The callback is posted on the view, so
            // it runs on the main thread.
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

    public final void checkLoginStatus() {
        // A null or empty token skips the user-info request entirely.
        if (TextUtils.isEmpty(UserSessionManager.getInstance().getToken())) {
            RouterHelper.getInstance()
                    .build("/login/activity/LoginActivity")
                    .navigation();
            finish();
        } else {
            viewModel.getUserInfo();
        }
    }

}
