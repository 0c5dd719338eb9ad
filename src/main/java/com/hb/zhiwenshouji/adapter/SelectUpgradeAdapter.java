/*
 * Binds SkuResourceListBean rows for choosing an upgrade. Each row shows a level badge, the SKU
 * name, a hardware summary, a discounted price per unit and a tip label. The first row is labeled
 * as the current version and every later row as an upgrade, so the label follows list position,
 * not a bean field. The selection is stored in the beans, and setSelectedPosition makes it a
 * single choice.
 */
package com.hb.zhiwenshouji.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.common.bean.cloudphone.SkuResourceListBean;
import com.hb.zhiwenshouji.weight.VipLevelView;

import util.FormatUtils;
import util.PriceFormatter;

public class SelectUpgradeAdapter extends BaseQuickAdapter<SkuResourceListBean, BaseViewHolder> {


    public SelectUpgradeAdapter() {
        super(R.layout.item_select_upgrade);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, SkuResourceListBean item) {
        Context context = holder.itemView.getContext();
        FrameLayout flItemBg = holder.getView(R.id.fl_item);
        TextView tvYes = holder.getView(R.id.tv_yes);
        VipLevelView vipLayout = holder.findView(R.id.vipView);
        vipLayout.updateLevel(item.getLevel(), item.getAliasCode());

        TextView tvSkuName = holder.getView(R.id.tv_sku_name);
        TextView tvTip = holder.getView(R.id.tv_tip);
        TextView tvContent = holder.getView(R.id.tv_content);
        TextView tvUnitUp = holder.getView(R.id.tvUnitUp);
        TextView tvPriceUp = holder.getView(R.id.tvPriceUp);
        TextView tvDayUp = holder.getView(R.id.tvDayUp);

        // INVISIBLE, unlike GONE, keeps the space of the check label, so the row reserves the same
        // space whether it is selected or not.
        if (item.isSelect()) {
            flItemBg.setBackgroundResource(R.drawable.bg_radius_8dp_stroke_background_primary);
            tvYes.setVisibility(View.VISIBLE);
        } else {
            flItemBg.setBackgroundResource(R.drawable.bg_radius_8dp_stroke_border);
            tvYes.setVisibility(View.INVISIBLE);
        }

        // The tip depends on the layout position, so row 0 always reads as the current version
        // whatever its bean holds.
        if (holder.getLayoutPosition() == 0) {
            tvTip.setText(context.getResources().getString(R.string.cphonebuy_current_version));
            tvTip.setTextColor(context.getResources().getColor(R.color.color_content));
            tvTip.setBackgroundResource(R.drawable.bg_radius_25dp_content_background);
        } else {
            tvTip.setText(context.getResources().getString(R.string.cphonebuy_upgrade));
            tvTip.setTextColor(context.getResources().getColor(R.color.color_white));
            tvTip.setBackgroundResource(R.drawable.bg_radius_25dp_primary_shadow);
        }

        tvSkuName.setText(item.getSkuName());
        // For example, cpu 8, ram 4 and storage 64 give "8" + core + cpu label + "/4G" + ram label
        // + "/64G" + rom label. Without extensions the content text is cleared.
        if (item.getExtensions() != null) {
            tvContent.setText(item.getExtensions().getCpu() + context.getResources().getString(R.string.cphonebuy_core) +
                    context.getResources().getString(R.string.cphonebuy_run_cpu) +
                    "/" + item.getExtensions().getRam() + "G" +
                    context.getResources().getString(R.string.cphonebuy_run_ram) +
                    "/" + item.getExtensions().getStorage() + "G" +
                    context.getResources().getString(R.string.cphonebuy_run_rom));
        } else {
            tvContent.setText("");
        }

        tvUnitUp.setText(item.getCurrencySymbol());
        tvPriceUp.setText(PriceFormatter.formatPrice(item.getDiscountPrice()));
        // The unit after the price is always the name FormatUtils gives for code 3, and it is
        // never read from the bean.
        tvDayUp.setText("/" + FormatUtils.getPeriodUnitName(3));
    }


    /**
     * Makes the selection a single choice: the item at position is selected, every other item is
     * cleared, and all rows are rebound. With four items and position 2 the flags become false,
     * false, true, false. A position outside the list clears them all.
     */
    public void setSelectedPosition(int position) {
        for (int i = 0; i < getData().size(); i++) {
            if (i == position) {
                getData().get(i).setSelect(true);
            } else {
                getData().get(i).setSelect(false);
            }
        }
        notifyDataSetChanged();
    }
}
