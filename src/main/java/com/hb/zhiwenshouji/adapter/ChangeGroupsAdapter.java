/*
 * Binds one row of the change-groups list, showing the group's name and its container count.
 */
package com.hb.zhiwenshouji.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.cloudphone.GroupTreeBean;

public class ChangeGroupsAdapter extends BaseQuickAdapter<GroupTreeBean, BaseViewHolder> {
    public ChangeGroupsAdapter(){
        super(R.layout.item_change_groups);
    }
    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, GroupTreeBean item) {
        TextView tvName = baseViewHolder.getView(R.id.tv_name);
        TextView tvNum = baseViewHolder.getView(R.id.tv_num);
        tvName.setText(item.getName());
        // The count is turned into a String by concatenation, because setText with an int would
        // look it up as a string resource id.
        tvNum.setText(item.getContainerCount()+"");
    }


}
