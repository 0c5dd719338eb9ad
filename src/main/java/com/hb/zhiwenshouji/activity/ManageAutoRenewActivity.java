/*
 * Shows a vertical list backed by a fresh PhoneAutoRenewAdapter that is never given items here.
 * The hint icon opens the dialog manager's auto-renewal dialog.
 */
package com.hb.zhiwenshouji.activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hb.common.base.BaseActivity;
import com.hb.zhiwenshouji.adapter.PhoneAutoRenewAdapter;
import com.hb.zhiwenshouji.databinding.ActivityManageAutoRenewBinding;

import app.dialog.DialogManager;
import util.SafeClickListener;

/**
 * Auto-renewal, in its plainest form: the (empty) list of phones renewed automatically, and the
 * hint that tells how auto-renewal works.
 */
@Route(path = "/cloudphonebuy/activity/ManageAutoRenewActivity")
public class ManageAutoRenewActivity extends BaseActivity<ActivityManageAutoRenewBinding> {
    @Override
    public ActivityManageAutoRenewBinding inflateBinding() {
        return ActivityManageAutoRenewBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(new PhoneAutoRenewAdapter());
        // The dialog manager is a single shared instance, and this activity is passed to it as the
        // host for the dialog.
        binding.ivHint.setOnClickListener(new SafeClickListener(v -> DialogManager.getInstance().showAutoRenewalDialog(this)));
    }

    /**
     * Nothing is loaded, so the list keeps whatever the adapter starts with.
     */
    @Override
    public void initData() {
    }
}
