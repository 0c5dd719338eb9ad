/*
 * Sells a cloud-drive expansion. The sizes on sale load into one list, and picking a size fills a
 * grid with its durations. The duration flagged as default sets the price shown and the order
 * built. initChoices, showChoices, showPrice, orderType and renewedSid are the hooks a renewal
 * screen overrides to reuse the same flow with other choices.
 */
package com.hb.zhiwenshouji.activity;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.common.cloudphonebuy.ContainerPackageVoItem;
import com.hb.common.cloudphonebuy.OrderCommonBean;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.adapter.CapacityDurationAdapter;
import com.hb.zhiwenshouji.adapter.ExpansionPackageAdapter;
import com.hb.zhiwenshouji.bean.cloudphonebuy.ContainerSkuListItem;
import com.hb.zhiwenshouji.databinding.ActivityCloudDriveExpansionBinding;
import com.hb.zhiwenshouji.viewmodel.PayOrderViewModel;
import com.hjq.toast.Toaster;

import java.util.List;

import util.FormatUtils;
import util.PriceFormatter;
import util.SafeClickListener;

/**
 * Buys an expansion of the cloud drive: a size, one of its durations, then the pay screen (an order
 * of type 61).
 */
@Route(path = "/mine/cloud_drive/activity/CloudDriveExpansionActivity")
public class CloudDriveExpansionActivity extends BaseMVVMActivity<ActivityCloudDriveExpansionBinding, PayOrderViewModel> {
    public final CapacityDurationAdapter durationAdapter = new CapacityDurationAdapter();
    public final ExpansionPackageAdapter skuAdapter = new ExpansionPackageAdapter();
    /**
     * Holds the sizes from the last load; it stays null until containerSkuList arrives, and the
     * size list's clicks index into it.
     */
    public List<ContainerSkuListItem> skus;
    /**
     * The size the order is built from; buy reads its name and code.
     */
    public ContainerSkuListItem sku;

    @Override
    public PayOrderViewModel createViewModel(ViewModelProvider viewModelProvider) {
        return viewModelProvider.get(PayOrderViewModel.class);
    }

    @Override
    public ActivityCloudDriveExpansionBinding inflateBinding() {
        return ActivityCloudDriveExpansionBinding.inflate(getLayoutInflater());
    }

    @Override
    public void observeViewModel() {
        viewModel.containerSkuList.observe(this, result -> {
            skus = result.getList();
            // The hook is called on every load, so a subclass decides what to choose once the
            // sizes are in.
            showChoices();
        });
    }

    @Override
    public void initViews() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.rvDuration.setLayoutManager(new GridLayoutManager(this, 3));
        binding.rvDuration.setAdapter(durationAdapter);
        // The adapter marks the package whose default flag is set: that is the one chosen.
        durationAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<ContainerPackageVoItem> packages = durationAdapter.getData();
            for (int i = 0; i < packages.size(); i++) {
                packages.get(i).setDefaultFlag(i == position);
            }
            durationAdapter.notifyDataSetChanged();
            showPrice();
        });
        binding.tvBuy.setOnClickListener(new SafeClickListener(v -> buy()));
        // Runs last, after the duration grid and buy button are set up, so an override can build
        // on them.
        initChoices();
    }

    @Override
    public void initData() {
        viewModel.loadContainerSkus();
    }

    /**
     * The list of what to buy: the sizes on sale.
     */
    public void initChoices() {
        binding.recyclerView.setAdapter(skuAdapter);
        // The position indexes skus, which is the same list showChoices hands to the adapter.
        skuAdapter.setOnItemClickListener((adapter, view, position) -> chooseSku(skus.get(position)));
    }

    public void showChoices() {
        skuAdapter.setList(skus);
        if (!skus.isEmpty()) {
            // The first size is chosen at once, so durations and a price show without a tap; with
            // no sizes, the grid stays empty.
            chooseSku(skus.get(0));
        }
    }

    public void chooseSku(ContainerSkuListItem item) {
        for (ContainerSkuListItem each : skus) {
            // Items are matched by identity, so only the object passed in is marked.
            each.setSelected(each == item);
        }
        skuAdapter.notifyDataSetChanged();
        sku = item;
        // The new durations keep their own default flags, so the price shown follows the server's
        // default for that size.
        durationAdapter.setList(item.getPackageVOList());
        showPrice();
    }

    /**
     * Returns the first package flagged as default, or null if there is none; null blanks the
     * price and stops buy.
     */
    public ContainerPackageVoItem chosenPackage() {
        for (ContainerPackageVoItem item : durationAdapter.getData()) {
            if (item.isDefaultFlag()) {
                return item;
            }
        }
        return null;
    }

    public void showPrice() {
        ContainerPackageVoItem item = chosenPackage();
        // With no package chosen, the price text is cleared rather than left showing the last
        // price.
        binding.tvMoney.setText(item == null ? "" : item.getCurrencySymbol() + PriceFormatter.formatPrice(item.getPackagePrice()));
    }

    /**
     * The order (a renewal names the expansion it renews) goes on to the pay screen.
     */
    public void buy() {
        ContainerPackageVoItem item = chosenPackage();
        if (item == null) {
            Toaster.show(getString(R.string.please_choose_a_package));
            return;
        }
        String unit = FormatUtils.getPeriodUnitName(item.getPeriodUnit());
        // The name is the size name, a space, the period and the unit name; the package price is
        // passed in two argument positions.
        OrderCommonBean order = new OrderCommonBean(orderType(), sku.getSkuName() + " " + item.getPeriod() + unit, item.getPackagePrice(), 1,
                item.getPackagePrice(), null, sku.getSkuCode(), item.getCode(), item.getCurrencySymbol(), unit);
        // This is null for a new expansion, and the renewal subclass returns the expansion it
        // renews.
        order.setCloudDiskHistorySid(renewedSid());
        ARouter.getInstance().build("/cloudphonebuy/activity/PayOrderActivity").withSerializable("order_common", order).navigation();
    }

    public int orderType() {
        // The order type for a new expansion; the renewal overrides it with 62.
        return 61;
    }

    public String renewedSid() {
        return null;
    }
}
