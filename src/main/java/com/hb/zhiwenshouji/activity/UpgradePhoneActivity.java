/*
 * Registers the upgrade-cloud-phone screen under its route and binds its layout to
 * PhoneVipViewModel; observation, data loading and view setup are all empty, so the screen shows
 * only its inflated layout.
 */
package com.hb.zhiwenshouji.activity;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.zhiwenshouji.databinding.ActivityUpgradePhoneBinding;
import com.hb.zhiwenshouji.viewmodel.PhoneVipViewModel;

/**
 * Description: 升级云机
 */
@Route(path = "/cloudphonebuy/activity/UpgradePhoneActivity")
public class UpgradePhoneActivity extends BaseMVVMActivity<ActivityUpgradePhoneBinding, PhoneVipViewModel> {

    @Override
    public PhoneVipViewModel createViewModel(ViewModelProvider viewModelProvider) {
        // ViewModelProvider.get returns the PhoneVipViewModel scoped to this activity, creating it
        // on the first request and keeping it across configuration changes.
        return viewModelProvider.get(PhoneVipViewModel.class);
    }

    @Override
    public ActivityUpgradePhoneBinding inflateBinding() {
        return ActivityUpgradePhoneBinding.inflate(getLayoutInflater());
    }

    @Override
    public void observeViewModel() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {

    }
}
