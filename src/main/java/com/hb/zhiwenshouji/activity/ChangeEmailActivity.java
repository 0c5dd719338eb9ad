/*
 * Moves the account to a new e-mail through the shared account form. It shows the bound address
 * with its own code row, then the new-address field with its code row. Each button asks for a code
 * for its own address, and submit sends both codes with the new address.
 */
package com.hb.zhiwenshouji.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hb.zhiwenshouji.R;

/**
 * Moves the account to another e-mail: a code to the bound address, then one to the new address.
 */
@Route(path = "/login/activity/ChangeEmailActivity")
public class ChangeEmailActivity extends AccountFormActivity {
    @Override
    public void observeViewModel() {
        super.observeViewModel();
        viewModel.changeEmailResult.observe(this, result -> done("bound_phone"));
    }

    @Override
    public void initForm() {
        binding.tvTitle.setText(R.string.account_change_email);
        binding.etAccount.setHint(R.string.login_email_hint);
        binding.tvAccount.setText(userInfo.getEmail());
        show(binding.tvAccount, binding.llOldCode, binding.etAccount, binding.llCode);
        // The old code is sent to the address stored in userInfo, not to anything typed in the
        // form.
        onSendCode(binding.tvSendOldCode, () -> viewModel.sendUserEmailCode(this, CODE_CHANGE_OLD, userInfo.getEmail()));
        onSendCode(binding.tvSendCode, () -> viewModel.sendUserEmailCode(this, CODE_CHANGE_NEW, text(binding.etAccount)));
    }

    @Override
    public void submit() {
        // The arguments go old code, new code, then new address; swapping the two codes would pair
        // each with the wrong address.
        viewModel.changeBindEmail(text(binding.etOldCode), text(binding.etCode), text(binding.etAccount));
    }
}
