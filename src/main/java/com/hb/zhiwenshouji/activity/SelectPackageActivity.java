/*
 * Loads the packages of the phone's SKU and passes the default one to choose(). Each choice builds
 * a fresh single-phone renewal order and asks the server for its price. The renewPrice observer
 * writes the money and currency symbol into that order, and Renew goes to payment only once the
 * symbol is set, that is, after a price has arrived for the current order.
 */
package com.hb.zhiwenshouji.activity;

import androidx.core.text.HtmlCompat;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.common.cloudphonebuy.OrderCommonBean;
import com.hb.common.cloudphonebuy.PackageVOListBean;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.RenewalPriceBean;
import com.hb.zhiwenshouji.databinding.ActivitySelectPackageBinding;
import com.hb.zhiwenshouji.viewmodel.PhoneVipViewModel;
import com.hjq.toast.Toaster;

import app.dialog.SelectPackageDialog;
import util.FormatUtils;
import util.SafeClickListener;

import java.util.Collections;
import java.util.List;

/**
 * Renews one phone (the "select_package" extra) with a package of its SKU, priced by the server.
 */
@Route(path = "/cloudphonebuy/activity/SelectPackageActivity")
public class SelectPackageActivity extends BaseMVVMActivity<ActivitySelectPackageBinding, PhoneVipViewModel> {
    public ContainerBean container;
    /**
     * Taken from the package result and used by choose(), so it is set before any default package
     * is chosen.
     */
    public String skuCode;
    /**
     * Null until the packages load; until then a tap on the package row does nothing.
     */
    public List<PackageVOListBean> packages;
    public OrderCommonBean order;

    @Override
    public PhoneVipViewModel createViewModel(ViewModelProvider viewModelProvider) {
        return viewModelProvider.get(PhoneVipViewModel.class);
    }

    @Override
    public ActivitySelectPackageBinding inflateBinding() {
        return ActivitySelectPackageBinding.inflate(getLayoutInflater());
    }

    @Override
    public void observeViewModel() {
        viewModel.packageResult.observe(this, result -> {
            skuCode = result.getSkuCode();
            packages = result.getPackageVOList();
            // Each package flagged as default goes through choose(), so with several flagged ones
            // the last becomes the order.
            for (PackageVOListBean item : packages) {
                if (item.isDefaultFlag()) {
                    choose(item);
                }
            }
        });
        viewModel.renewPrice.observe(this, price -> {
            binding.tvPrice.setText(price.getCurrencySymbol() + price.getTotalPriceYuan());
            // Fills the order made by the latest choose(); each choose() replaces that order, so a
            // new choice starts without a price.
            order.setMoney(Double.parseDouble(price.getTotalPriceYuan()));
            order.setSymbol(price.getCurrencySymbol());
        });
        viewModel.renewError.observe(this, Toaster::show);
    }

    @Override
    public void initViews() {
        container = (ContainerBean) getIntent().getSerializableExtra("select_package");
        binding.tvName.setText(container.getCtrRemark() + "  ID：" + container.getCtrAlias());
        binding.tvExpire.setText(HtmlCompat.fromHtml(FormatUtils.formatExpireTime(container.getExpire(), this), HtmlCompat.FROM_HTML_MODE_LEGACY));
        binding.llPackage.setOnClickListener(new SafeClickListener(v -> {
            if (packages != null) {
                new SelectPackageDialog(this, packages, this::choose).show();
            }
        }));
        binding.tvRenew.setOnClickListener(new SafeClickListener(v -> {
            // A null symbol means no price has come back for the current order yet.
            if (order == null || order.getSymbol() == null) {
                Toaster.show(getString(R.string.please_choose_a_package));
            } else {
                ARouter.getInstance().build("/cloudphonebuy/activity/PayOrderActivity").withSerializable("order_common", order).navigation();
            }
        }));
    }

    @Override
    public void initData() {
        viewModel.loadContainerPackages(container.getAliasCode());
    }

    public void choose(PackageVOListBean item) {
        // The period number followed by the name of its unit, used both on the package row and in
        // the order name.
        String period = item.getPeriod() + FormatUtils.getPeriodUnitName(item.getPeriodUnit());
        binding.tvPackage.setText(period);
        binding.tvPrice.setText("");
        order = new OrderCommonBean();
        order.setType(12);
        order.setName(getString(R.string.cphonebuy_phone_renew) + " " + container.getCtrAlias() + " " + period);
        order.setNum(1);
        // A single renewal entry: this phone's sid under skuCode with the chosen package code,
        // which is also what gets priced.
        order.setRenewalPriceBeans(Collections.singletonList(new RenewalPriceBean(skuCode, item.getCode(), Collections.singletonList(container.getSid()))));
        viewModel.calculateRenewalPrice(order.getRenewalPriceBeans());
    }
}
