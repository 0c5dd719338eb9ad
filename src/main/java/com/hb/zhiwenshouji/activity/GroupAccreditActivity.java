package com.hb.zhiwenshouji.activity;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.adapter.GroupAccreditAdapter;
import com.hb.zhiwenshouji.bean.cloudphone.RoleDefineListBean;
import com.hb.zhiwenshouji.bean.mine.member.AccountBean;
import com.hb.zhiwenshouji.databinding.ActivityMemberListBinding;
import com.hb.zhiwenshouji.viewmodel.GroupAccreditViewModel;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import event.EventMessage;
import util.SafeClickListener;

/**
 * Chooses the user group of a member account (under "phone_group_accredit"; its group comes
 * ticked). The choice goes back as the "phone_accredit_group" event, null when none is ticked.
 */
@Route(path = "/cloudphone/activity/GroupAccreditActivity")
public class GroupAccreditActivity extends BaseMVVMActivity<ActivityMemberListBinding, GroupAccreditViewModel> {
    public final GroupAccreditAdapter adapter = new GroupAccreditAdapter();
    public AccountBean account;

    @Override
    public ActivityMemberListBinding inflateBinding() {
        return ActivityMemberListBinding.inflate(getLayoutInflater());
    }

    @Override
    public GroupAccreditViewModel createViewModel(ViewModelProvider viewModelProvider) {
        return viewModelProvider.get(GroupAccreditViewModel.class);
    }

    @Override
    public void observeViewModel() {
        viewModel.userGroupPage.observe(this, page -> {
            List<RoleDefineListBean> groups = new ArrayList<>(page.getList());
            for (RoleDefineListBean group : groups) {
                group.setSelect(group.getSid().equals(account.getRoleSid()));
            }
            adapter.setList(groups);
        });
    }

    @Override
    public void initViews() {
        account = (AccountBean) getIntent().getSerializableExtra("phone_group_accredit");
        binding.tvTitle.setText(getString(R.string.mine_user_group_of, account.getName()));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> adapter.setSingleSelected(position));
        binding.btnSubmit.setVisibility(View.VISIBLE);
        binding.btnSubmit.setOnClickListener(new SafeClickListener(v -> {
            RoleDefineListBean chosen = null;
            for (RoleDefineListBean group : adapter.getData()) {
                if (group.isSelect()) {
                    chosen = group;
                }
            }
            EventBus.getDefault().post(new EventMessage("phone_accredit_group", chosen));
            finish();
        }));
    }

    @Override
    public void initData() {
        viewModel.loadUserGroups();
    }
}
