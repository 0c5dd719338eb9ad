/*
 * Lists the questions in one help center group, one row per item, with the item's title set on the
 * layout's text view; HelpCenterGroupAdapter creates one of these for each group row it binds.
 */
package com.hb.zhiwenshouji.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.mine.help.HelpCenterItem;

public class HelpCenterChildAdapter
        extends BaseQuickAdapter<HelpCenterItem, BaseViewHolder> {
    public HelpCenterChildAdapter() {
        super(R.layout.adapter_help_center_child);
    }


    @Override
    public void convert(@NonNull BaseViewHolder holder, HelpCenterItem data) {

        holder.setText(R.id.tv, data.getTitle());


    }
}
