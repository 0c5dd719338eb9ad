/*
 * Binds account rows inside one role group's detail view: an initial-letter avatar, name, "ID:
 * "-prefixed user ID and join time, with a delete icon whose taps pass the row's bean to the
 * DeleteListener. Unlike MemberAdapter, this list has no load-more module and no copy-on-tap for
 * the ID.
 */
package com.hb.zhiwenshouji.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.mine.member.AccountBean;
import com.hb.zhiwenshouji.permission.PermissionType;

import util.PermissionChecker;
import util.TimeFormatter;
import util.SafeClickListener;

public class MemberGroupDetailAdapter
        extends BaseQuickAdapter<AccountBean, BaseViewHolder> {
    public MemberGroupDetailAdapter() {
        super(R.layout.item_member_group_detail);
    }

    public DeleteListener listener;
    /**
     * Taken from the account_delete permission once at construction and shared by all rows.
     */
    public boolean canDelete = PermissionChecker.getInstance().hasPermission(PermissionType.account_delete.getPermission());

    @Override
    public void convert(@NonNull BaseViewHolder holder, AccountBean data) {
        Context context = holder.itemView.getContext();
        TextView tv_surname = holder.findView(R.id.tv_surname);
        TextView tvName = holder.findView(R.id.tv_name);
        TextView tvID = holder.findView(R.id.tv_id);
        TextView tvEnterTime = holder.findView(R.id.tv_time);
        ImageView delete = holder.getView(R.id.iv_delete);

        // Reset on each bind, so the click reports the bean now shown in this recycled row rather
        // than an earlier one.
        delete.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDelete(data);
                }
            }
        }));

        // When canDelete is false, nothing here changes the icon's visibility, so it stays as
        // inflated.
        if (canDelete) {
            delete.setVisibility(View.VISIBLE);
        }
        // The avatar letter is the first character of the name. An empty name clears both instead
        // so substring cannot throw.
        if (!TextUtils.isEmpty(data.getName())) {
            tvName.setText(data.getName());
            tv_surname.setText(data.getName().substring(0, 1));
        } else {
            tvName.setText("");
            tv_surname.setText("");
        }
        // The prefix is fixed text, so the row reads "ID: 1024" for user ID 1024.
        tvID.setText("ID: " + data.getUserId());
        // 格式化时间
        tvEnterTime.setText(context.getResources().getString(R.string.mine_enter_time) + ": " + TimeFormatter.formatTime(data.getCtime()));

    }

    public void setListener(DeleteListener listener) {
        this.listener = listener;
    }

    public interface DeleteListener {
        void onDelete(AccountBean item);
    }


}
