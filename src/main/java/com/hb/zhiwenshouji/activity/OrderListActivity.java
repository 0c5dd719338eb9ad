/*
 * Shows a paged list of orders filtered by the checked status tab, with a detail panel laid over
 * it. The status tabs, load-more and every refresh all go through load, which records the
 * requested page in pageNo before the view model fetches it. When the page arrives, PageList.show
 * receives that same pageNo along with the rows and the total. Cancelling or reordering reloads
 * from page 1. Tapping a row fills the detail panel and shows it. Paying opens the returned URL in
 * an outside app.
 */
package com.hb.zhiwenshouji.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.adapter.OrderListAdapter;
import com.hb.zhiwenshouji.adapter.RenewOrderDetailAdapter;
import com.hb.zhiwenshouji.databinding.ActivityOrderListBinding;
import com.hb.zhiwenshouji.viewmodel.PayOrderViewModel;

import app.dialog.DialogManager;
import util.PageList;
import util.PriceFormatter;
import util.SafeClickListener;
import util.TimeFormatter;

/**
 * The team's orders by status, a page at a time: copy an order's number, cancel an unpaid one, buy
 * one again, pay one (its pay page opens outside the app); tapping an order shows its detail.
 */
@Route(path = "/cloudphonebuy/activity/OrderListActivity")
public class OrderListActivity extends BaseMVVMActivity<ActivityOrderListBinding, PayOrderViewModel> {
    /**
     * Rows asked for on every request, whatever the page.
     */
    private static final int PAGE_SIZE = 10;
    /** The status tabs: all, waiting for payment, paid, cancelled. */
    private static final int[] STATUSES = {0, 1, 2, 4};
    public OrderListAdapter orderAdapter;
    public RenewOrderDetailAdapter detailAdapter;
    /**
     * Status value sent with every load. Its Java default of 0 equals STATUSES[0], so the first
     * load, made before any tab is checked, asks for the all tab.
     */
    public int orderStatus;
    /**
     * Page last requested, not last received. The page observer hands it to PageList.show, so it
     * must be set before the request goes out, as load does.
     */
    public int pageNo = 1;

    @Override
    public PayOrderViewModel createViewModel(ViewModelProvider viewModelProvider) {
        return viewModelProvider.get(PayOrderViewModel.class);
    }

    @Override
    public ActivityOrderListBinding inflateBinding() {
        return ActivityOrderListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void observeViewModel() {
        // A page arrives only after load has set pageNo, so PageList.show is told which page these
        // rows are, together with the server's total.
        viewModel.pageOrders.observe(this, page -> PageList.show(orderAdapter, pageNo, page.getList(), page.getTotal()));
        viewModel.orderDetail.observe(this, detail -> {
            // The header line fills the buy_order_detail format with the order number, the
            // formatted creation time, and the currency symbol followed by the formatted amount.
            binding.tvDetail.setText(getString(R.string.buy_order_detail, detail.getOrderNo(),
                    TimeFormatter.formatTime(detail.getCreateTime()),
                    detail.getCurrencySymbol() + PriceFormatter.formatPrice(detail.getPayAmountYuan())));
            detailAdapter.setList(detail.getItems());
            binding.llDetail.setVisibility(View.VISIBLE);
        });
        // After a cancel or a reorder the list starts over at page 1 under the current tab, so no
        // later pages loaded before the change stay on screen.
        viewModel.cancelResult.observe(this, result -> load(1));
        viewModel.reOrder.observe(this, result -> load(1));
        viewModel.payUrl.observe(this, url -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))));
    }

    @Override
    public void initViews() {
        orderAdapter = new OrderListAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(orderAdapter);
        // Asks for the page after the last one requested. For example, after pages 1 and 2, pageNo
        // is 2 and this asks for page 3.
        orderAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> load(pageNo + 1));
        orderAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The detail is fetched by the tapped row's order number. The panel only becomes
                // visible once orderDetail delivers.
                viewModel.showOrderDetail(orderAdapter.getData().get(position).getOrderNo());
            }
        });
        // Action type 1 reorders at once. Type 2 cancels only after the dialog is confirmed. Any
        // other value requests the pay URL for that order.
        orderAdapter.setActionListener((actionType, orderIndex, entity) -> {
            if (actionType == 1) {
                viewModel.reorder(entity.getOrderNo());
            } else if (actionType == 2) {
                DialogManager.getInstance().showCancelOrderDialog(this, entity.getOrderNo(), () -> viewModel.cancelOrder(entity.getOrderNo()));
            } else {
                viewModel.loadPayUrl(entity.getOrderNo());
            }
        });
        binding.rgStatus.setOnCheckedChangeListener((group, checkedId) -> {
            // The checked button's position among the group's children picks the status, so the
            // buttons must stay in the same order as STATUSES. For example, the third child gives
            // STATUSES[2], which is 2.
            orderStatus = STATUSES[group.indexOfChild(group.findViewById(checkedId))];
            load(1);
        });
        detailAdapter = new RenewOrderDetailAdapter();
        binding.rvDetail.setLayoutManager(new LinearLayoutManager(this));
        binding.rvDetail.setAdapter(detailAdapter);
        // Closing only hides the panel. The detail rows stay in detailAdapter until the next
        // detail replaces them.
        binding.tvDetailClose.setOnClickListener(new SafeClickListener(v -> binding.llDetail.setVisibility(View.GONE)));
    }

    @Override
    public void initData() {
        load(1);
    }

    /**
     * Keeps pageNo and the request in step. Passing 1 starts the list over under the current
     * status.
     */
    public void load(int page) {
        pageNo = page;
        viewModel.loadPageOrders(orderStatus, page, PAGE_SIZE);
    }
}
