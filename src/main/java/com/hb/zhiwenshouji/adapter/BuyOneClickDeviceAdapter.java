/*
 * Binds one purchase package tile for buying a device in one click. The default-flagged package
 * gets the primary background and a visible selected marker, and the others get the plain
 * background. Each tile shows the period with a count label, the discount price formatted by
 * PriceFormatter, the currency symbol and the struck-through original price.
 */
package com.hb.zhiwenshouji.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.common.cloudphonebuy.PackageVOListBean;

import util.PriceFormatter;

public class BuyOneClickDeviceAdapter extends BaseQuickAdapter<PackageVOListBean, BaseViewHolder> {
    public BuyOneClickDeviceAdapter() {
        super(R.layout.item_buy_one_click_device);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, PackageVOListBean item) {
        Context context = baseViewHolder.itemView.getContext();
        TextView tvNum = baseViewHolder.getView(R.id.tvNum);
        TextView tvPrice = baseViewHolder.getView(R.id.tvPrice);
        TextView tvSelect = baseViewHolder.getView(R.id.tv_select);
        TextView tvUnit = baseViewHolder.getView(R.id.tvUnit);
        TextView tvPriceTwo = baseViewHolder.getView(R.id.tvPriceTwo);
        // The strike-through flag is OR-ed into the existing paint flags, so the other flags
        // already set on the view are kept.
        tvPriceTwo.setPaintFlags(tvPriceTwo.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        FrameLayout flPayType = baseViewHolder.getView(R.id.fl_pay_type);
        //是否被选中
        if (item.isDefaultFlag()) {
            flPayType.setBackgroundResource(R.drawable.bg_radius_8dp_background_primary);
            tvSelect.setVisibility(View.VISIBLE);
        } else {
            flPayType.setBackgroundResource(R.drawable.bg_radius_8dp_backgroud);
            tvSelect.setVisibility(View.GONE);
        }

        // The period is followed by the number_of_times string. For example, period 3 gives "3"
        // followed by that label.
        tvNum.setText(item.getPeriod() + context.getResources().getString(R.string.number_of_times));
        tvPrice.setText(PriceFormatter.formatPrice(item.getDiscountPriceYuan()));
        tvUnit.setText(":" + item.getCurrencySymbol());
        // The original price uses the same PriceFormatter as the discount price, behind its label,
        // a colon and the symbol.
        tvPriceTwo.setText(context.getResources().getString(R.string.cphonebuy_original_price) + ":" + item.getCurrencySymbol() + PriceFormatter.formatPrice(item.getOriginalPriceYuan()));
    }
}
