/*
 * Lists AreaBean options as bordered cards. The selected card gets a primary-colour stroke and a
 * visible tv_select mark, and the others get a plain border with the mark hidden. selectItem
 * enforces single selection by rewriting every bean's flag and then refreshing the whole list.
 */
package com.hb.zhiwenshouji.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.cloudphonebuy.AreaBean;

public class PayTypeFilterAdapter extends BaseQuickAdapter<AreaBean, BaseViewHolder> {

    @Override
    public void convert(@NonNull BaseViewHolder holder, AreaBean item) {
        TextView select = holder.getView(R.id.tv_select);
        FrameLayout payType = holder.getView(R.id.fl_pay_type);
        // Both branches set the background and the mark's visibility, so a recycled card never
        // keeps the highlight of its previous item.
        if (item.isSelect()) {
            payType.setBackgroundResource(R.drawable.bg_radius_8dp_stroke_primary);
            select.setVisibility(View.VISIBLE);
        } else {
            payType.setBackgroundResource(R.drawable.bg_radius_8dp_stroke_border);
            select.setVisibility(View.GONE);
        }
        holder.setText(R.id.tvName, item.getName());
    }

    /**
     * 选择指定项的方法
     *
     * @param position 选择的项的索引
     */
    public void selectItem(int position) {
        // After the loop, at most one bean is selected. With three items, position 2 yields false,
        // false, true. With position 3, or any out-of-range index, every item is deselected. The
        // full refresh makes each card redraw its border.
        for (int i = 0; i < getData().size(); i++) {
            if (i == position) {
                getData().get(i).setSelect(true);
            } else {
                getData().get(i).setSelect(false);
            }
        }
        notifyDataSetChanged();
    }
    public PayTypeFilterAdapter() {
        super(R.layout.item_pay_type_filter);
    }


}
