/*
 * Loads the SKUs for sale, adds one radio button per SKU and checks the first. Each checked SKU
 * loads its packages, and the default package is preselected. Every change of package or quantity
 * goes through calculate(), which drops the old order and asks for a new price. The priceCalc
 * observer then builds the order from sku, selectedPackage, num and productCode, and Buy sends
 * that order to payment after comparing num with the SKU's stock.
 */
package com.hb.zhiwenshouji.activity;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.common.bean.cloudphone.SkuResourceListBean;
import com.hb.common.cloudphonebuy.OrderCommonBean;
import com.hb.common.cloudphonebuy.PackageVOListBean;
import com.hb.zhiwenshouji.adapter.PhoneVipAdapter;
import com.hb.zhiwenshouji.databinding.ActivityPhoneVipBinding;
import com.hb.zhiwenshouji.viewmodel.PhoneVipViewModel;

import app.dialog.DialogManager;
import app.dialog.EditNumDialog;
import util.FormatUtils;
import util.SafeClickListener;

import java.util.List;

/**
 * Buy cloud phones: a SKU, one of its packages and a quantity (bounded by the SKU's stock); the
 * server prices them, and the order goes on to payment.
 */
@Route(path = "/cloudphonebuy/activity/PhoneVipActivity")
public class PhoneVipActivity extends BaseMVVMActivity<ActivityPhoneVipBinding, PhoneVipViewModel> {
    public PhoneVipAdapter packageAdapter;
    /**
     * Kept so that a radio button's tag, its index here, leads back to its SKU.
     */
    public List<SkuResourceListBean> skus;
    /**
     * The SKU of the checked button; set only by the group's listener, so the quantity and Buy
     * taps assume a SKU has been checked.
     */
    public SkuResourceListBean sku;
    /**
     * Comes with each package result and is sent with every price request for that SKU.
     */
    public String productCode;
    /**
     * Null after a SKU change until a default package or a tap sets it; while it is null,
     * calculate() asks for no price.
     */
    public PackageVOListBean selectedPackage;
    public int num = 1;
    /**
     * Null while a price is pending; Buy does nothing until the observer sets it.
     */
    public OrderCommonBean order;

    @Override
    public PhoneVipViewModel createViewModel(ViewModelProvider viewModelProvider) {
        return viewModelProvider.get(PhoneVipViewModel.class);
    }

    @Override
    public ActivityPhoneVipBinding inflateBinding() {
        return ActivityPhoneVipBinding.inflate(getLayoutInflater());
    }

    @Override
    public void observeViewModel() {
        viewModel.skuResourceList.observe(this, list -> {
            skus = list;
            for (int i = 0; i < list.size(); i++) {
                RadioButton button = new RadioButton(this);
                button.setId(View.generateViewId());
                // The index stored as the tag is read back by the checked-change listener to find
                // the SKU in skus.
                button.setTag(i);
                button.setText(list.get(i).getSkuName());
                binding.rgSku.addView(button);
            }
            // Checking the button itself tells the group's listener once (RadioGroup.check tells it twice,
            // which would load the packages and ask for the price twice).
            if (!list.isEmpty()) {
                ((RadioButton) binding.rgSku.getChildAt(0)).setChecked(true);
            }
        });
        viewModel.packageResult.observe(this, result -> {
            productCode = result.getProductCode();
            packageAdapter.setList(result.getPackageVOList());
            // Reset so that a package of the previous SKU is never priced with the new one; if
            // several packages are flagged as default, the last one wins, and if none is, nothing
            // is priced until a tap.
            selectedPackage = null;
            for (PackageVOListBean item : result.getPackageVOList()) {
                if (item.isDefaultFlag()) {
                    selectedPackage = item;
                }
            }
            calculate();
        });
        viewModel.priceCalc.observe(this, price -> {
            binding.tvPrice.setText(price.getCurrencySymbol() + price.getTotalPriceYuan());
            order = new OrderCommonBean();
            order.setType(11);
            // The name joins the SKU name, the package period and the name of its unit.
            order.setName(sku.getSkuName() + " " + selectedPackage.getPeriod() + FormatUtils.getPeriodUnitName(selectedPackage.getPeriodUnit()));
            order.setNum(num);
            order.setMoney(Double.parseDouble(price.getTotalPriceYuan()));
            order.setSymbol(price.getCurrencySymbol());
            order.setLevel(sku.getLevel());
            order.setProductCode(productCode);
            order.setSkuCode(sku.getSkuCode());
            order.setPackageCode(selectedPackage.getCode());
        });
    }

    @Override
    public void initViews() {
        packageAdapter = new PhoneVipAdapter();
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recyclerView.setAdapter(packageAdapter);
        packageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Marks the tapped row in the adapter before the price is asked for.
                packageAdapter.setDefaultPosition(position);
                selectedPackage = packageAdapter.getData().get(position);
                calculate();
            }
        });
        binding.rgSku.setOnCheckedChangeListener((group, checkedId) -> {
            // The tag was set as an Integer index in the skuResourceList observer.
            sku = skus.get((int) group.findViewById(checkedId).getTag());
            viewModel.loadContainerPackages(sku.getSkuCode());
        });
        binding.llNum.setOnClickListener(new SafeClickListener(v -> {
            // A SKU the server has none of left gets the out-of-stock notice instead of the editor.
            if (sku.getSaleStock() < 1) {
                DialogManager.getInstance().showInsufficientInventoryDialog(this, sku.getSkuName(), null);
                return;
            }
            // The dialog starts from the current quantity and is bounded by the SKU's sale stock;
            // a confirmed number reprices at once.
            new EditNumDialog(this, String.valueOf(num), sku.getSaleStock(), buyNum -> {
                num = buyNum;
                binding.tvNum.setText(String.valueOf(num));
                calculate();
            }).show();
        }));
        binding.tvBuy.setOnClickListener(new SafeClickListener(v -> {
            // Stock is checked again at purchase: for example, a stock of 2 with num 3 shows the
            // notice instead of paying.
            if (sku.getSaleStock() < num) {
                DialogManager.getInstance().showInsufficientInventoryDialog(this, sku.getSkuName(), null);
            } else if (order != null) {
                ARouter.getInstance().build("/cloudphonebuy/activity/PayOrderActivity").withSerializable("order_common", order).navigation();
            }
        }));
    }

    @Override
    public void initData() {
        viewModel.loadNoExpireSkuResources();
    }

    public void calculate() {
        // Clearing the order first keeps Buy from paying a price that no longer matches the
        // choices.
        order = null;
        binding.tvPrice.setText("");
        if (selectedPackage != null) {
            viewModel.calculatePrice(productCode, sku.getSkuCode(), selectedPackage.getCode(), num);
        }
    }
}
