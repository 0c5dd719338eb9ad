/*
 * Binds a compact package row for the one-click purchase dialog, showing period and discount price
 * on backgrounds that alternate by position.
 */
package com.hb.zhiwenshouji.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.common.cloudphonebuy.PackageVOListBean;

public class BuyOneClickDeviceDialogAdapter extends BaseQuickAdapter<PackageVOListBean, BaseViewHolder> {
    public BuyOneClickDeviceDialogAdapter() {
        super(R.layout.item_buy_one_click_device_dialog);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, PackageVOListBean item) {
        TextView tvNum = baseViewHolder.getView(R.id.tvNum);
        TextView tvPrice = baseViewHolder.getView(R.id.tvPrice);
        LinearLayout llItem = baseViewHolder.getView(R.id.ll_item);
        // Layout position decides the background: positions 0, 2 and 4 get the white drawable, and
        // positions 1, 3 and 5 get the backgroud drawable, giving striped rows.
        if (baseViewHolder.getLayoutPosition() % 2 == 0) {
            llItem.setBackgroundResource(R.drawable.bg_radius_8dp_white);
        } else {
            llItem.setBackgroundResource(R.drawable.bg_radius_8dp_backgroud);
        }

        tvNum.setText(item.getPeriod() + "");
        // Symbol and price are joined as they are, without PriceFormatter, so the price shows in
        // its default string form.
        tvPrice.setText(item.getCurrencySymbol() + item.getDiscountPriceYuan());
    }
}
