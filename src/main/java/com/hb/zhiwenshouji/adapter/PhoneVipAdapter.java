/*
 * Binds PackageVOListBean rows as packages the user can buy. Each row shows a period title, the
 * current price, a struck-through original price, a per-unit price and a tag. The bean's default
 * flag marks the chosen package and decides between the highlighted and the plain backgrounds.
 * setDefaultPosition moves that flag so only one row is marked. getUnitName supplies the unit word
 * for the per-unit price.
 */
package com.hb.zhiwenshouji.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.common.cloudphonebuy.PackageVOListBean;

import util.FormatUtils;
import util.PriceFormatter;

public class PhoneVipAdapter extends BaseQuickAdapter<PackageVOListBean, BaseViewHolder> {

    public PhoneVipAdapter() {
        super(R.layout.item_phone_vip);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, PackageVOListBean item) {
        Context context = helper.itemView.getContext();
        LinearLayout tagLayout = helper.findView(R.id.tagLayout);
        LinearLayout ll_item = helper.findView(R.id.ll_item);
        LinearLayout ll_item_bottom = helper.findView(R.id.ll_item_bottom);
        TextView tv_money_type = helper.findView(R.id.tv_money_type);
        TextView tv_price = helper.findView(R.id.tv_price);
        TextView tv_original_price_type = helper.findView(R.id.tv_original_price_type);
        TextView tv_original_price = helper.findView(R.id.tv_original_price);
        TextView tv_approach = helper.findView(R.id.tv_approach);
        TextView tv_price_day = helper.findView(R.id.tv_price_day);
        TextView tv_price_day_unit = helper.findView(R.id.tv_price_day_unit);

        // The flag is added with OR, so existing paint flags are kept, and binding the same row
        // again changes nothing.
        tv_original_price_type.setPaintFlags(tv_original_price_type.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tv_original_price.setPaintFlags(tv_original_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // Both branches set both backgrounds, so a recycled row never keeps the previous package's
        // highlight.
        if (item.isDefaultFlag()) {
            tagLayout.setBackgroundResource(R.drawable.bg_radius_8dp_tag_select);
            ll_item.setBackgroundResource(R.drawable.bg_radius_8dp_stroke_background_primary);
        } else {
            tagLayout.setBackgroundResource(R.drawable.bg_radius_8dp_tag_unselect);
            ll_item.setBackgroundResource(R.drawable.bg_radius_8dp_stroke_border_white);
        }

        // The colors are set on every bind, so each row ends up with the same color scheme
        // whatever it showed before it was recycled.
        tv_money_type.setTextColor(context.getResources().getColor(R.color.color_money));
        tv_price.setTextColor(context.getResources().getColor(R.color.color_money));
        tv_original_price_type.setTextColor(context.getResources().getColor(R.color.color_content));
        tv_original_price.setTextColor(context.getResources().getColor(R.color.color_content));
        tv_approach.setTextColor(context.getResources().getColor(R.color.color_content));
        tv_price_day.setTextColor(context.getResources().getColor(R.color.color_content));
        tv_price_day_unit.setTextColor(context.getResources().getColor(R.color.color_content));

        // The title takes its unit name from FormatUtils, while the per-unit price below uses this
        // class's own getUnitName.
        helper.setText(R.id.tvName, item.getPeriod() + FormatUtils.getPeriodUnitName(item.getPeriodUnit()));

        tv_money_type.setText(item.getCurrencySymbol());
        tv_price.setText(PriceFormatter.formatPrice(item.getPackagePrice()));
        // The original price text is ":" followed by the currency symbol and the formatted price,
        // and it is drawn struck through by the paint flag set above.
        helper.setText(R.id.tv_original_price, ":" + item.getCurrencySymbol() + PriceFormatter.formatPrice(item.getOriginalPrice()));
        helper.setText(R.id.tv_price_day, PriceFormatter.formatPrice(item.getDiscountPrice()));
        // For example, currency unit "X" with periodUnit 3 gives "X/" followed by the day string;
        // a unit code that has no mapping gives just "X/".
        String priceUnit = item.getCurrencyUnit() + "/" + getUnitName(item.getPeriodUnit());
        helper.setText(R.id.tv_price_day_unit, priceUnit);
        helper.setText(R.id.tvTag, item.getTag());
    }

    /**
     * Maps a period unit code from 1 to 6 to its localized string using the adapter's context. Any
     * other code falls through the switch and returns an empty string.
     */
    public final String getUnitName(int periodUnit) {
        String unitStr = "";
        switch (periodUnit) {
            case 1://"1=分钟"
                unitStr = getContext().getString(R.string.minute);
                break;
            case 2://"2=小时"
                unitStr = getContext().getString(R.string.hour);
                break;
            case 3://"3=天"
                unitStr = getContext().getString(R.string.day);
                break;
            case 4://"4=月"
                unitStr = getContext().getString(R.string.month);
                break;
            case 5://"5=年"
                unitStr = getContext().getString(R.string.year);
                break;
            case 6://"6=次数"
                unitStr = getContext().getString(R.string.number_of_times);
                break;
        }
        return unitStr;
    }

    /**
     * Sets the default flag on the item at selectPosition, clears it on all the others, then
     * rebinds all rows. With three items and selectPosition 1 the flags become false, true, false.
     * An out-of-range value such as -1 clears every flag.
     */
    public void setDefaultPosition(int selectPosition) {
        for (int i = 0; i < getData().size(); i++) {
            if (i == selectPosition) {
                getData().get(i).setDefaultFlag(true);
            } else {
                getData().get(i).setDefaultFlag(false);
            }
        }
        notifyDataSetChanged();
    }
}
