/*
 * Fills one row per renewal package with two texts. The name is the period number followed by the
 * unit name that FormatUtils gives for periodUnit. The price is the currency symbol followed by
 * PriceFormatter's form of the package price.
 */
package com.hb.zhiwenshouji.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.common.cloudphonebuy.PackageVOListBean;
import com.hb.zhiwenshouji.R;

import util.FormatUtils;
import util.PriceFormatter;

/**
 * Renewal durations: each package's period with its unit, and its price.
 */
public class RenewSelectDurationAdapter extends BaseQuickAdapter<PackageVOListBean, BaseViewHolder> {

    public RenewSelectDurationAdapter() {
        super(R.layout.item_renew_select_duration);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, PackageVOListBean item) {
        holder.setText(R.id.tvName, item.getPeriod() + FormatUtils.getPeriodUnitName(item.getPeriodUnit()));
        holder.setText(R.id.tvPrice, item.getCurrencySymbol() + PriceFormatter.formatPrice(item.getPackagePrice()));
    }
}
