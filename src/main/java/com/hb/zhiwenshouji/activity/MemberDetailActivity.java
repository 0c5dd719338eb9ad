/*
 * Starts from the "account" extra only for its user id, then loads the full detail. When the
 * detail arrives it replaces account and fills the name, the formatted info line and the phone
 * list. The function and phone buttons route with the account's id as "sid" plus its name, and the
 * change button routes the whole account. Delete goes through a confirm dialog to deleteAccount;
 * changeResult then closes the screen and posts "member_change". That same event, coming from the
 * change form, reloads the detail while the screen stays open.
 */
package com.hb.zhiwenshouji.activity;

import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.adapter.MemberPhoneAdapter;
import com.hb.zhiwenshouji.bean.mine.member.AccountBean;
import com.hb.zhiwenshouji.databinding.ActivityMemberDetailBinding;
import com.hb.zhiwenshouji.viewmodel.MemberManageViewModel;

import org.greenrobot.eventbus.EventBus;

import app.dialog.DeleteUserDialog;
import event.EventMessage;
import util.SafeClickListener;
import util.TimeFormatter;

/**
 * A member account ("account"): its id, user group, remark, when it joined and the phones
 * accredited to it; opens its functions, its phones to remove or add, and the change form, and
 * deletes it. It reloads on the "member_change" event.
 */
@Route(path = "/mine/member/activity/MemberDetailActivity")
public class MemberDetailActivity extends BaseMVVMActivity<ActivityMemberDetailBinding, MemberManageViewModel> {
    public final MemberPhoneAdapter phoneAdapter = new MemberPhoneAdapter();
    /**
     * Holds the intent copy until the first detail arrives, then the latest detail. Later routes
     * and deletes therefore use the refreshed values.
     */
    public AccountBean account;

    @Override
    public ActivityMemberDetailBinding inflateBinding() {
        return ActivityMemberDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public MemberManageViewModel createViewModel(ViewModelProvider viewModelProvider) {
        return viewModelProvider.get(MemberManageViewModel.class);
    }

    @Override
    public void observeViewModel() {
        viewModel.accountDetail.observe(this, detail -> {
            account = detail;
            binding.tvName.setText(detail.getName());
            // An empty role name or remark shows as "---". The four values fill the info string's
            // placeholders in this order: id, group, remark, join time.
            binding.tvInfo.setText(getString(R.string.mine_member_info, detail.getUserId(),
                    TextUtils.isEmpty(detail.getRoleName()) ? "---" : detail.getRoleName(),
                    TextUtils.isEmpty(detail.getRemark()) ? "---" : detail.getRemark(), TimeFormatter.formatTime(detail.getCtime())));
            phoneAdapter.setList(detail.getContainerList());
        });
        // Fires after a delete. The isFinishing check in onEventMessage stops this closing screen
        // from reloading on the "member_change" event it posts.
        viewModel.changeResult.observe(this, result -> {
            finish();
            EventBus.getDefault().post(new EventMessage("member_change"));
        });
    }

    @Override
    public void initViews() {
        account = (AccountBean) getIntent().getSerializableExtra("account");
        binding.rvPhone.setLayoutManager(new LinearLayoutManager(this));
        binding.rvPhone.setAdapter(phoneAdapter);
        binding.tvFunctions.setOnClickListener(new SafeClickListener(v -> open("/mine/member/activity/FunctionAccreditActivity")));
        binding.tvPhones.setOnClickListener(new SafeClickListener(v -> open("/mine/member/activity/PhoneAccreditedActivity")));
        binding.tvChange.setOnClickListener(new SafeClickListener(v -> ARouter.getInstance()
                .build("/mine/member/activity/MemberChangeActivity").withSerializable("account", account).navigation()));
        binding.tvDelete.setOnClickListener(new SafeClickListener(v ->
                new DeleteUserDialog(this, () -> viewModel.deleteAccount(account.getUserId())).show()));
    }

    @Override
    public void initData() {
        viewModel.loadAccountDetail(account.getUserId());
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void onEventMessage(EventMessage message) {
        if (!isFinishing() && "member_change".equals(message.getType())) {
            initData();
        }
    }

    /**
     * Both accredit screens receive the member's user id under "sid", the same key the group menu
     * uses for a group's sid.
     */
    private void open(String path) {
        ARouter.getInstance().build(path).withString("sid", account.getUserId()).withString("name", account.getName()).navigation();
    }
}
