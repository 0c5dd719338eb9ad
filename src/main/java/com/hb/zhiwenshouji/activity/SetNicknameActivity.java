/*
 * Nickname form on the shared account form: initForm titles the screen and shows only the nickname
 * field, and submit reads and checks that field, then asks the view model to store it. A
 * nicknameResult from the view model ends the screen through done with the tag "set_nickname".
 */
package com.hb.zhiwenshouji.activity;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hb.zhiwenshouji.R;
import com.hjq.toast.Toaster;

/**
 * Sets the nickname; an empty one is not sent.
 */
@Route(path = "/login/activity/SetNicknameActivity")
public class SetNicknameActivity extends AccountFormActivity {
    @Override
    public void observeViewModel() {
        // The parent's observers stay registered, and the nickname result is added after them.
        super.observeViewModel();
        viewModel.nicknameResult.observe(this, result -> done("set_nickname"));
    }

    @Override
    public void initForm() {
        binding.tvTitle.setText(R.string.account_set_nickname);
        show(binding.etNickname);
    }

    @Override
    public void submit() {
        String nickname = text(binding.etNickname);
        if (TextUtils.isEmpty(nickname)) {
            Toaster.show(getString(R.string.account_please_enter_nickname));
            return;
        }
        viewModel.putUserInfo(nickname);
    }
}
