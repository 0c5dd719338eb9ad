/*
 * Lets the user tick phones of the team, then either prices them as one batch renewal or passes
 * the first ticked phone to the upgrade screen. next() drives the flow: with no order yet it asks
 * the view model to price each phone under its own SKU. The renewPrice observer then swaps the
 * phone list for the grouped renewal list and builds the order, so the next tap goes to payment.
 * Tapping a group's duration stores changingGroup and loads that SKU's packages; the package the
 * user picks reprices every shown group through groups(), and the new price replaces the order.
 */
package com.hb.zhiwenshouji.activity;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.common.cloudphonebuy.OrderCommonBean;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.adapter.PhoneRenewAdapter;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.RenewalPriceBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.SkuGroupResultsBean;
import com.hb.zhiwenshouji.databinding.ActivityPhoneSelectVipBinding;
import com.hb.zhiwenshouji.viewmodel.PhoneVipViewModel;
import com.hjq.toast.Toaster;

import app.dialog.DialogManager;
import util.SafeClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Picks phones of the team to renew ("phone_select_vip" 1) or upgrade (3). A renewal is priced by
 * SKU group with each group's duration, which can be changed; an upgrade goes on with the first
 * picked phone to the choice of its new SKU.
 */
@Route(path = "/cloudphone/activity/PhoneSelectVipActivity")
public class PhoneSelectVipActivity extends BaseMVVMActivity<ActivityPhoneSelectVipBinding, PhoneVipViewModel> {
    /**
     * Read from the intent in initViews, with 1 as the default; only 3 takes the upgrade path, and
     * every other value renews.
     */
    public int type;
    public PhonePicker picker;
    public PhoneRenewAdapter renewAdapter;
    /**
     * Set by the package click in the renewal list; groups() compares it by identity, so it must
     * be the very object the adapter holds.
     */
    public SkuGroupResultsBean changingGroup;
    /**
     * Null until a renewal price arrives; next() pays when it is set and asks for a price when it
     * is not.
     */
    public OrderCommonBean order;

    @Override
    public PhoneVipViewModel createViewModel(ViewModelProvider viewModelProvider) {
        return viewModelProvider.get(PhoneVipViewModel.class);
    }

    @Override
    public ActivityPhoneSelectVipBinding inflateBinding() {
        return ActivityPhoneSelectVipBinding.inflate(getLayoutInflater());
    }

    @Override
    public void observeViewModel() {
        // Each price result rebuilds the order from scratch, and the phone count is taken from the
        // ticked phones at that moment.
        viewModel.renewPrice.observe(this, price -> {
            renewAdapter.setList(price.getSkuGroupResults());
            binding.rvPhone.setVisibility(View.GONE);
            binding.rvRenew.setVisibility(View.VISIBLE);
            binding.tvPrice.setText(price.getCurrencySymbol() + price.getTotalPriceYuan());
            binding.tvNext.setText(R.string.buy_renew);
            order = new OrderCommonBean();
            order.setType(12);
            order.setName(getString(R.string.cphonebuy_phone_renew_batch));
            order.setNum(selectedPhones().size());
            // parseDouble throws NumberFormatException if the server's total is not a plain
            // number.
            order.setMoney(Double.parseDouble(price.getTotalPriceYuan()));
            order.setSymbol(price.getCurrencySymbol());
            // Passing null keeps every group's current package, so the order matches what the list
            // shows.
            order.setRenewalPriceBeans(groups(null));
        });
        viewModel.renewError.observe(this, Toaster::show);
        // The chosen duration goes to every shown group through groups(), replacing only
        // changingGroup's package; the new result comes back through renewPrice above.
        viewModel.packageResult.observe(this, result ->
                DialogManager.getInstance().showRenewDurationDialog(this, result.getPackageVOList(),
                        item -> viewModel.calculateRenewalPrice(groups(item.getCode()))));
    }

    @Override
    public void initViews() {
        type = getIntent().getIntExtra("phone_select_vip", 1);
        binding.tvTitle.setText(type == 3 ? R.string.buy_upgrade_phones : R.string.buy_renew_phones);
        // A null third argument leaves no phone ticked at first.
        picker = new PhonePicker(this, binding.rvPhone, null);
        renewAdapter = new PhoneRenewAdapter();
        binding.rvRenew.setLayoutManager(new LinearLayoutManager(this));
        binding.rvRenew.setAdapter(renewAdapter);
        renewAdapter.setPackageClickListener(group -> {
            changingGroup = group;
            viewModel.loadContainerPackages(group.getSkuCode());
        });
        binding.tvNext.setOnClickListener(new SafeClickListener(v -> next()));
    }

    @Override
    public void initData() {

    }

    public void next() {
        List<ContainerBean> phones = selectedPhones();
        if (phones.isEmpty()) {
            Toaster.show(getString(R.string.buy_choose_phones));
        } else if (type == 3) {
            // Only the first ticked phone is sent; any others are not passed on.
            ARouter.getInstance().build("/cloudphonebuy/activity/SelectUpgradedActivity").withSerializable("select_upgrade", phones.get(0)).navigation();
        } else if (order != null) {
            ARouter.getInstance().build("/cloudphonebuy/activity/PayOrderActivity").withSerializable("order_common", order).navigation();
        } else {
            // Each phone is sent with its SKU and no package: the server groups them and takes
            // each SKU's default duration.
            List<RenewalPriceBean> list = new ArrayList<>();
            for (ContainerBean phone : phones) {
                list.add(new RenewalPriceBean(phone.getAliasCode(), null, Collections.singletonList(phone.getSid())));
            }
            viewModel.calculateRenewalPrice(list);
        }
    }

    public List<ContainerBean> selectedPhones() {
        return picker.selected(phone -> phone);
    }

    /**
     * The shown groups as a renewal, the group being changed with the given package if there is
     * one.
     */
    public ArrayList<RenewalPriceBean> groups(String changedPackageCode) {
        ArrayList<RenewalPriceBean> list = new ArrayList<>();
        for (SkuGroupResultsBean group : renewAdapter.getData()) {
            // For example, with groups A and B shown, changingGroup B and code "x", A keeps its
            // own package and B gets "x"; with null, both keep their own.
            String packageCode = changedPackageCode != null && group == changingGroup ? changedPackageCode : group.getPackageCode();
            list.add(new RenewalPriceBean(group.getSkuCode(), packageCode, group.getContainerSids()));
        }
        return list;
    }
}
