/*
 * Lists one-click device packages in a three-column grid and, below it, a price list built from
 * the same data. A tap in the grid moves the default flag to that package. Buying turns each
 * flagged package into an order (type 31) and opens the pay screen with it. Both lists, and the
 * product and sku codes, come from one refreshCountPackages load in initData.
 */
package com.hb.zhiwenshouji.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.common.cloudphonebuy.OrderCommonBean;
import com.hb.common.cloudphonebuy.PackageVOListBean;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.adapter.BuyOneClickDeviceAdapter;
import com.hb.zhiwenshouji.adapter.BuyOneClickDeviceDialogAdapter;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.RefreshCountPackageListBean;
import com.hb.zhiwenshouji.databinding.ActivityBuyOneClickDeviceBinding;
import com.hb.zhiwenshouji.viewmodel.PhoneVipViewModel;

import util.SafeClickListener;

/**
 * Buys one-click new-device counts: a package of times (the default one chosen first), with the
 * price list of all packages; opened from a phone's model change ("buy_oneclick_device") or alone.
 */
@Route(path = "/cloudphonebuy/activity/BuyOneClickDeviceActivity")
public class BuyOneClickDeviceActivity extends BaseMVVMActivity<ActivityBuyOneClickDeviceBinding, PhoneVipViewModel> {
    public BuyOneClickDeviceAdapter packageAdapter;
    public BuyOneClickDeviceDialogAdapter priceAdapter;
    /**
     * Holds the last loaded result, kept for its product and sku codes, which buy copies into
     * every order; it stays null until the load arrives.
     */
    public RefreshCountPackageListBean packages;

    @Override
    public PhoneVipViewModel createViewModel(ViewModelProvider viewModelProvider) {
        return viewModelProvider.get(PhoneVipViewModel.class);
    }

    @Override
    public ActivityBuyOneClickDeviceBinding inflateBinding() {
        return ActivityBuyOneClickDeviceBinding.inflate(getLayoutInflater());
    }

    @Override
    public void observeViewModel() {
        // Both adapters get the same package list, so the flags a grid tap sets are the same flags
        // the buy button reads.
        viewModel.refreshCountPackageList.observe(this, result -> {
            packages = result;
            packageAdapter.setList(result.getPackageVOList());
            priceAdapter.setList(result.getPackageVOList());
        });
    }

    @Override
    public void initViews() {
        // The extra is optional; without it, tvPhone keeps the text from the layout.
        ContainerBean container = (ContainerBean) getIntent().getSerializableExtra("buy_oneclick_device");
        if (container != null) {
            // The format arguments are the phone's remark, then its refresh count, then its paid
            // refresh count, in that order.
            binding.tvPhone.setText(getString(R.string.buy_one_click_for, container.getCtrRemark(), container.getRefreshCount(), container.getPayRefreshCount()));
        }
        packageAdapter = new BuyOneClickDeviceAdapter();
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recyclerView.setAdapter(packageAdapter);
        packageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Exactly the tapped package ends up flagged. For example, a tap at position 2 of
                // 3 sets the flags to false, false, true.
                for (int i = 0; i < packageAdapter.getData().size(); i++) {
                    packageAdapter.getData().get(i).setDefaultFlag(i == position);
                }
                packageAdapter.notifyDataSetChanged();
            }
        });
        priceAdapter = new BuyOneClickDeviceDialogAdapter();
        binding.rvPrice.setLayoutManager(new LinearLayoutManager(this));
        binding.rvPrice.setAdapter(priceAdapter);
        // An order is built for each flagged package; if none is flagged, the tap does nothing.
        binding.tvBuy.setOnClickListener(new SafeClickListener(v -> {
            for (PackageVOListBean item : packageAdapter.getData()) {
                if (item.isDefaultFlag()) {
                    OrderCommonBean order = new OrderCommonBean();
                    order.setType(31);
                    // The name is the purchase label plus " x" and the period, e.g. " x10" for a
                    // period of 10.
                    order.setName(getString(R.string.cphone_one_click_purchase) + " x" + item.getPeriod());
                    order.setNum(1);
                    // The discounted price text must parse as a number, or parseDouble throws
                    // NumberFormatException.
                    order.setMoney(Double.parseDouble(item.getDiscountPriceYuan()));
                    order.setSymbol(item.getCurrencySymbol());
                    // This reads packages, so the load must have arrived before a buy.
                    order.setProductCode(packages.getProductCode());
                    order.setSkuCode(packages.getSkuCode());
                    order.setPackageCode(item.getCode());
                    ARouter.getInstance().build("/cloudphonebuy/activity/PayOrderActivity").withSerializable("order_common", order).navigation();
                }
            }
        }));
    }

    @Override
    public void initData() {
        viewModel.refreshCountPackages();
    }
}
