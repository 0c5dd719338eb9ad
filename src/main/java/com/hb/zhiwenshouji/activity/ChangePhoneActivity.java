/*
 * Moves the account to a new phone number through the shared account form. It shows the masked
 * bound number with its code row, then the area code, new number and code fields. Each button asks
 * for a code for its own number, and submit sends both codes with the new number and area code.
 */
package com.hb.zhiwenshouji.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hb.zhiwenshouji.R;

/**
 * Moves the account to another phone: a code to the bound number, then one to the new number.
 */
@Route(path = "/login/activity/ChangePhoneActivity")
public class ChangePhoneActivity extends AccountFormActivity {
    @Override
    public void observeViewModel() {
        super.observeViewModel();
        viewModel.changeMobileResult.observe(this, result -> done("bound_phone"));
    }

    @Override
    public void initForm() {
        binding.tvTitle.setText(R.string.account_change_phone);
        binding.etAccount.setHint(R.string.login_phone_hint);
        // Only the masked number is displayed, but the code request below uses the full stored
        // number and area code.
        binding.tvAccount.setText(mask(userInfo.getMobile()));
        show(binding.tvAccount, binding.llOldCode, binding.etAreaCode, binding.etAccount, binding.llCode);
        onSendCode(binding.tvSendOldCode, () -> viewModel.sendUserPhoneCode(this, CODE_CHANGE_OLD, userInfo.getMobile(), userInfo.getAreaCode()));
        onSendCode(binding.tvSendCode, () -> viewModel.sendUserPhoneCode(this, CODE_CHANGE_NEW, text(binding.etAccount), text(binding.etAreaCode)));
    }

    @Override
    public void submit() {
        // The argument order is old code, new code, new number, new area code.
        viewModel.changeBindMobile(text(binding.etOldCode), text(binding.etCode), text(binding.etAccount), text(binding.etAreaCode));
    }
}
