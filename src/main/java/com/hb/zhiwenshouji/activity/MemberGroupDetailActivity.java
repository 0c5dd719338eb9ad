/*
 * Reads the group from the "group" extra, titles the screen with its role name, and loads its
 * accounts by the group sid into the adapter. Each row's delete listener confirms with
 * DeleteUserDialog before calling deleteAccount. The change result is not shown directly but
 * posted as "member_change", which comes back to onEventMessage here and reloads the list. The
 * action text is made visible and routes to the add form with the same group, whose "add_account"
 * event also triggers a reload.
 */
package com.hb.zhiwenshouji.activity;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.adapter.MemberGroupDetailAdapter;
import com.hb.zhiwenshouji.bean.cloudphone.UserGroupAccreditBean;
import com.hb.zhiwenshouji.databinding.ActivityMemberListBinding;
import com.hb.zhiwenshouji.viewmodel.MemberManageViewModel;

import org.greenrobot.eventbus.EventBus;

import app.dialog.DeleteUserDialog;
import event.EventMessage;
import util.SafeClickListener;

/**
 * The member accounts of a user group ("group"): delete one, or add a member to the group. It
 * reloads when a member is added or changed.
 */
@Route(path = "/mine/member/activity/MemberGroupDetailActivity")
public class MemberGroupDetailActivity extends BaseMVVMActivity<ActivityMemberListBinding, MemberManageViewModel> {
    public final MemberGroupDetailAdapter adapter = new MemberGroupDetailAdapter();
    /**
     * Read in initViews for the title and in initData for the sid that selects the accounts.
     */
    public UserGroupAccreditBean group;

    @Override
    public ActivityMemberListBinding inflateBinding() {
        return ActivityMemberListBinding.inflate(getLayoutInflater());
    }

    @Override
    public MemberManageViewModel createViewModel(ViewModelProvider viewModelProvider) {
        return viewModelProvider.get(MemberManageViewModel.class);
    }

    @Override
    public void observeViewModel() {
        viewModel.accountPage.observe(this, page -> adapter.setList(page.getList()));
        // The post reaches this screen's own onEventMessage as well as any other open screen
        // handling "member_change", so each of them reloads.
        viewModel.changeResult.observe(this, result -> EventBus.getDefault().post(new EventMessage("member_change")));
    }

    @Override
    public void initViews() {
        group = (UserGroupAccreditBean) getIntent().getSerializableExtra("group");
        binding.tvTitle.setText(group.getRoleName());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        adapter.setListener(account -> new DeleteUserDialog(this, () -> viewModel.deleteAccount(account.getUserId())).show());
        // The action view is shown explicitly here and labelled as the add-member button.
        binding.tvAction.setVisibility(View.VISIBLE);
        binding.tvAction.setText(R.string.mine_add_member);
        binding.tvAction.setOnClickListener(new SafeClickListener(v -> ARouter.getInstance()
                .build("/mine/member/activity/MemberAddActivity").withSerializable("group", group).navigation()));
    }

    @Override
    public void initData() {
        viewModel.loadAccounts(group.getSid());
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void onEventMessage(EventMessage message) {
        if ("member_change".equals(message.getType()) || "add_account".equals(message.getType())) {
            initData();
        }
    }
}
