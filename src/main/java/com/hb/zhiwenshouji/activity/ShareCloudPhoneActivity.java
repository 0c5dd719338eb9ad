/*
 * Registers the share-cloud-phone screen under its route and binds its layout to HomeViewModel;
 * observation, data loading and view setup are all empty, so the screen shows only what its
 * inflated layout contains.
 */
package com.hb.zhiwenshouji.activity;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.zhiwenshouji.databinding.ActivityShareCloudPhoneBinding;
import com.hb.zhiwenshouji.viewmodel.HomeViewModel;

/**
 * Description: 分享云机
 */
@Route(path = "/cloudphone/activity/ShareCloudPhoneActivity")
public class ShareCloudPhoneActivity extends BaseMVVMActivity<ActivityShareCloudPhoneBinding, HomeViewModel> {
    @Override
    public HomeViewModel createViewModel(ViewModelProvider viewModelProvider) {
        // ViewModelProvider.get returns the HomeViewModel scoped to this activity, creating it on
        // the first request and reusing it after configuration changes.
        return viewModelProvider.get(HomeViewModel.class);
    }

    @Override
    public ActivityShareCloudPhoneBinding inflateBinding() {
        return ActivityShareCloudPhoneBinding.inflate(getLayoutInflater());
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
