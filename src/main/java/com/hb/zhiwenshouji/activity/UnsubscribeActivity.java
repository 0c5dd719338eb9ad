/*
 * First step of account cancellation. The user must toggle an agreement row before Next opens the
 * verification screen. The toggle state is kept in agreeCheck's selected flag, which the Next
 * handler reads as the gate.
 */
package com.hb.zhiwenshouji.activity;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.databinding.ActivityUnsubscribeBinding;
import com.hb.zhiwenshouji.viewmodel.LoginViewModel;
import com.hjq.toast.Toaster;

import com.alibaba.android.arouter.launcher.ARouter;

import util.SafeClickListener;

/**
 * Description: 注销账号
 */
@Route(path = "/login/activity/UnsubscribeActivity")
public class UnsubscribeActivity extends BaseMVVMActivity<ActivityUnsubscribeBinding, LoginViewModel> {


    @Override
    public LoginViewModel createViewModel(ViewModelProvider viewModelProvider) {
        return viewModelProvider.get(LoginViewModel.class);
    }

    @Override
    public ActivityUnsubscribeBinding inflateBinding() {
        return ActivityUnsubscribeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void observeViewModel() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        // Tapping anywhere on agreeLayout flips the selected state. This handler is not wrapped in
        // SafeClickListener, so each tap toggles directly.
        binding.agreeLayout.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                boolean selected = binding.agreeCheck.isSelected();
                binding.agreeCheck.setSelected(!selected);
            }
        });
        //下一步
        binding.btnNext.setOnClickListener(new SafeClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // Without the selected flag, only a tip is shown and the verification screen is
                // not opened.
                if (!binding.agreeCheck.isSelected()) {
                    Toaster.show(getResources().getString(R.string.login_unsubscribe_agree_tip));
                    return;
                }
                ARouter.getInstance().build("/login/activity/UnsubscribeVerifyActivity").navigation();
            }


        }));
    }
}
