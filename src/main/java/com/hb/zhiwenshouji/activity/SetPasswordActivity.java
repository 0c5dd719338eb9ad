/*
 * First-password form that can use one of two requests. initForm sets byEmailCode from the user's
 * contact details and, in the e-mail case, shows the account and code rows and wires the send-code
 * button. submit then follows the same flag, and a result from either request ends the screen with
 * the tag "set_pass".
 */
package com.hb.zhiwenshouji.activity;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hb.zhiwenshouji.R;

/**
 * Sets the first password of an account registered by code. An account with an e-mail and no
 * phone confirms it with a code sent to the e-mail.
 */
@Route(path = "/login/activity/SetPasswordActivity")
public class SetPasswordActivity extends AccountFormActivity {
    public boolean byEmailCode;

    @Override
    public void observeViewModel() {
        super.observeViewModel();
        viewModel.passwordSetResult.observe(this, result -> done("set_pass"));
        viewModel.emailPasswordResult.observe(this, result -> done("set_pass"));
    }

    @Override
    public void initForm() {
        binding.tvTitle.setText(R.string.login_pass_set);
        show(binding.etPassword);
        // For example, an empty mobile with a filled e-mail gives true, while any mobile number
        // gives false whatever the e-mail is. submit reads this flag, so it must be set here
        // before the form can be sent.
        byEmailCode = TextUtils.isEmpty(userInfo.getMobile()) && !TextUtils.isEmpty(userInfo.getEmail());
        if (byEmailCode) {
            show(binding.tvAccount, binding.llCode);
            sendOwnCode(binding.tvSendCode, CODE_SET_PASSWORD);
        }
    }

    @Override
    public void submit() {
        if (byEmailCode) {
            viewModel.emailSetUpPassword(text(binding.etCode), text(binding.etPassword));
        } else {
            viewModel.setUpPassword(text(binding.etPassword));
        }
    }
}
