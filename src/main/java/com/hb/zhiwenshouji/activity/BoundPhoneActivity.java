/*
 * Binds a phone number through the shared account form. It shows the area code, number and code
 * fields, asks for a bind code for the typed number and area code, and submits the code with both;
 * the bind result ends the flow through done().
 */
package com.hb.zhiwenshouji.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hb.zhiwenshouji.R;

/**
 * Binds a phone to an account that has none, with a code sent to that phone.
 */
@Route(path = "/login/activity/BoundPhoneActivity")
public class BoundPhoneActivity extends AccountFormActivity {
    @Override
    public void observeViewModel() {
        super.observeViewModel();
        viewModel.bindMobileResult.observe(this, result -> done("bound_phone"));
    }

    @Override
    public void initForm() {
        binding.tvTitle.setText(R.string.account_bind_phone);
        binding.etAccount.setHint(R.string.login_phone_hint);
        show(binding.etAreaCode, binding.etAccount, binding.llCode);
        // The number and area code are read when the button is tapped, so the code goes to
        // whatever is typed at that moment.
        onSendCode(binding.tvSendCode, () -> viewModel.sendUserPhoneCode(this, CODE_BIND, text(binding.etAccount), text(binding.etAreaCode)));
    }

    @Override
    public void submit() {
        // The same two fields are read again here, so if the number changed after the code was
        // sent, the changed number is what gets submitted.
        viewModel.bindMobile(text(binding.etCode), text(binding.etAccount), text(binding.etAreaCode));
    }
}
