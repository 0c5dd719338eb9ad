/*
 * Team-list adapter that leaves the team operation to its caller. Each row shows the name, the ID
 * and an operate label chosen by rootFlag, and a tap on that label passes the row's team to the
 * single OnTeamOperateListener.
 */
package com.hb.zhiwenshouji.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.login.TeamListBean;

/**
 * One team of the team list, with the operation the user may do on it: rename the team they own
 * (rootFlag 1), leave any other.
 */
public class TeamChangeLoginAdapter extends BaseQuickAdapter<TeamListBean, BaseViewHolder> {
    /**
     * Optional, and read only when a tap happens, so a listener set after the rows were bound
     * still receives later taps. With no listener set, a tap does nothing.
     */
    public OnTeamOperateListener onTeamOperateListener;

    public TeamChangeLoginAdapter() {
        super(R.layout.adapter_team_change_login);
    }

    public void setOnTeamOperateListener(OnTeamOperateListener onTeamOperateListener) {
        this.onTeamOperateListener = onTeamOperateListener;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, TeamListBean item) {
        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_id, "ID：" + item.getTeamId());
        // Only rootFlag 1 gets the rename label; 0 or any other value gets leave.
        holder.setText(R.id.tv_operate, item.getRootFlag() == 1 ? R.string.account_team_rename : R.string.account_team_leave);
        holder.getView(R.id.tv_operate).setOnClickListener(v -> {
            if (onTeamOperateListener != null) {
                onTeamOperateListener.onOperate(item);
            }
        });
    }

    public interface OnTeamOperateListener {
        void onOperate(TeamListBean item);
    }
}
