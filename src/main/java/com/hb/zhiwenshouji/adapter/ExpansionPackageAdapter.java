/*
 * Binds one capacity package option per row: the package name, a per-day favorable price and the
 * original price. A row selected on its bean gets a highlighted border and a selected tag.
 * Selection lives on the bean, so whoever changes it must refresh the row for the look to follow.
 */
package com.hb.zhiwenshouji.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.cloudphonebuy.ContainerSkuListItem;

import util.PriceFormatter;

public class ExpansionPackageAdapter extends BaseQuickAdapter<ContainerSkuListItem, BaseViewHolder> {

    public ExpansionPackageAdapter() {
        super(R.layout.adapter_expansion_package);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ContainerSkuListItem bean) {
        ConstraintLayout bgLayout = holder.findView(R.id.bgLayout);
        TextView tvIsSelected = holder.findView(R.id.tvIsSelected);
        // Both branches set the background and the tag visibility, so a recycled row never keeps
        // the look of the bean it showed before.
        if (bean.isSelected()) {
            bgLayout.setBackground(getContext().getDrawable(R.drawable.bg_radius_8dp_stroke_primary));
            tvIsSelected.setVisibility(View.VISIBLE);
        } else {
            bgLayout.setBackground(getContext().getDrawable(R.drawable.bg_radius_8dp_backgroud));
            tvIsSelected.setVisibility(View.GONE);
        }
        holder.setText(R.id.tvCapacity, bean.getSkuName());
        // Built as ≈, the currency symbol, PriceFormatter's text for the favorable price, a slash
        // and the R.string.day text. With symbol ¥ it reads ≈¥, then the formatted price, then the
        // slash and that string.
        String priceStr = "≈" + bean.getCurrencySymbol() + PriceFormatter.formatPrice(bean.getFavorablePrice()) + "/"
                + getContext().getString(R.string.day);
        holder.setText(R.id.tvPrice, priceStr);
        // The original price is prefixed by its label and a colon but, unlike the favorable price,
        // carries no currency symbol.
        holder.setText(R.id.tvOriginalPrice, getContext().getString(R.string.cphonebuy_original_price) + ":" + PriceFormatter.formatPrice(bean.getOriginalPrice()));
    }

}
