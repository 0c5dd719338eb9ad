/*
 * Binds paged member account rows: an initial-letter avatar, name, user ID, role and join time,
 * plus a delete icon and tap-to-copy on the ID. Taps on delete pass the row's bean to the
 * DeleteListener, and taps on the ID copy the shown text and show a toast. Whether delete is
 * offered comes from a permission check made once, when the adapter is created.
 */
package com.hb.zhiwenshouji.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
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
import com.hjq.toast.Toaster;

import util.PermissionChecker;
import util.TimeFormatter;
import util.SafeClickListener;

import com.chad.library.adapter.base.module.LoadMoreModule;

public class MemberAdapter
        extends BaseQuickAdapter<AccountBean, BaseViewHolder> implements LoadMoreModule {
    public MemberAdapter() {
        super(R.layout.item_member);
    }

    /**
     * Evaluated once at construction, so a later permission change is not seen unless this public
     * field is set again and the rows are bound again.
     */
    public boolean canDelete = PermissionChecker.getInstance().hasPermission(PermissionType.account_delete.getPermission());
    public DeleteListener listener;


    @Override
    public void convert(@NonNull BaseViewHolder holder, AccountBean data) {
        Context context = holder.itemView.getContext();

        TextView tv_surname = holder.findView(R.id.tv_surname);
        TextView tvName = holder.findView(R.id.tv_name);
        TextView tvID = holder.findView(R.id.tv_id);
        TextView tvGroupLocation = holder.findView(R.id.tv_group);
        TextView tvEnterTime = holder.findView(R.id.tv_time);
        ImageView delete = holder.getView(R.id.iv_delete);

        // Listeners are set again on every bind, so each one closes over the bean now shown in
        // this recycled row.
        delete.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDelete(data);
                }
            }
        }));
        //id复制点击事件
        tvID.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the text currently displayed, which is the user ID set further down, with
                // surrounding spaces trimmed.
                String id = tvID.getText().toString().trim();
                copyToClipboard(context, id);
            }
        }));
        // Nothing here hides the icon, so when canDelete is false it keeps the visibility it was
        // inflated with.
        if (canDelete) {
            delete.setVisibility(View.VISIBLE);
        }
        // The avatar shows the first character of the name, such as "A" for "Alice". The empty
        // check keeps substring from throwing; an empty name clears both instead.
        if (!TextUtils.isEmpty(data.getName())) {
            tvName.setText(data.getName());
            tv_surname.setText(data.getName().substring(0, 1));
        } else {
            tvName.setText("");
            tv_surname.setText("");
        }
        tvID.setText(data.getUserId());
        tvEnterTime.setText(context.getResources().getString(R.string.mine_enter_time) + ": " + TimeFormatter.formatTime(data.getCtime()));
        // An empty or null role name shows "---" after the group location label.
        if (TextUtils.isEmpty(data.getRoleName())) {
            tvGroupLocation.setText(context.getResources().getString(R.string.mine_group_location) + ": ---");
        } else {
            tvGroupLocation.setText(context.getResources().getString(R.string.mine_group_location) + ": " + data.getRoleName());
        }

    }

    /**
     * The clip carries the given string under a fixed label, and the success toast follows every
     * copy.
     */
    public void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("label", text);
        clipboard.setPrimaryClip(clip);
        Toaster.show(context.getResources().getString(R.string.cphone_copy_success));
    }

    public void setListener(DeleteListener listener) {
        this.listener = listener;
    }

    public interface DeleteListener {
        void onDelete(AccountBean item);
    }


}
