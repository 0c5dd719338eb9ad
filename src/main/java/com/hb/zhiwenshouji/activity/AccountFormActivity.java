/*
 * Runs the account forms on one shared layout. initViews loads the user, wires the submit button
 * and calls initForm. initForm shows the form's fields and wires its send-code buttons through
 * onSendCode or sendOwnCode. A tap records the button in codeButton and asks for a code, and the
 * sentCode observer starts that button's one-minute count-down. submit ends with done. onDestroy
 * cancels any timers still running.
 */
package com.hb.zhiwenshouji.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.hb.common.base.BaseMVVMActivity;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.login.UserInfoBean;
import com.hb.zhiwenshouji.databinding.ActivityAccountFormBinding;
import com.hb.zhiwenshouji.viewmodel.LoginViewModel;
import com.hjq.toast.Toaster;

import org.greenrobot.eventbus.EventBus;

import event.EventMessage;

import util.PermissionChecker;
import util.SafeClickListener;

/**
 * Base of the forms the account page opens (nickname, password, phone, e-mail): one layout whose
 * fields each form shows as it needs them, the send-code buttons with their count-down, and the
 * end of a form (a toast, then back to the account page).
 */
public abstract class AccountFormActivity extends BaseMVVMActivity<ActivityAccountFormBinding, LoginViewModel> {
    /**
     * What a code is for, as the server checks it; sign-in, registration and reset send 1 to 3
     * (LoginActivity), account deletion 9.
     */
    public static final int CODE_BIND = 4;
    /**
     * Passed as the type argument of the view model's send-code calls.
     */
    public static final int CODE_SET_PASSWORD = 5;
    public static final int CODE_EDIT_PASSWORD = 6;
    public static final int CODE_CHANGE_OLD = 7;
    public static final int CODE_CHANGE_NEW = 8;

    /**
     * Read in initViews, so sendOwnCode works only when called from initForm or later.
     */
    public UserInfoBean userInfo;
    /**
     * The send button of the code asked for last: sentCode does not say which code was sent.
     */
    public TextView codeButton;

    @Override
    public ActivityAccountFormBinding inflateBinding() {
        return ActivityAccountFormBinding.inflate(getLayoutInflater());
    }

    @Override
    public LoginViewModel createViewModel(ViewModelProvider viewModelProvider) {
        return viewModelProvider.get(LoginViewModel.class);
    }

    @Override
    public void observeViewModel() {
        // codeButton is whichever button was tapped last, so a late answer for an earlier tap
        // counts down on the newer button.
        viewModel.sentCode.observe(this, result -> startCountDown(codeButton));
    }

    @Override
    public void initViews() {
        userInfo = PermissionChecker.getInstance().getUserInfo();
        binding.btnSubmit.setOnClickListener(new SafeClickListener(v -> submit()));
        // Called after userInfo and the submit listener are set, so a form can rely on both.
        initForm();
    }

    @Override
    public void initData() {

    }

    /**
     * Sets the title and shows the fields of this form.
     */
    public abstract void initForm();

    public abstract void submit();

    /**
     * Fields start hidden in the shared layout, and each form makes visible only the views it
     * passes here.
     */
    public void show(View... views) {
        for (View view : views) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A tap on the button asks for a code; its count-down starts once the code is sent.
     */
    public void onSendCode(TextView button, Runnable send) {
        button.setOnClickListener(new SafeClickListener(v -> {
            // Recorded before the request, so the sentCode observer already knows which button to
            // count down.
            codeButton = button;
            send.run();
        }));
    }

    /**
     * The button sends a code of this type to the user's own phone, else e-mail, which tvAccount
     * shows.
     */
    public void sendOwnCode(TextView button, int type) {
        // Chosen once, at setup. The tap sends by whichever channel was chosen then, even if
        // userInfo changes later.
        boolean byPhone = !TextUtils.isEmpty(userInfo.getMobile());
        binding.tvAccount.setText(byPhone ? mask(userInfo.getMobile()) : userInfo.getEmail());
        onSendCode(button, () -> {
            if (byPhone) {
                viewModel.sendUserPhoneCode(this, type, userInfo.getMobile(), userInfo.getAreaCode());
            } else {
                viewModel.sendUserEmailCode(this, type, userInfo.getEmail());
            }
        });
    }

    /**
     * An 11-digit number shows its first 3 and last 4 digits only.
     */
    public static String mask(String mobile) {
        // Example: "13812345678" gives "138****5678", because substring(7) keeps the last four
        // digits. Any other length is returned unchanged.
        return mobile.length() == 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile;
    }

    /**
     * The button waits a minute before it can send again.
     */
    public static void startCountDown(TextView button) {
        // Disabled first, so taps during the count do nothing.
        button.setEnabled(false);
        // The timer is kept in the button's tag so that cancelCountDown can find and stop it.
        button.setTag(new CountDownTimer(60_000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division floors the time: 45,500 ms left shows 45.
                button.setText(button.getContext().getString(R.string.login_send_code_again, String.valueOf(millisUntilFinished / 1000)));
            }

            @Override
            public void onFinish() {
                button.setEnabled(true);
                button.setText(R.string.login_send_code);
            }
        }.start());
    }

    /**
     * The change is saved: the account page hears of it (the event it reloads the user on), and
     * the form goes back to it.
     */
    public void done(String event) {
        EventBus.getDefault().post(new EventMessage(event));
        Toaster.show(getString(R.string.account_saved));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy, so no tick writes to the buttons of a finished screen.
        cancelCountDown(binding.tvSendCode, binding.tvSendOldCode);
        super.onDestroy();
    }

    public static void cancelCountDown(TextView... buttons) {
        for (TextView button : buttons) {
            // instanceof is also false for a null tag, so a button that never counted down is
            // skipped.
            if (button.getTag() instanceof CountDownTimer) {
                ((CountDownTimer) button.getTag()).cancel();
            }
        }
    }

    public static String text(TextView view) {
        // Trimmed, so a field holding only spaces reads as empty.
        return view.getText().toString().trim();
    }
}
