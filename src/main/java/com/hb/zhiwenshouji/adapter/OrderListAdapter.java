/*
 * Shows a paged list of orders in which each PageOrderBean's item type picks one of three layouts.
 * convert fills the order number, a title chosen by type, device and level details for type 11,
 * currency and amounts, and a status label, then shows the again, cancel and pay buttons according
 * to the order status. Taps on those buttons become OnActionListener calls carrying an action code
 * and the item's current position. A tap on the order number copies it to the clipboard. Until a
 * listener is set, the button taps do nothing.
 */
package com.hb.zhiwenshouji.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.common.cloudphonebuy.ExtensionBean;
import com.hb.common.cloudphonebuy.PageOrderBean;
import com.hb.zhiwenshouji.weight.VipLevelView;
import com.hjq.toast.Toaster;

import util.FormatUtils;
import util.PriceFormatter;
import util.SafeClickListener;

import com.chad.library.adapter.base.module.LoadMoreModule;

public class OrderListAdapter extends BaseMultiItemQuickAdapter<PageOrderBean,
        BaseViewHolder> implements LoadMoreModule {

    /**
     * Public field that is also set by setActionListener. While it is null, the again, cancel and
     * pay handlers return without doing anything.
     */
    public OnActionListener actionListener;

    /**
     * 操作监听接口
     */
    public interface OnActionListener {
        /**
         * @param actionType 1:再来一单 2:取消订单 3:去支付
         * @param orderIndex 订单下标
         * @param entity     订单实体
         */
        void onAction(int actionType, int orderIndex, PageOrderBean entity);
    }

    /**
     * Registers the item types this adapter renders. Type 11 has its own layout, type 0 uses the
     * batch renew layout, and types 12, 17, 31, 61 and 62 all share the phone renew layout.
     */
    public OrderListAdapter() {
        super();
        // 订单类型
        addItemType(11, R.layout.adapter_order_list);
        addItemType(12, R.layout.adapter_order_phone_renew);
        addItemType(17, R.layout.adapter_order_phone_renew);
        addItemType(31, R.layout.adapter_order_phone_renew);
        addItemType(61, R.layout.adapter_order_phone_renew);
        addItemType(62, R.layout.adapter_order_phone_renew);
        addItemType(0, R.layout.adapter_batch_renew_order_list);
    }


    @Override
    public void convert(@NonNull BaseViewHolder holder, PageOrderBean item) {
        // 设置订单号
        TextView tvOrderNum = holder.findView(R.id.tvOrderNum);
        tvOrderNum.setText(item.getOrderNo());

        // The listener is replaced on every bind, so a recycled row copies the order number of the
        // item it currently shows.
        tvOrderNum.setOnClickListener(new SafeClickListener(view -> copyOrderNo(item, view)));


        // 设置订单类型
        TextView tvVipName = holder.findView(R.id.tvVipName);

        // For types 0 and 11 the title is the SKU name, a space, the period, and the unit name
        // appended with no space in between. For example, "Gold", 3 and a unit name of "M" give
        // "Gold 3M". Types 12 and 17 switch to their batch string when num is above 1. Types 31,
        // 61 and 62 use fixed strings, with 61 and 62 adding the SKU name. Any other type leaves
        // the text unchanged.
        switch (item.getItemType()) {
            case 0:
            case 11:
                tvVipName.setText(item.getSkuName() + " " + item.getPeriod() + FormatUtils.getPeriodUnitName(item.getUnit()));
                break;
            case 12:
                tvVipName.setText(item.getNum()>1?getContext().getString(R.string.cphonebuy_phone_renew_batch):getContext().getString(R.string.cphonebuy_phone_renew));
                break;
            case 31:
                tvVipName.setText(getContext().getString(R.string.cphone_one_click_purchase));
                break;
            case 17:
                tvVipName.setText(item.getNum()>1?getContext().getString(R.string.cphonebuy_phone_update_batch):getContext().getString(R.string.cphonebuy_phone_update));
                break;
            case 61:
                tvVipName.setText(getContext().getString(R.string.cloud_disk_expansion) + " " + item.getSkuName());
                break;
            case 62:
                tvVipName.setText(getContext().getString(R.string.cloud_drive_renew) + " " + item.getSkuName());
                break;
        }

        // 设置设备信息
        if (getItemViewType(getItemPosition(item)) == 11) {
            String hardware = getContext().getString(R.string.order_phone_hardware_info);
            ExtensionBean extensionInfo = item.getExtensionInfo();

            if (extensionInfo != null) {
                // The resource string receives CPU, RAM and storage, in that order, each converted
                // to a string first. Without extension info, only the product name and a trailing
                // space are shown.
                String hardwareInfo = String.format(hardware,
                        extensionInfo.getCpu() + "",
                        extensionInfo.getRam() + "",
                        extensionInfo.getStorage() + "");
                holder.setText(R.id.tvDeviceInfo, item.getItemProductName() + " " + hardwareInfo);
            } else {
                holder.setText(R.id.tvDeviceInfo, item.getItemProductName() + " ");
            }
            // 设置等级
            VipLevelView vipView = holder.findView(R.id.vipView);
            // The level arrives as a string. An empty or null value skips the badge update, and a
            // value that is not an integer makes parseInt throw NumberFormatException.
            if (!TextUtils.isEmpty(item.getLevel())) {
                vipView.updateLevel(Integer.parseInt(item.getLevel()), item.getAliasCode());
            }
        }

        // 设置第二个单位
        holder.setText(R.id.tvUnitTwo, item.getCurrencyName());

        // 设置金额
        holder.setText(R.id.tvAmount, PriceFormatter.formatPrice(item.getPayAmountYuan()));

        // 设置数量
        holder.setText(R.id.tvNumber, "x" + item.getNum());

        // 设置单位
        holder.setText(R.id.tvUnit, item.getCurrencyName());

        // 设置实付金额
        holder.setText(R.id.tvRealAmount, PriceFormatter.formatPrice(item.getPayAmountYuan()));

        String discount = getContext().getString(R.string.discount_amount);
        // 设置优惠金额
        holder.setText(R.id.tvDiscountAmount, String.format(discount, item.getCurrencyName() + PriceFormatter.formatPrice(item.getDiscountAmountYuan())));

        // 设置按钮点击事件
        TextView tvAgain = holder.findView(R.id.tvAgain);
        TextView tvCancel = holder.findView(R.id.tvCancel);
        TextView tvToPay = holder.findView(R.id.tvToPay);

        // 再来一单按钮显示逻辑
        tvAgain.setVisibility(item.getOrderStatus() == 1 || item.getItemType() == 17 ? View.GONE : View.VISIBLE);

        tvCancel.setVisibility(item.getOrderStatus() == 1 ? View.VISIBLE : View.GONE);
        tvToPay.setVisibility(item.getOrderStatus() == 1 ? View.VISIBLE : View.GONE);

        // 设置状态
        TextView tvStatus = holder.findView(R.id.tvStatus);
        // Statuses 1 to 5 each set their own label and colour. Any other status only sets the
        // colour to blue and keeps whatever text the view already held.
        switch (item.getOrderStatus()) {
            case 1: // 待支付
                tvStatus.setText(getContext().getString(R.string.waiting_for_payment));
                tvStatus.setTextColor(Color.parseColor("#18A234"));
                break;
            case 2: // 已支付
                tvStatus.setText(getContext().getString(R.string.paid));
                tvStatus.setTextColor(Color.parseColor("#377EF7"));
                break;
            case 3: // 已失败
                tvStatus.setText(getContext().getString(R.string.transaction_failed));
                tvStatus.setTextColor(Color.parseColor("#D40F0F"));
                break;
            case 4: // 已取消
                tvStatus.setText(getContext().getString(R.string.cancelled));
                tvStatus.setTextColor(Color.parseColor("#377EF7"));
                break;
            case 5:
                tvStatus.setText(getContext().getString(R.string.completed));
                tvStatus.setTextColor(Color.parseColor("#377EF7"));
                break;
            default:
                tvStatus.setTextColor(Color.parseColor("#377EF7"));
                break;
        }
        // These are reattached on each bind, so recycled rows act on the order they currently
        // show.
        tvAgain.setOnClickListener(new SafeClickListener(view -> onAgainClick(item, view)));
        tvCancel.setOnClickListener(new SafeClickListener(view -> onCancelClick(item, view)));
        tvToPay.setOnClickListener(new SafeClickListener(view -> onPayClick(item, view)));
    }

    /**
     * The order number is placed on the system clipboard as plain text with the clip label
     * "label", and a toast then confirms the copy.
     */
    public final void copyOrderNo(PageOrderBean item, View view) {
        ClipboardManager clipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("label", item.getOrderNo());
        clipboardManager.setPrimaryClip(clipData);
        Toaster.show(getContext().getString(R.string.the_order_number_has_been_copied));
    }

    /**
     * The "again", cancel and pay handlers send action codes 1, 2 and 3. Each looks up the item's
     * position at tap time, not at bind time, so the index matches the current data even if rows
     * were inserted or removed after binding.
     */
    public final void onAgainClick(PageOrderBean item, View view) {
        if (actionListener != null) {
            actionListener.onAction(1, getItemPosition(item), item);
        }
    }

    public final void onCancelClick(PageOrderBean item, View view) {
        if (actionListener != null) {
            actionListener.onAction(2, getItemPosition(item), item);
        }
    }

    public final void onPayClick(PageOrderBean item, View view) {
        if (actionListener != null) {
            actionListener.onAction(3, getItemPosition(item), item);
        }
    }

    /**
     * 设置操作监听
     */
    public void setActionListener(OnActionListener listener) {
        // A new listener replaces any earlier one. Passing null turns the button taps back into
        // no-ops.
        this.actionListener = listener;
    }
}
