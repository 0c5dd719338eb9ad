/*
 * Binds each app store row: name, version, a logo loaded by Glide, a pre-install badge and an
 * operate area. The operate area is shown or hidden from the current user's permissions, which are
 * read from the PermissionChecker singleton on every bind. Implementing LoadMoreModule gives the
 * list the adapter library's load-more support. A row-operation callback can be stored through
 * setListener.
 */
package com.hb.zhiwenshouji.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.mine.app_store.AppPageItem;
import com.hb.zhiwenshouji.permission.PermissionType;

import util.PermissionChecker;

import com.chad.library.adapter.base.module.LoadMoreModule;

public class AppStoreAdapter extends BaseQuickAdapter<AppPageItem, BaseViewHolder> implements LoadMoreModule {

    /**
     * Callback for row operations that passes the item, an int operation type and a view. It stays
     * null until setListener is called.
     */
    public OnItemOperateListener listener;

    public AppStoreAdapter() {
        super(R.layout.adapter_app_store);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, AppPageItem appPageItem) {
        holder.setText(R.id.tvName, appPageItem.getAppName());
        holder.setText(R.id.tvVersion, appPageItem.getVersion());

        ImageView iv = holder.findView(R.id.iv);
        // The default apk icon is shown while the logo loads.
        Glide.with(getContext()).load(appPageItem.getLogo()).placeholder(R.drawable.ic_common_apk_icon_default).into(iv);
        TextView tvPreInstall = holder.findView(R.id.tvPreInstall);
        tvPreInstall.setVisibility(appPageItem.isPreinstalledFlag() ? View.VISIBLE : View.GONE);

        LinearLayout operateLayout = holder.findView(R.id.operateLayout);
        boolean canPreInstall = PermissionChecker.getInstance().hasPermission(PermissionType.application_preInstall.getPermission());
        boolean canInstall = PermissionChecker.getInstance().hasPermission(PermissionType.application_installApp.getPermission());
        boolean canUninstall = PermissionChecker.getInstance().hasPermission(PermissionType.application_uninstallApp.getPermission());
        boolean canStart = PermissionChecker.getInstance().hasPermission(PermissionType.application_startApp.getPermission());
        boolean canStop = PermissionChecker.getInstance().hasPermission(PermissionType.application_stopApp.getPermission());
        // Five permissions are checked on every bind. Any one of them is enough to show the
        // operate area, and it is hidden only when all five are missing.
        boolean canOperate = canPreInstall || canInstall || canUninstall || canStart || canStop;

        operateLayout.setVisibility(canOperate ? View.VISIBLE : View.GONE);
    }

    public void setListener(OnItemOperateListener listener) {
        this.listener = listener;
    }


    public interface OnItemOperateListener {
        void onItemOperate(AppPageItem item, int type, View ibtn);
    }
}
