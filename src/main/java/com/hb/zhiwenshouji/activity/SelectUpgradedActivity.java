/*
 * Loads the SKUs for sale, keeps the phone's own SKU and the higher-level ones, sorts them by
 * level and lists them. Tapping any row but the first builds an upgrade order for that SKU and
 * asks for its price. The upgradePrice observer fills in the money and currency symbol, and
 * Upgrade goes to payment only after that.
 */
package com.hb.zhiwenshouji.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.common.bean.cloudphone.SkuResourceListBean;
import com.hb.common.cloudphonebuy.OrderCommonBean;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.adapter.SelectUpgradeAdapter;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.RenewalPriceBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.SkuGroupsBean;
import com.hb.zhiwenshouji.databinding.ActivitySelectUpgradedBinding;
import com.hb.zhiwenshouji.viewmodel.PhoneVipViewModel;
import com.hjq.toast.Toaster;

import util.SafeClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Upgrades one phone (the "select_upgrade" extra): its current SKU first, then the higher ones;
 * the server prices the chosen one for the time the phone has left.
 */
@Route(path = "/cloudphonebuy/activity/SelectUpgradedActivity")
public class SelectUpgradedActivity extends BaseMVVMActivity<ActivitySelectUpgradedBinding, PhoneVipViewModel> {
    /**
     * Read in initViews from the "select_upgrade" extra, which PhoneSelectVipActivity fills with
     * the first ticked phone.
     */
    public ContainerBean container;
    public SelectUpgradeAdapter upgradeAdapter;
    /**
     * Null until a row is tapped; its symbol stays null until the price for that row arrives.
     */
    public OrderCommonBean order;

    @Override
    public PhoneVipViewModel createViewModel(ViewModelProvider viewModelProvider) {
        return viewModelProvider.get(PhoneVipViewModel.class);
    }

    @Override
    public ActivitySelectUpgradedBinding inflateBinding() {
        return ActivitySelectUpgradedBinding.inflate(getLayoutInflater());
    }

    @Override
    public void observeViewModel() {
        viewModel.skuResourceList.observe(this, list -> {
            List<SkuResourceListBean> skus = new ArrayList<>();
            for (SkuResourceListBean sku : list) {
                // The own SKU is matched by code and the others by a strictly higher level: for a
                // phone of level 2, SKUs of levels 1, 2 and 3 leave the own level-2 SKU and the
                // level-3 one.
                if (sku.getSkuCode().equals(container.getAliasCode()) || sku.getLevel() > container.getLevel()) {
                    skus.add(sku);
                }
            }
            // List.sort is stable, so SKUs of equal level keep the order the server sent them in.
            skus.sort(Comparator.comparingInt(SkuResourceListBean::getLevel));
            upgradeAdapter.setList(skus);
        });
        viewModel.upgradePrice.observe(this, price -> {
            binding.tvPrice.setText(price.getCurrencySymbol() + price.getTotalPriceYuan());
            order.setMoney(Double.parseDouble(price.getTotalPriceYuan()));
            order.setSymbol(price.getCurrencySymbol());
        });
        viewModel.upgradeError.observe(this, Toaster::show);
    }

    @Override
    public void initViews() {
        container = (ContainerBean) getIntent().getSerializableExtra("select_upgrade");
        binding.tvName.setText(container.getCtrRemark() + "  ID：" + container.getCtrAlias());
        upgradeAdapter = new SelectUpgradeAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(upgradeAdapter);
        upgradeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Row 0 is the phone's own SKU, which is no upgrade.
                if (position == 0) {
                    return;
                }
                upgradeAdapter.setSelectedPosition(position);
                SkuResourceListBean sku = upgradeAdapter.getData().get(position);
                List<String> sids = Collections.singletonList(container.getSid());
                binding.tvPrice.setText("");
                // A fresh order for every tap clears any earlier price, so Upgrade waits for this
                // SKU's price.
                order = new OrderCommonBean();
                order.setType(17);
                order.setName(getString(R.string.cphonebuy_phone_update) + " " + container.getCtrAlias() + " " + sku.getSkuName());
                order.setNum(1);
                order.setLevel(sku.getLevel());
                // The order carries the target SKU with the phone's sid, while the price request
                // sends the same SKU and sid with no package code.
                order.setSkuGroupsBeanList(Collections.singletonList(new SkuGroupsBean(sku.getSkuCode(), sids)));
                viewModel.calculateUpgradePrice(Collections.singletonList(new RenewalPriceBean(sku.getSkuCode(), null, sids)));
            }
        });
        binding.tvUpgrade.setOnClickListener(new SafeClickListener(v -> {
            // A null symbol means the price for the tapped SKU has not arrived yet.
            if (order == null || order.getSymbol() == null) {
                Toaster.show(getString(R.string.buy_choose_upgrade));
            } else {
                ARouter.getInstance().build("/cloudphonebuy/activity/PayOrderActivity").withSerializable("order_common", order).navigation();
            }
        }));
    }

    @Override
    public void initData() {
        viewModel.loadNoExpireSkuResources();
    }
}
