/*
 * Renders each rejected code as one line, the code and its message joined by a colon. Both are
 * concatenated as they are, so a null code or message shows as the text null.
 */
package com.hb.zhiwenshouji.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.mine.CheckCreateCdkeyErrorBean;

/**
 * The codes that cannot be used, each with the reason.
 */
public class DialogCheckCdkeyErrorAdapter extends BaseQuickAdapter<CheckCreateCdkeyErrorBean, BaseViewHolder> {
    public DialogCheckCdkeyErrorAdapter() {
        super(R.layout.adapter_help_center_child);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CheckCreateCdkeyErrorBean item) {
        holder.setText(R.id.tv, item.getCdkey() + ": " + item.getErrorMsg());
    }
}
