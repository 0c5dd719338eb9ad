/*
 * Binds a list of ContainerBean items to a grid in which each item's type picks its layout: phones
 * take one column, and every other type spans the whole row through the span size lookup set in
 * the constructor. convert fills a phone tile from the bean and sends its renew and more buttons
 * to whichever listeners are set when the click happens, while card rows only get their text. The
 * column count is shared state: setSpanCount stores it and rebinds every row, and convert reads it
 * both to size the screenshot and to decide whether the status line shows.
 */
package com.ixralia.cloudphone.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;

import util.FormatUtils;
import util.SafeClickListener;

/**
 * The home tab's grid, with load-more: the phones (item type 0: screenshot, name, id, status,
 * renew and the action sheet's button), and the cards that take a whole row: buy after the
 * phones (1), the new-user gift (2) and buy (3) when the team has none.
 */
public class CloudPhoneAdapter extends BaseMultiItemQuickAdapter<ContainerBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * The column count read by convert on every bind; change it through setSpanCount so that rows
     * already on screen are bound again with the new value.
     */
    public int spanCount;
    public OnPackageSelectListener packageSelectListener;
    public OnPhoneActionListener phoneActionListener;

    public CloudPhoneAdapter(int spanCount) {
        this.spanCount = spanCount;
        addItemType(0, R.layout.item_cloud_phone);
        addItemType(1, R.layout.item_cloud_phone_card);
        addItemType(2, R.layout.item_cloud_phone_card);
        addItemType(3, R.layout.item_cloud_phone_card);
        // Cards return the layout manager's own getSpanCount(), not the spanCount field, so a card
        // fills the full row even if the two counts disagree.
        setGridSpanSizeLookup((manager, viewType, position) -> viewType == 0 ? 1 : manager.getSpanCount());
    }

    /**
     * Tiles get smaller with more columns: from 4 on a row the status line is left out.
     */
    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
        notifyDataSetChanged();
    }

    public void setOnPackageSelectListener(OnPackageSelectListener listener) {
        this.packageSelectListener = listener;
    }

    public void setOnPhoneActionListener(OnPhoneActionListener listener) {
        this.phoneActionListener = listener;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ContainerBean item) {
        // Types 1, 2 and 3 share one card layout and differ only in text: type 2 shows the gift
        // with its period and unit name, while 1 and 3 both show the buy text.
        if (item.getItemType() != 0) {
            holder.setText(R.id.tvCard, item.getItemType() == 2
                    ? getContext().getString(R.string.cphone_new_user_gift, item.getPeriod(), FormatUtils.getPeriodUnitName(item.getUnit()))
                    : getContext().getString(R.string.cphone_buy_card));
            return;
        }
        ImageView ivScreen = holder.getView(R.id.ivScreen);
        // Splits 240dp of height among the columns: at density 3 with 2 columns the screenshot is
        // 3*240/2 = 360 px, and with 4 columns it is 180 px; the int cast drops any fraction.
        ivScreen.getLayoutParams().height = (int) (getContext().getResources().getDisplayMetrics().density * 240 / spanCount);
        Glide.with(ivScreen).load(item.getScreen()).into(ivScreen);
        holder.setText(R.id.tvName, item.getCtrRemark());
        holder.setText(R.id.tvId, "ID：" + item.getCtrAlias());
        // Only 7 reads as running and 1 as stopped; every other status value, including unknown
        // ones, shows as busy.
        int status = item.getStatus() == 7 ? R.string.cphone_status_running
                : item.getStatus() == 1 ? R.string.cphone_status_stopped : R.string.cphone_status_busy;
        TextView tvStatus = holder.getView(R.id.tvStatus);
        tvStatus.setText(status);
        // Only the running state gets the primary color; stopped and busy share the light text
        // color.
        tvStatus.setTextColor(getContext().getResources().getColor(item.getStatus() == 7 ? R.color.color_primary : R.color.color_text_light));
        holder.setGone(R.id.tvStatus, spanCount >= 4);
        // The listener fields are read when the click happens, not when the row is bound, so a
        // listener set after binding still receives clicks; while none is set, the click does
        // nothing.
        holder.getView(R.id.tvRenew).setOnClickListener(new SafeClickListener(v -> {
            if (packageSelectListener != null) {
                packageSelectListener.onPackageSelect(item);
            }
        }));
        holder.getView(R.id.ivMore).setOnClickListener(new SafeClickListener(v -> {
            if (phoneActionListener != null) {
                phoneActionListener.onPhoneAction(item);
            }
        }));
    }

    /** Renew this phone: choose its package. */
    public interface OnPackageSelectListener {
        void onPackageSelect(ContainerBean containerBean);
    }

    /** Open this phone's action sheet. */
    public interface OnPhoneActionListener {
        void onPhoneAction(ContainerBean containerBean);
    }
}
