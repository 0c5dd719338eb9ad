/*
 * Verification step of account cancellation. It shows the account with the phone number masked,
 * sends a code to the phone or email, and submits the entered code. initData takes a snapshot of
 * the user info that the send handler relies on. A confirmed send starts a 60-second countdown
 * that locks the send button, and a successful cancellation clears login info and restarts from
 * splash. onDestroy stops any running countdown.
 */
package com.hb.zhiwenshouji.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.login.UserInfoBean;
import com.hb.zhiwenshouji.databinding.ActivityUnsubscribeVerifyBinding;
import com.hb.zhiwenshouji.viewmodel.LoginViewModel;
import com.hjq.toast.Toaster;

import com.alibaba.android.arouter.launcher.ARouter;

import util.PermissionChecker;
import util.SafeClickListener;

/**
 * Description: 注销账号验证
 */
@Route(path = "/login/activity/UnsubscribeVerifyActivity")
public class UnsubscribeVerifyActivity extends BaseMVVMActivity<ActivityUnsubscribeVerifyBinding, LoginViewModel> {

    /**
     * Read once in initData from PermissionChecker; if it is null, the account text is left unset
     * and tapping send does nothing.
     */
    public UserInfoBean userInfo;
    /**
     * Holds the most recently started timer so onDestroy can cancel it; it stays null until a code
     * send is confirmed.
     */
    public CountDownTimer countDownTimer;

    @Override
    public LoginViewModel createViewModel(ViewModelProvider viewModelProvider) {
        return viewModelProvider.get(LoginViewModel.class);
    }

    @Override
    public ActivityUnsubscribeVerifyBinding inflateBinding() {
        return ActivityUnsubscribeVerifyBinding.inflate(getLayoutInflater());
    }

    @Override
    public void observeViewModel() {
        viewModel.sentCode.observe(UnsubscribeVerifyActivity.this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // The countdown starts only when the view model reports that the code was sent,
                // not when the button is tapped.
                startCountdown();
            }
        });
        viewModel.cancelAccountResult.observe(UnsubscribeVerifyActivity.this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // With login info cleared, the splash's checkLogin finds no token and routes to
                // login.
                PermissionChecker.getInstance().clearLoginInfo();
                finishAffinity();
                ARouter.getInstance().build("/splash/activity/SplashActivity").navigation();
            }
        });
    }

    @Override
    public void initData() {
        userInfo = PermissionChecker.getInstance().getUserInfo();
        if (userInfo != null) {
            // The phone is preferred over the email, in the same order the send handler uses.
            if (!TextUtils.isEmpty(userInfo.getMobile())) {
                if (!TextUtils.isEmpty(userInfo.getMobile()) && userInfo.getMobile().length() == 11) {
                    String phoneNumber = userInfo.getMobile();
                    // An 11-character number keeps its first 3 and last 4 characters; for example
                    // 12345678901 becomes 123****8901 (substring(0,3) is 123, substring(7) is
                    // 8901).
                    String formattedNumber = String.format("%s****%s", phoneNumber.substring(0, 3), phoneNumber.substring(7));
                    binding.tvAccount.setText(formattedNumber);
                } else {
                    // Numbers of any other length are shown unmasked.
                    binding.tvAccount.setText(userInfo.getMobile());
                }
                return;
            } else if (!TextUtils.isEmpty(userInfo.getEmail())) {
                binding.tvAccount.setText(userInfo.getEmail());
                return;
            }
        }
    }

    @Override
    public void initViews() {
        binding.tvSendCode.setOnClickListener(new SafeClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {

                if (userInfo != null && !TextUtils.isEmpty(userInfo.getMobile())) {
                    // Phone takes precedence when both are present and also passes the area code;
                    // both send calls pass 9 as their type argument.
                    viewModel.sendUserPhoneCode(UnsubscribeVerifyActivity.this, 9, userInfo.getMobile(), userInfo.getAreaCode());
                } else if (userInfo != null && !TextUtils.isEmpty(userInfo.getEmail())) {
                    viewModel.sendUserEmailCode(UnsubscribeVerifyActivity.this, 9, userInfo.getEmail());
                }
            }
        }));

        binding.btnSubmit.setOnClickListener(new SafeClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                submitCode();
            }
        }));
    }

    private void startCountdown() {
        // The button is disabled before the timer starts, so taps during the countdown cannot
        // request another code.
        binding.tvSendCode.setEnabled(false);
        // 60000 ms in total, with onTick firing about every 1000 ms.
        countDownTimer = new CountDownTimer(60000, 1000) { // 60秒倒计时
            @Override
            public void onTick(long millisUntilFinished) {
                // 更新按钮文本
                long secondsLeft = millisUntilFinished / 1000;
                // Integer division truncates, so a tick at 59,980 ms left shows 59; the seconds
                // are passed as a string into login_send_code_again.
                binding.tvSendCode.setText(String.format(getResources().getString(R.string.login_send_code_again), (secondsLeft + "")));
            }

            @Override
            public void onFinish() {
                // 倒计时结束，重新启用按钮
                binding.tvSendCode.setEnabled(true);
                binding.tvSendCode.setText(getResources().getText(R.string.login_send_code));
            }
        }.start();
    }

    public final void submitCode() {
        String code = binding.etCode.getText().toString().trim();
        // The code is trimmed before the check, so input made only of spaces is rejected with a
        // tip.
        if (TextUtils.isEmpty(code)) {
            Toaster.show(getResources().getString(R.string.login_please_enter_code));
            return;
        }

        // Only emptiness is checked here; the outcome arrives through the cancelAccountResult
        // observer.
        viewModel.cancelAccount(code);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is null if no code was ever sent. Cancelling it stops later ticks from
        // updating the button after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
