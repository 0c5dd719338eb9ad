/*
 * Fills the shared member form from the "account" extra with the id locked, and keeps roleSid as
 * the group that will be saved. Tapping the group line routes to the group-accredit screen with
 * the account, and that screen's "phone_accredit_group" event swaps roleSid and the shown name.
 * Submit checks the name and calls updateAccount with the unchanged user id. When changeResult
 * fires, the screen closes and posts "member_change" so the detail and list screens reload.
 */
package com.hb.zhiwenshouji.activity;

import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.cloudphone.RoleDefineListBean;
import com.hb.zhiwenshouji.bean.mine.member.AccountBean;
import com.hb.zhiwenshouji.databinding.ActivityMemberFormBinding;
import com.hb.zhiwenshouji.viewmodel.MemberManageViewModel;
import com.hjq.toast.Toaster;

import org.greenrobot.eventbus.EventBus;

import event.EventMessage;
import util.SafeClickListener;

/**
 * Changes a member account's ("account") name, remark and user group (chosen on the group screen,
 * whose "phone_accredit_group" event comes back here).
 */
@Route(path = "/mine/member/activity/MemberChangeActivity")
public class MemberChangeActivity extends BaseMVVMActivity<ActivityMemberFormBinding, MemberManageViewModel> {
    public AccountBean account;
    /**
     * Starts as the account's current role sid and is replaced only by a group event. Saving
     * without picking a group therefore keeps the old one.
     */
    public String roleSid;

    @Override
    public ActivityMemberFormBinding inflateBinding() {
        return ActivityMemberFormBinding.inflate(getLayoutInflater());
    }

    @Override
    public MemberManageViewModel createViewModel(ViewModelProvider viewModelProvider) {
        return viewModelProvider.get(MemberManageViewModel.class);
    }

    @Override
    public void observeViewModel() {
        viewModel.changeResult.observe(this, result -> {
            finish();
            EventBus.getDefault().post(new EventMessage("member_change"));
        });
    }

    @Override
    public void initViews() {
        account = (AccountBean) getIntent().getSerializableExtra("account");
        roleSid = account.getRoleSid();
        binding.tvTitle.setText(R.string.mine_change_member);
        binding.etId.setText(account.getUserId());
        // The user id is the key passed to updateAccount, so the field is shown but cannot be
        // edited.
        binding.etId.setEnabled(false);
        binding.etName.setText(account.getName());
        binding.etRemark.setText(account.getRemark());
        showGroup(account.getRoleName());
        binding.tvGroup.setOnClickListener(new SafeClickListener(v -> ARouter.getInstance()
                .build("/cloudphone/activity/GroupAccreditActivity").withSerializable("phone_group_accredit", account).navigation()));
        binding.btnSubmit.setOnClickListener(new SafeClickListener(v -> {
            String name = binding.etName.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                Toaster.show(getString(R.string.mine_please_enter_name));
            } else {
                viewModel.updateAccount(account.getUserId(), name, binding.etRemark.getText().toString().trim(), roleSid);
            }
        }));
    }

    @Override
    public void initData() {
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void onEventMessage(EventMessage message) {
        // Events without data are ignored. The cast expects this event type to carry a
        // RoleDefineListBean.
        if ("phone_accredit_group".equals(message.getType()) && message.getData() != null) {
            RoleDefineListBean group = (RoleDefineListBean) message.getData();
            roleSid = group.getSid();
            showGroup(group.getRoleName());
        }
    }

    private void showGroup(String name) {
        // An empty or null role name shows as "---"; for example, a member with no group reads
        // "<label>: ---".
        binding.tvGroup.setText(getString(R.string.mine_group_location) + ": " + (TextUtils.isEmpty(name) ? "---" : name));
    }
}
