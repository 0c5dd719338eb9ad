/*
 * Binds one row of the cloud drive's expiring capacity list as a single line of text.
 */
package com.hb.zhiwenshouji.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.mine.cloud_drive.CloudDiskExpandItem;

import util.FormatUtils;

public class CloudDriveExpiredAdapter extends BaseQuickAdapter<CloudDiskExpandItem, BaseViewHolder> {
    public CloudDriveExpiredAdapter(){
        super(R.layout.adapter_cloud_drive_expire);
    }
    @Override
    public void convert(@NonNull BaseViewHolder holder, CloudDiskExpandItem item) {
        String size = FormatUtils.formatSize(item.getChangeAmount());
        String time = FormatUtils.formatDate(item.getExpirationTime());
        // The text is the formatted size, the expiration_time label, a colon and the formatted
        // date, joined without spaces.
        holder.setText(R.id.tv,size+getContext().getString(R.string.expiration_time)+":"+time);
    }
}
