/*
 * Renders each code waiting for confirmation as one line through CdKeyRecordAdapter.gives, in the
 * same row layout that the code records use.
 */
package com.hb.zhiwenshouji.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.mine.CheckCreateCdkeyBean;

/**
 * The codes to confirm: what each gives, and the phone it renews or is made from.
 */
public class DialogCheckCdkeyAdapter extends BaseQuickAdapter<CheckCreateCdkeyBean, BaseViewHolder> {
    public DialogCheckCdkeyAdapter() {
        super(R.layout.adapter_help_center_child);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CheckCreateCdkeyBean item) {
        // A null code stands for a code still to be made, so the fixed new-code text takes its
        // place as the name.
        String code = item.getCdkey() == null ? getContext().getString(R.string.cdkey_new) : item.getCdkey();
        String text = CdKeyRecordAdapter.gives(getContext(), code, item);
        // The phone part is appended only when an alias is present; without one the line is just
        // the gives text.
        holder.setText(R.id.tv, item.getCtrAlias() == null ? text : getContext().getString(R.string.cdkey_phone, text, item.getCtrAlias()));
    }
}
