/*
 * Reads an order summary from the intent, then loads areas. The first area is chosen without a
 * tap, and choosing an area loads its pay ways into the list. The Pay button needs a selected pay
 * way and a ticked agreement, or acceptance through the agreement dialog, before it creates the
 * order. The create call is picked by the order type, and either created-order stream leads to
 * loadPayUrl. When the URL arrives it is opened outside the app and this screen finishes.
 */
package com.hb.zhiwenshouji.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.common.cloudphonebuy.OrderCommonBean;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.adapter.PayTypeAdapter;
import com.hb.zhiwenshouji.bean.cloudphonebuy.AreaBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.OrderCreateBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.PayWayBean;
import com.hb.zhiwenshouji.databinding.ActivityPayOrderBinding;
import com.hb.zhiwenshouji.viewmodel.PayOrderViewModel;
import com.hjq.toast.Toaster;

import app.dialog.AgreementTipDialog;
import app.dialog.PayTypeFilterDialog;
import util.PriceFormatter;
import util.SafeClickListener;

import java.util.List;

/**
 * Pays for what the buy, renew, upgrade and one-click screens put together (the "order_common"
 * extra): an area and one of its pay ways, the purchase agreement, then the order by its type (11
 * and 31 a product, 12 a renewal, 17 an upgrade, 61 and 62 a cloud drive expansion and its renewal) and its pay page, which opens outside the app.
 */
@Route(path = "/cloudphonebuy/activity/PayOrderActivity")
public class PayOrderActivity extends BaseMVVMActivity<ActivityPayOrderBinding, PayOrderViewModel> {
    /**
     * Set from the intent in initViews. Every later step reads its type, codes, quantity and
     * amount from here.
     */
    public OrderCommonBean order;
    /**
     * Null until the first areas response, and the area row ignores taps until then. chooseArea
     * sets the select flags on these same objects, which are also what the filter dialog receives.
     */
    public List<AreaBean> areas;
    public PayTypeAdapter payTypeAdapter;

    @Override
    public PayOrderViewModel createViewModel(ViewModelProvider viewModelProvider) {
        return viewModelProvider.get(PayOrderViewModel.class);
    }

    @Override
    public ActivityPayOrderBinding inflateBinding() {
        return ActivityPayOrderBinding.inflate(getLayoutInflater());
    }

    @Override
    public void observeViewModel() {
        viewModel.areas.observe(this, list -> {
            areas = list;
            // An empty list chooses nothing, so no pay ways are loaded and the Pay button keeps
            // asking for a pay way.
            if (!list.isEmpty()) {
                chooseArea(list.get(0));
            }
        });
        viewModel.payWays.observe(this, list -> payTypeAdapter.setList(list));
        // Both create-result streams end in pay, so whichever stream a create call answers on, its
        // order number goes on to the pay URL request.
        viewModel.createdOrder.observe(this, this::pay);
        viewModel.orderCreateResult.observe(this, this::pay);
        viewModel.payUrl.observe(this, url -> {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            // The screen finishes once the pay page is handed off, so coming back from the outside
            // app returns to the screen before this one.
            finish();
        });
    }

    @Override
    public void initViews() {
        // The launching screen must put an OrderCommonBean under "order_common"; everything below
        // reads it.
        order = (OrderCommonBean) getIntent().getSerializableExtra("order_common");
        binding.tvName.setText(order.getName());
        // For example, a quantity of 3 shows as "x3".
        binding.tvNum.setText("x" + order.getNum());
        binding.tvMoney.setText(order.getSymbol() + PriceFormatter.formatPrice(order.getMoney()));
        payTypeAdapter = new PayTypeAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(payTypeAdapter);
        payTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Selection lives in each PayWayBean's select flag, which selectedPayWay reads
                // back at pay time.
                payTypeAdapter.selectItem(position);
            }
        });
        binding.llArea.setOnClickListener(new SafeClickListener(v -> {
            // Nothing to filter until areas has arrived.
            if (areas == null) {
                return;
            }
            PayTypeFilterDialog dialog = new PayTypeFilterDialog(this);
            dialog.setAreaList(areas);
            dialog.setResultListener(area -> {
                // A null result leaves the current area as it is. A chosen area re-marks the list
                // and reloads the pay ways.
                if (area != null) {
                    chooseArea(area);
                }
            });
            dialog.show();
        }));
        // The view's selected state is the only record that the agreement was accepted.
        binding.ivAgree.setOnClickListener(v -> v.setSelected(!v.isSelected()));
        binding.tvAgreement.setOnClickListener(new SafeClickListener(v ->
                ARouter.getInstance().build("/mine/setting/activity/AgreementActivity").withInt("agreement_type", 3).navigation()));
        binding.tvPay.setOnClickListener(new SafeClickListener(v -> {
            // Checks run in a fixed order: pay way first, then agreement. Accepting the tip dialog
            // both ticks the agreement and creates the order, so one tap finishes the flow.
            PayWayBean payWay = selectedPayWay();
            if (payWay == null) {
                Toaster.show(getString(R.string.buy_choose_pay_way));
            } else if (!binding.ivAgree.isSelected()) {
                new AgreementTipDialog(this, 3, () -> {
                    binding.ivAgree.setSelected(true);
                    createOrder(payWay);
                }).show();
            } else {
                createOrder(payWay);
            }
        }));
    }

    @Override
    public void initData() {
        viewModel.loadAreas();
    }

    /**
     * Marks only the given object as selected, comparing by reference, so area must be one of the
     * objects in areas. Then it shows the area's name and asks for that area's pay ways, which
     * replace the list.
     */
    public void chooseArea(AreaBean area) {
        for (AreaBean item : areas) {
            item.setSelect(item == area);
        }
        binding.tvArea.setText(area.getName());
        viewModel.loadPayWays(area.getCode());
    }

    /**
     * Returns the first pay way whose flag is set, or null when none is. A null result stops the
     * Pay button with a toast.
     */
    public PayWayBean selectedPayWay() {
        for (PayWayBean item : payTypeAdapter.getData()) {
            if (item.isSelect()) {
                return item;
            }
        }
        return null;
    }

    public void createOrder(PayWayBean payWay) {
        // Type 12 sends the renewal price beans, 17 the sku groups, and 61 and 62 the cloud disk
        // history sid with sku and package codes. Every other type goes to createProductOrder with
        // the product code and quantity. All of them pass the pay way's pay and provider codes.
        switch (order.getType()) {
            case 12:
                viewModel.createRenewalOrder(payWay.getPayCode(), payWay.getProviderCode(), order.getRenewalPriceBeans());
                break;
            case 17:
                viewModel.createOrderWithGroups(payWay.getPayCode(), payWay.getProviderCode(), order.getSkuGroupsBeanList());
                break;
            case 61:
            case 62:
                viewModel.createOrder(payWay.getPayCode(), payWay.getProviderCode(), order.getCloudDiskHistorySid(),
                        order.getSkuCode(), order.getPackageCode());
                break;
            default:
                viewModel.createProductOrder(payWay.getPayCode(), payWay.getProviderCode(), order.getProductCode(),
                        order.getSkuCode(), order.getPackageCode(), order.getNum());
                break;
        }
    }

    /**
     * Only the created order's number is used; the URL reply then opens the pay page and finishes.
     */
    public void pay(OrderCreateBean created) {
        viewModel.loadPayUrl(created.getOrderNo());
    }
}
