/*
 * Puts each CopyBean's content into text1 of the platform's simple_list_item_1 row. The copy time
 * is kept in the bean but not shown.
 */
package com.hb.zhiwenshouji.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.bean.castscreen.CopyBean;

/**
 * The clipboard history, one text a row.
 */
public class CopyAdapter extends BaseQuickAdapter<CopyBean, BaseViewHolder> {
    public CopyAdapter() {
        super(android.R.layout.simple_list_item_1);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CopyBean item) {
        helper.setText(android.R.id.text1, item.getContent());
    }
}
