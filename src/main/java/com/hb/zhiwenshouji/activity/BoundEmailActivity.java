/*
 * Binds an e-mail through the shared account form. initForm titles the form, shows the address
 * field and the code row, and wires the send button to ask for a bind code for the typed address;
 * submit sends the code with that address.
 */
package com.hb.zhiwenshouji.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hb.zhiwenshouji.R;

/**
 * Binds an e-mail to an account that has none, with a code sent to that address.
 */
@Route(path = "/login/activity/BoundEmailActivity")
public class BoundEmailActivity extends AccountFormActivity {
    @Override
    public void observeViewModel() {
        // The base observers run first and stay registered; the bind result then hands done() the
        // same "bound_phone" key that the phone forms use.
        super.observeViewModel();
        viewModel.bindEmailResult.observe(this, result -> done("bound_phone"));
    }

    @Override
    public void initForm() {
        binding.tvTitle.setText(R.string.account_bind_email);
        binding.etAccount.setHint(R.string.login_email_hint);
        show(binding.etAccount, binding.llCode);
        onSendCode(binding.tvSendCode, () -> viewModel.sendUserEmailCode(this, CODE_BIND, text(binding.etAccount)));
    }

    @Override
    public void submit() {
        viewModel.bindEmail(text(binding.etCode), text(binding.etAccount));
    }
}
