/*
 * Lists group tree entries, each showing the group's name and the number of containers it holds.
 */
package com.hb.zhiwenshouji.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.cloudphone.GroupTreeBean;

public class PhoneAllAdapter extends BaseQuickAdapter<GroupTreeBean, BaseViewHolder> {


    @Override
    public void convert(@NonNull BaseViewHolder holder, GroupTreeBean item) {
        TextView title = holder.getView(R.id.tv_group_title);
        TextView num = holder.getView(R.id.tv_num);
        title.setText(item.getName());
        // Prepending an empty string makes the count a CharSequence. TextView.setText given a bare
        // int would treat it as a string resource id instead.
        num.setText("" + item.getContainerCount());
    }

    public PhoneAllAdapter() {
        super(R.layout.item_phone_all);
    }
}
