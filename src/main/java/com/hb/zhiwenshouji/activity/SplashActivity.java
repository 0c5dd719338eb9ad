/*
 * Startup gate that decides where the app goes after launch. initViews checks the stored agreement
 * flag; until it is set, an AgreementDialog must be accepted before app initialisation and the
 * contact-config request run. A successful config load leads to checkLogin, which sends users with
 * no token to login and otherwise requests user info, whose arrival opens the main screen. A
 * failed config load calls startCountdown, which uses the shared retryCount to allow a single
 * delayed retry. Certain user-info error codes clear the session and send the user to login.
 */
package com.hb.zhiwenshouji.activity;

import android.text.TextUtils;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.zhiwenshouji.application.ZwsjApplication;
import com.hb.zhiwenshouji.bean.login.UserInfoBean;
import com.hb.zhiwenshouji.bean.mine.SubstationGetInfoBean;
import com.hb.zhiwenshouji.databinding.ActivitySplashBinding;
import com.hb.zhiwenshouji.viewmodel.SplashViewModel;

import app.dialog.AgreementDialog;

import com.alibaba.android.arouter.launcher.ARouter;

import util.PermissionChecker;

import java.util.Random;

import log.Logger;
import prefs.PrefsStore;

/**
 * Description:启动页
 */
@Route(path = "/splash/activity/SplashActivity")
public class SplashActivity extends BaseMVVMActivity<ActivitySplashBinding, SplashViewModel> {
    /**
     * Incremented before it is tested, so the first failure makes it 1 and schedules a retry,
     * while the second makes it 2 and stops; it is never reset, so at most one retry happens per
     * activity instance.
     */
    public int retryCount = 0; // 重试次数


    @Override
    public SplashViewModel createViewModel(ViewModelProvider viewModelProvider) {
        return viewModelProvider.get(SplashViewModel.class);
    }

    @Override
    public ActivitySplashBinding inflateBinding() {
        return ActivitySplashBinding.inflate(getLayoutInflater());
    }

    @Override
    public void observeViewModel() {
        viewModel.userInfo.observe(SplashActivity.this, new Observer<UserInfoBean>() {
            @Override
            public void onChanged(UserInfoBean userInfoBean) {
                Logger.debug("cccccc", "userInfoLiveData--------------->");
                // Any user-info emission opens the main screen; the bean's contents are not
                // checked here.
                ARouter.getInstance().build("/app/MainActivity").navigation();
                finish();
            }
        });
        viewModel.errorCode.observe(SplashActivity.this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer code) {
                // Only codes 455, 401 and 490 act; any other code is just logged, and the splash
                // stays on screen with no navigation.
                Logger.debug("cccccc", "userInfoFailLiveData--------------->" + code);
                //token过期
                if (code == 455 || code == 401 || code == 490) {
                    PermissionChecker.getInstance().clearLoginInfo();
                    finishAffinity();
                    ARouter.getInstance().build("/login/activity/LoginActivity").navigation();
                }
            }
        });
        viewModel.contactConfig.observe(SplashActivity.this, new Observer<SubstationGetInfoBean>() {
            @Override
            public void onChanged(SubstationGetInfoBean substationGetInfoBean) {
                // Because the login check runs only after config succeeds, user info is never
                // requested before the contact config has loaded.
                checkLogin();
            }
        });
        // 监听接口请求失败
        viewModel.contactConfigError.observe(SplashActivity.this, new Observer<String>() {
            @Override
            public void onChanged(String errorMessage) {
                // The error message is ignored; every config failure goes through the retry limit
                // in startCountdown.
                startCountdown();
            }
        });


    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        // 检查用户是否已经同意协议
        if (!PrefsStore.getBoolean("agreement", false)) {
            // 显示协议弹框
            AgreementDialog dialog = new AgreementDialog(this, new AgreementDialog.AgreementListener() {
                @Override
                public void onAgree() {
                    // In this branch, initAfterAgreement and loadContactConfig run only through
                    // onAgree, so if the dialog closes without agreement nothing is loaded and the
                    // splash stays.
                    ZwsjApplication.instance.initAfterAgreement();
                    viewModel.loadContactConfig();
                }
            });
            dialog.show();
        } else {
            viewModel.loadContactConfig();
        }
    }

    public final void checkLogin() {
        // TextUtils.isEmpty treats both null and "" as empty, so a missing token and a blank token
        // both lead to login.
        String token = PermissionChecker.getInstance().getToken();
        //token为空 跳转登录页面
        if (TextUtils.isEmpty(token)) {
            ARouter.getInstance().build("/login/activity/LoginActivity").navigation();
            // finish removes the splash, so back from login does not return to it.
            finish();
        } else {
            viewModel.loadUserInfo();
        }
    }


    public final void startCountdown() {
        retryCount++;
        if (retryCount < 2) {
            // 生成3-9秒之间的随机倒计时
            Random random = new Random();
            // For example, nextInt returning 5 gives 8 seconds, so 8000 ms below.
            int countdownSeconds = 3 + random.nextInt(7); // 3 + [0-6] = 3-9 秒
            int countdownMillis = countdownSeconds * 1000; // 转换为毫秒

            // The retry is posted through splashView, so it runs on the main thread after the
            // delay.
            binding.splashView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // 接口请求失败，延迟一段时间后重试
                    viewModel.loadContactConfig();
                }
            }, countdownMillis); // 延迟时间为随机的3-9秒
        }
    }

}
