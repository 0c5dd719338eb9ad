/*
 * Binds paged role group rows: name, member count, an optional remark and a settings icon that
 * passes the row's bean to the SettingClickListener. The icon shows only when the role_create
 * permission, checked at construction, is held. It is hidden regardless for the role whose name
 * matches the localized sub_administrator string.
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
import com.hb.zhiwenshouji.bean.cloudphone.UserGroupAccreditBean;
import com.hb.zhiwenshouji.permission.PermissionType;

import util.PermissionChecker;
import util.SafeClickListener;

import com.chad.library.adapter.base.module.LoadMoreModule;

public class MemberGroupAdapter
        extends BaseQuickAdapter<UserGroupAccreditBean, BaseViewHolder> implements LoadMoreModule{
    public MemberGroupAdapter() {
        super(R.layout.item_member_group);
    }

    public SettingClickListener listener;
    /**
     * Checked once when the adapter is created and shared by every row.
     */
    public boolean  canManageRoles = PermissionChecker.getInstance().hasPermission(PermissionType.role_create.getPermission());

    @Override
    public void convert(@NonNull BaseViewHolder holder, UserGroupAccreditBean data) {
        Context context = holder.itemView.getContext();
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvMemberNum = holder.getView(R.id.tv_member_num);
        TextView tvContent = holder.getView(R.id.tv_content);
        ImageView ivSetting = holder.getView(R.id.iv_setting);

        tvName.setText(data.getRoleName());
        if (canManageRoles) {
            ivSetting.setVisibility(View.VISIBLE);
        } else {
            ivSetting.setVisibility(View.GONE);
        }
        // Runs after the permission branch, so it overrides it; the match is on the displayed name
        // in the current language.
        if (data.getRoleName().equals(getContext().getString(R.string.sub_administrator))) {
            ivSetting.setVisibility(View.GONE);
        }
        // Set on every bind, so the click passes the bean now bound to this recycled row.
        ivSetting.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSettingClick(data);
                }
            }
        }));
        // The count and the unit string are joined with no separator between them.
        tvMemberNum.setText(data.getAccountNum() + context.getResources().getString(R.string.mine_persion));
        // An empty or null remark hides the line, so it takes no space in the row.
        if (TextUtils.isEmpty(data.getRemark())) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(data.getRemark());
        }

    }

    public void setListener(SettingClickListener listener) {
        this.listener = listener;
    }

    public interface SettingClickListener {
        void onSettingClick(UserGroupAccreditBean item);
    }


}
