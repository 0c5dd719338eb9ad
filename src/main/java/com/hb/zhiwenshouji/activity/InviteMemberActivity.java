package com.hb.zhiwenshouji.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hb.common.base.BaseActivity;
import com.hb.zhiwenshouji.adapter.BaseFragmentStateAdapter;
import com.hb.zhiwenshouji.databinding.ActivityInviteMemberBinding;
import com.hb.zhiwenshouji.fragment.InviteMemberIDFragment;

/**
 * Invites a member: the page of the add-by-id form (InviteMemberIDFragment), which closes this
 * screen once the member is added.
 */
@Route(path = "/mine/member/activity/InviteMemberActivity")
public class InviteMemberActivity extends BaseActivity<ActivityInviteMemberBinding> {
    public BaseFragmentStateAdapter pagerAdapter;

    @Override
    public ActivityInviteMemberBinding inflateBinding() {
        return ActivityInviteMemberBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews() {
        pagerAdapter = new BaseFragmentStateAdapter(this);
        pagerAdapter.fragments.add(new InviteMemberIDFragment());
        binding.viewPager.setAdapter(pagerAdapter);
    }

    @Override
    public void initData() {
    }
}
