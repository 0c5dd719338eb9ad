/*
 * Lists payment methods, each with a name, an image loaded by Glide and a selected or unselected
 * icon from the bean's flag. selectItem turns on one bean's flag, turns off every other, and
 * rebinds the whole list, so at most one method appears selected.
 */
package com.hb.zhiwenshouji.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.cloudphonebuy.PayWayBean;

public class PayTypeAdapter extends BaseQuickAdapter<PayWayBean, BaseViewHolder> {

    @Override
    public void convert(@NonNull BaseViewHolder holder, PayWayBean item) {
        ImageView select = holder.getView(R.id.ivSelect);
        select.setImageResource(item.isSelect() ? R.drawable.ic_common_file_selected : R.drawable.ic_mine_file_unselected);
        holder.setText(R.id.tvName, item.getName());
        ImageView icon = holder.findView(R.id.iv);
        // Glide loads the image asynchronously. Loading into the same ImageView again replaces any
        // earlier request, so a recycled row ends up with its current item's image.
        Glide.with(getContext()).load(item.getImage()).into(icon);
    }

    /**
     * 选择指定项的方法
     *
     * @param position 选择的项的索引
     */
    public void selectItem(int position) {
        // Only the bean at position is flagged. For example, position 1 in a list of three gives
        // false, true, false. A position outside the list, such as -1, clears every flag.
        // notifyDataSetChanged then rebinds all rows.
        for (int i = 0; i < getData().size(); i++) {
            if (i == position) {
                getData().get(i).setSelect(true);
            } else {
                getData().get(i).setSelect(false);
            }
        }
        notifyDataSetChanged();
    }

    public PayTypeAdapter() {
        super(R.layout.item_pay_type);
    }
}
