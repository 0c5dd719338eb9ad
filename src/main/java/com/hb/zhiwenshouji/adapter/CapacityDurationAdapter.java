/*
 * Binds one duration choice for a container package. The default-flagged item gets a primary
 * stroke and a visible selected marker. The text is the period plus a unit name from FormatUtils,
 * and an optional tag is shown only when it is non-empty.
 */
package com.hb.zhiwenshouji.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.common.cloudphonebuy.ContainerPackageVoItem;

import util.FormatUtils;

public class CapacityDurationAdapter extends BaseQuickAdapter<ContainerPackageVoItem, BaseViewHolder> {

    public CapacityDurationAdapter() {
        super(R.layout.adapter_capacity_duration);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, ContainerPackageVoItem item) {
        TextView tvDuration = baseViewHolder.findView(R.id.tvDuration);
        TextView tvIsSelected = baseViewHolder.findView(R.id.tvIsSelected);


        if (item.isDefaultFlag()) {
            tvDuration.setBackground(getContext().getDrawable(R.drawable.bg_radius_8dp_stroke_primary));
            tvIsSelected.setVisibility(View.VISIBLE);
        } else {
            tvDuration.setBackground(getContext().getDrawable(R.drawable.bg_radius_8dp_backgroud));
            tvIsSelected.setVisibility(View.GONE);
        }

        String formatPeriodUnit = FormatUtils.getPeriodUnitName(item.getPeriodUnit());
        // The duration text is the period followed directly by the unit name, with no space
        // between them.
        baseViewHolder.setText(R.id.tvDuration, item.getPeriod() + formatPeriodUnit);

        TextView tvTag = baseViewHolder.findView(R.id.tvTag);
        // TextUtils.isEmpty treats null and "" alike, so both hide the tag. A null tag still sets
        // the text "null", but the view is gone by then.
        tvTag.setVisibility(TextUtils.isEmpty(item.getTag()) ? View.GONE : View.VISIBLE);
        tvTag.setText("" + item.getTag());

    }


}
