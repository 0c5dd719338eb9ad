/*
 * Shows a bubble popup with cloud-drive capacity from a CloudDriveBean: total and free size as
 * labelled lines, then one row per expansion package. The constructor stores the bean, and only
 * onCreate reads it, so the bean must be supplied before the popup is created. The inner adapter
 * turns each CloudDiskExpandItem into a single text line.
 */
package com.hb.zhiwenshouji.weight;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.mine.cloud_drive.CloudDiskExpandItem;
import com.hb.zhiwenshouji.bean.mine.cloud_drive.CloudDriveBean;
import com.lxj.xpopup.core.BubbleAttachPopupView;

import util.FormatUtils;

/**
 * Description :  云盘容量弹窗
 */
public class CloudDriveCapacityPopup extends BubbleAttachPopupView {
    public Context context;
    /**
     * May be null, in which case onCreate leaves both labels and the list empty.
     */
    public CloudDriveBean bean;
    public TextView totalText;
    public TextView freeText;
    public RecyclerView recyclerView;


    public CloudDriveCapacityPopup(@NonNull Context context, CloudDriveBean bean) {
        super(context);
        this.context = context;
        this.bean = bean;
    }


    @Override
    public int getImplLayoutId() {
        return R.layout.popup_cloud_drive_capacity;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        totalText = findViewById(R.id.tvTotal);
        freeText = findViewById(R.id.tvFree);
        recyclerView = findViewById(R.id.recyclerView);
        CloudDriveCapacityAdapter adapter = new CloudDriveCapacityAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        if (bean != null) {
            totalText.setText(context.getString(R.string.total_capacity) + ":" + FormatUtils.formatSize(bean.getCloudDisk()));
            freeText.setText(context.getString(R.string.free_capacity) + ":" + FormatUtils.formatSize(bean.getCloudDiskFree()));
            // A null expansion list is skipped, which leaves the list with no rows.
            if (bean.getCloudDiskExpandList() != null)
                adapter.setList(bean.getCloudDiskExpandList());
        }
    }


    public class CloudDriveCapacityAdapter extends BaseQuickAdapter<CloudDiskExpandItem, BaseViewHolder> {

        public CloudDriveCapacityAdapter() {
            super(R.layout.adapter_ppoup_cloud_drive_capacity);
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, CloudDiskExpandItem item) {
            // The package number is the item's index in the adapter data plus one, so the third
            // item reads as expansion package 3.
            String value = getContext().getString(R.string.expansion_package) + (getItemPosition(item) + 1) + ":";
            String sizeStr = FormatUtils.formatSize(item.getChangeAmount());
            // Each row joins the label, the formatted size and the bracketed expiry date, such as
            // "<label>3:<size>(<expiry label>:<date>)".
            String timeStr = "(" + getContext().getString(R.string.expiration_time) + ":" + FormatUtils.formatDate(item.getExpirationTime()) + ")";
            holder.setText(R.id.tv, value + sizeStr + timeStr);
        }
    }

}
