/*
 * Changes the password through the shared account form, in one of two ways chosen with a radio
 * group. By code, it shows the account and the code row; by old password, it shows the
 * old-password field. submit picks the call from the radio that is checked.
 */
package com.hb.zhiwenshouji.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hb.zhiwenshouji.R;

/**
 * Changes the password, confirmed with the old password or with a code sent to the user's phone
 * (else e-mail).
 */
@Route(path = "/login/activity/ChangePasswordActivity")
public class ChangePasswordActivity extends AccountFormActivity {
    @Override
    public void observeViewModel() {
        super.observeViewModel();
        // Each way has its own result, and both end the flow with done("set_pass").
        viewModel.putPasswordResult.observe(this, result -> done("set_pass"));
        viewModel.editPasswordResult.observe(this, result -> done("set_pass"));
    }

    @Override
    public void initForm() {
        binding.tvTitle.setText(R.string.login_change_pass);
        show(binding.rgWay, binding.etPassword);
        // The code button is wired once here, whichever way is checked at start.
        sendOwnCode(binding.tvSendCode, CODE_EDIT_PASSWORD);
        binding.rgWay.setOnCheckedChangeListener((group, checkedId) -> updateWay());
        // Called once here so the fields match the radio checked at start, since the listener only
        // fires on a later change.
        updateWay();
    }

    public void updateWay() {
        boolean byCode = binding.rbCode.isChecked();
        binding.etOldPassword.setVisibility(byCode ? View.GONE : View.VISIBLE);
        binding.tvAccount.setVisibility(byCode ? View.VISIBLE : View.GONE);
        binding.llCode.setVisibility(byCode ? View.VISIBLE : View.GONE);
    }

    @Override
    public void submit() {
        // The way is read again at submit, so only the fields that are shown are sent.
        if (binding.rbCode.isChecked()) {
            viewModel.editPasswordByCode(text(binding.etCode), text(binding.etPassword));
        } else {
            viewModel.putPassword(text(binding.etOldPassword), text(binding.etPassword));
        }
    }
}
