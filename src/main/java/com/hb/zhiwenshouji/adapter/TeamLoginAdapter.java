/*
 * Binds each team's name, its ID, and its phone count into the row. The count is prefixed by the
 * cloud-phone label and the same full-width colon the ID uses.
 */
package com.hb.zhiwenshouji.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.login.TeamListBean;

/**
 * One team row of the team-login dialog, laid out like the dialog's root-team header.
 */
public class TeamLoginAdapter extends BaseQuickAdapter<TeamListBean, BaseViewHolder> {
    public TeamLoginAdapter() {
        super(R.layout.adapter_team_login);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, TeamListBean item) {
        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_id, "ID：" + item.getTeamId());
        holder.setText(R.id.tv_phone, getContext().getString(R.string.cloud_phone) + "：" + item.getContainerCount());
        // The last-login hint shows only when lastLoginFlag is 1; any other value hides it.
        holder.setGone(R.id.tv_login_tip, item.getLastLoginFlag() != 1);
    }
}
