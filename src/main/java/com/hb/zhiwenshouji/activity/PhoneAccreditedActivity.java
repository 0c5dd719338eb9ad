/*
 * Lists the phones accredited to one account or group sid. It removes a phone after confirmation,
 * or adds phones chosen on PhoneSelectActivity. After either change the view model's result posts
 * "member_change", which this screen also receives and reloads on. Adding phones depends on the
 * chooser posting "phone_select" while this screen stays registered on EventBus.
 */
package com.hb.zhiwenshouji.activity;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.adapter.PhoneAccreditedAdapter;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;
import com.hb.zhiwenshouji.databinding.ActivityMemberListBinding;
import com.hb.zhiwenshouji.viewmodel.MemberManageViewModel;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import app.dialog.DeletePhoneTipDialog;
import event.EventMessage;
import util.SafeClickListener;

/**
 * The phones accredited to a member account or a user group ("sid", "name"): remove one (after a
 * confirmation), or add phones picked on the phone chooser (its "phone_select" event).
 */
@Route(path = "/mine/member/activity/PhoneAccreditedActivity")
public class PhoneAccreditedActivity extends BaseMVVMActivity<ActivityMemberListBinding, MemberManageViewModel> {
    public final PhoneAccreditedAdapter adapter = new PhoneAccreditedAdapter();
    /**
     * The account or group sid from the intent; every load, remove and accredit request is made
     * for it.
     */
    public String sid;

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
        viewModel.containers.observe(this, adapter::setList);
        // The change is announced through EventBus rather than reloaded here, so any other
        // registered screen hears it too. This one reloads in onEventMessage.
        viewModel.changeResult.observe(this, result -> EventBus.getDefault().post(new EventMessage("member_change")));
    }

    @Override
    public void initViews() {
        sid = getIntent().getStringExtra("sid");
        binding.tvTitle.setText(getString(R.string.mine_phones_of, getIntent().getStringExtra("name")));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        // Removal happens only from the dialog's confirm callback, by the phone's own sid.
        adapter.setDeleteListener(phone -> new DeletePhoneTipDialog(this, () -> viewModel.removePhone(sid, phone.getSid())).show());
        binding.tvAction.setVisibility(View.VISIBLE);
        binding.tvAction.setText(R.string.cphone_add_phones);
        binding.tvAction.setOnClickListener(new SafeClickListener(v ->
                ARouter.getInstance().build("/cloudphone/activity/PhoneSelectActivity").navigation()));
    }

    @Override
    public void initData() {
        viewModel.loadContainers(sid);
    }

    /**
     * Turns on EventBus delivery so onEventMessage receives "phone_select" and "member_change".
     */
    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void onEventMessage(EventMessage message) {
        if ("phone_select".equals(message.getType())) {
            List<String> sids = new ArrayList<>();
            // The "phone_select" payload is the list of ContainerBean the chooser posts; the
            // unchecked cast relies on that.
            for (ContainerBean phone : (List<ContainerBean>) message.getData()) {
                sids.add(phone.getSid());
            }
            // All picked phone sids are sent in one request. Its result posts "member_change",
            // which brings the reload below.
            viewModel.accreditPhones(sid, sids);
        } else if ("member_change".equals(message.getType())) {
            // Reloads the list for the same sid.
            initData();
        }
    }
}
