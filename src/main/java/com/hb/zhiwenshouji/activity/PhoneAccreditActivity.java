/*
 * Shows two lists on one screen: the team's member accounts from UserAccreditViewModel and the
 * phone's user groups from HomeViewModel. Both view models are taken from a provider on this
 * activity, so the observers and the loads share instances. Accounts are ticked independently,
 * while groups go through the adapter's setSingleSelected. Each button sends its own accredit
 * request, and either success shows the same toast. The phone read from the intent in initViews is
 * what initData and both buttons use.
 */
package com.hb.zhiwenshouji.activity;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.adapter.GroupAccreditAdapter;
import com.hb.zhiwenshouji.bean.cloudphone.AccountListBean;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;
import com.hb.zhiwenshouji.bean.cloudphone.RoleDefineListBean;
import com.hb.zhiwenshouji.databinding.ActivityPhoneAccreditBinding;
import com.hb.zhiwenshouji.viewmodel.HomeViewModel;
import com.hb.zhiwenshouji.viewmodel.PhoneAccreditViewModel;
import com.hb.zhiwenshouji.viewmodel.UserAccreditViewModel;
import com.hjq.toast.Toaster;

import java.util.ArrayList;
import java.util.List;

import util.SafeClickListener;

/**
 * Accredits one cloud phone to member accounts of the team (any number) or to one of its user
 * groups; opened from the action sheet with the phone under "phone_accredit".
 */
@Route(path = "/cloudphone/activity/PhoneAccreditActivity")
public class PhoneAccreditActivity extends BaseMVVMActivity<ActivityPhoneAccreditBinding, PhoneAccreditViewModel> {
    /**
     * Read from "phone_accredit" in initViews and needed by initData for its sid, so initViews
     * must run first.
     */
    public ContainerBean container;
    public final GroupAccreditAdapter groupAdapter = new GroupAccreditAdapter();
    /**
     * The member accounts, each ticked or not, in the rows the user-group list uses.
     */
    public final BaseQuickAdapter<AccountListBean, BaseViewHolder> accountAdapter =
            new BaseQuickAdapter<AccountListBean, BaseViewHolder>(R.layout.item_group_accredit) {
                @Override
                protected void convert(@NonNull BaseViewHolder holder, AccountListBean account) {
                    holder.setText(R.id.tv_name, account.getNickname());
                    holder.setText(R.id.tv_group_content, account.getAccount());
                    ((ImageView) holder.getView(R.id.iv_select)).setImageResource(
                            account.isSelect() ? R.drawable.ic_common_select : R.drawable.ic_common_unselect);
                }
            };

    @Override
    public ActivityPhoneAccreditBinding inflateBinding() {
        return ActivityPhoneAccreditBinding.inflate(getLayoutInflater());
    }

    @Override
    public PhoneAccreditViewModel createViewModel(ViewModelProvider viewModelProvider) {
        return viewModelProvider.get(PhoneAccreditViewModel.class);
    }

    @Override
    public void observeViewModel() {
        // Both view models are fetched from this activity's provider, which returns the same
        // instances initData loads into, so these observers receive those results.
        ViewModelProvider provider = new ViewModelProvider(this);
        provider.get(UserAccreditViewModel.class).accreditPage.observe(this, page -> accountAdapter.setList(page.getList()));
        provider.get(HomeViewModel.class).containerRoles.observe(this, roles -> groupAdapter.setList(roles.getList()));
        viewModel.accountAuthResult.observe(this, result -> Toaster.show(getString(R.string.cphone_accredited)));
        viewModel.roleAuthResult.observe(this, result -> Toaster.show(getString(R.string.cphone_accredited)));
    }

    @Override
    public void initViews() {
        container = (ContainerBean) getIntent().getSerializableExtra("phone_accredit");
        binding.tvName.setText(container.getCtrRemark());
        binding.rvAccount.setLayoutManager(new LinearLayoutManager(this));
        binding.rvAccount.setAdapter(accountAdapter);
        // Flips the tick on the bean itself and redraws only that row. The ticks live in the data,
        // where the account button reads them back.
        accountAdapter.setOnItemClickListener((adapter, view, position) -> {
            AccountListBean account = accountAdapter.getData().get(position);
            account.setSelect(!account.isSelect());
            accountAdapter.notifyItemChanged(position);
        });
        binding.rvGroup.setLayoutManager(new LinearLayoutManager(this));
        binding.rvGroup.setAdapter(groupAdapter);
        groupAdapter.setOnItemClickListener((adapter, view, position) -> groupAdapter.setSingleSelected(position));
        binding.btnAccreditAccount.setOnClickListener(new SafeClickListener(v -> {
            // Collects the sids of ticked accounts in list order. With none ticked, an empty list
            // is still passed to accreditAccounts.
            List<String> accountIds = new ArrayList<>();
            for (AccountListBean account : accountAdapter.getData()) {
                if (account.isSelect()) {
                    accountIds.add(account.getSid());
                }
            }
            viewModel.accreditAccounts(accountIds, container.getSid());
        }));
        binding.btnAccreditGroup.setOnClickListener(new SafeClickListener(v -> {
            // Sends one authorizeContainerRole request for each ticked group, and none when
            // nothing is ticked.
            for (RoleDefineListBean role : groupAdapter.getData()) {
                if (role.isSelect()) {
                    viewModel.authorizeContainerRole(role.getSid(), container.getSid());
                }
            }
        }));
    }

    @Override
    public void initData() {
        // A new provider on the same activity gives the view models observeViewModel subscribed
        // to.
        ViewModelProvider provider = new ViewModelProvider(this);
        provider.get(UserAccreditViewModel.class).loadAccountPage();
        provider.get(HomeViewModel.class).getContainerRoleList(container.getSid());
    }
}
