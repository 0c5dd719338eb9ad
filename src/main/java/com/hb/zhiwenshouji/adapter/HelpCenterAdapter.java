/*
 * Holds help center groups with a single row layout; convert binds nothing, so each row shows only
 * what the layout itself defines.
 */
package com.hb.zhiwenshouji.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.mine.help.HelpCenterBean;

public class HelpCenterAdapter
        extends BaseQuickAdapter<HelpCenterBean, BaseViewHolder> {
    public HelpCenterAdapter() {
        super(R.layout.adapter_help_center);
    }


    @Override
    public void convert(@NonNull BaseViewHolder holder, HelpCenterBean data) {
    }


}
