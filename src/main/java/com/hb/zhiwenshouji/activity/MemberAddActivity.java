/*
 * Reads the target group from the "group" extra and shows its role name. On submit it checks the
 * trimmed id and then the name, and toasts the first one that is missing. A valid form builds an
 * AccountAddBean and hands it, with the remark and the group, to MemberManageViewModel.addAccount.
 * When addAccountResult fires, the screen toasts success, posts "add_account" on the event bus so
 * listening lists reload, and closes.
 */
package com.hb.zhiwenshouji.activity;

import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.cloudphone.UserGroupAccreditBean;
import com.hb.zhiwenshouji.bean.mine.member.AccountAddBean;
import com.hb.zhiwenshouji.databinding.ActivityMemberFormBinding;
import com.hb.zhiwenshouji.viewmodel.MemberManageViewModel;
import com.hjq.toast.Toaster;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

import event.EventMessage;
import util.SafeClickListener;

/**
 * Adds an account to the team by its id, a name and a remark, into the user group the screen is
 * opened for ("group"); an empty id or name is refused as on the invitation form.
 */
@Route(path = "/mine/member/activity/MemberAddActivity")
public class MemberAddActivity extends BaseMVVMActivity<ActivityMemberFormBinding, MemberManageViewModel> {
    /**
     * Set in initViews from the intent. It must be present, since its role name is read at once
     * and it is passed on with every add.
     */
    public UserGroupAccreditBean group;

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
        // Any emitted value counts as success; the result itself is not read.
        viewModel.addAccountResult.observe(this, result -> {
            Toaster.show(getString(R.string.mine_add_account_success));
            EventBus.getDefault().post(new EventMessage("add_account"));
            finish();
        });
    }

    @Override
    public void initViews() {
        group = (UserGroupAccreditBean) getIntent().getSerializableExtra("group");
        binding.tvTitle.setText(R.string.mine_add_member);
        binding.tvGroup.setText(getString(R.string.mine_group_location) + ": " + group.getRoleName());
        binding.btnSubmit.setOnClickListener(new SafeClickListener(v -> {
            String id = binding.etId.getText().toString().trim();
            String name = binding.etName.getText().toString().trim();
            // The id is checked before the name, so with both empty only the id prompt shows.
            if (TextUtils.isEmpty(id)) {
                Toaster.show(getString(R.string.mine_please_enter_id));
            } else if (TextUtils.isEmpty(name)) {
                Toaster.show(getString(R.string.mine_please_enter_name));
            } else {
                AccountAddBean account = new AccountAddBean();
                account.setAccountId(id);
                account.setUserName(name);
                // The three empty lists are new on each submit and carry no selections from this
                // form.
                viewModel.addAccount(account, binding.etRemark.getText().toString().trim(), group, new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
            }
        }));
    }

    @Override
    public void initData() {
    }
}
