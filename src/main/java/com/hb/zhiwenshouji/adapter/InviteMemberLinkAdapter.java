/*
 * Binds invite link strings with one row layout; convert sets nothing, so each row shows only what
 * the layout itself defines.
 */
package com.hb.zhiwenshouji.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;

public class InviteMemberLinkAdapter
        extends BaseQuickAdapter<String, BaseViewHolder> {
    public InviteMemberLinkAdapter() {
        super(R.layout.adapter_invite_member_link);
    }


    @Override
    public void convert(@NonNull BaseViewHolder holder, String data) {

    }
}
