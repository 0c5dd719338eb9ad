/*
 * Binds cloud drive rows of several kinds with one multi-type adapter. The constructor maps each
 * FileType value, plus type 0, to a layout. convert then switches on the item's type to fill that
 * layout with a name, size, logo or preview loaded by Glide, and a selection icon. The selection
 * icon is shown only when the user may upload or delete files. Implementing LoadMoreModule gives
 * the list load-more support.
 */
package com.hb.zhiwenshouji.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.select_file.bean.FileType;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.mine.cloud_drive.FilePageItem;
import com.hb.zhiwenshouji.permission.PermissionType;

import util.PermissionChecker;

import com.chad.library.adapter.base.module.LoadMoreModule;

import util.FormatUtils;

public class CloudDriveAdapter extends BaseMultiItemQuickAdapter<FilePageItem, BaseViewHolder> implements LoadMoreModule {


    public CloudDriveAdapter() {
        addItemType(FileType.PACKAGE.getValue(), R.layout.adapter_cloud_drive_package);
        addItemType(FileType.IMAGE.getValue(), R.layout.adapter_cloud_drive_image);
        addItemType(FileType.VIDEO.getValue(), R.layout.adapter_cloud_drive_video);
        addItemType(FileType.FILE.getValue(), R.layout.adapter_cloud_drive_file);
        // Type 0 reuses the generic file layout, and convert binds it in the same branch as type
        // 4.
        addItemType(0, R.layout.adapter_cloud_drive_file);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, FilePageItem filePageItem) {
        // Either permission is enough to show the selection icons. It is checked once per bind
        // here and used by every branch.
        boolean canSelect = PermissionChecker.getInstance().hasPermission(PermissionType.file_uploadContainerFile.getPermission()) || PermissionChecker.getInstance().hasPermission(PermissionType.file_delete.getPermission());
        int type = filePageItem.getItemType();
        // The cases use literal type numbers, so they must agree with the values registered in the
        // constructor. Each branch looks up only the views it expects its layout to hold. A type
        // with no case binds nothing, so the row keeps whatever the layout or an earlier binding
        // left in it.
        switch (type) {
            case 0:
            case 4: {
                ImageView iv = holder.findView(R.id.iv);
                Glide.with(getContext()).load(filePageItem.getLogo()).placeholder(R.drawable.ic_mine_file_picker_file).into(iv);
                holder.setText(R.id.tvName, filePageItem.getName());
                // Only this branch shows a size, which is formatted by FormatUtils.
                holder.setText(R.id.tvSize, "" + FormatUtils.formatSize(filePageItem.getSize()));

                ImageView ivSelect = holder.findView(R.id.ivSelect);
                ivSelect.setImageDrawable(filePageItem.isSelected() ? getContext().getDrawable(R.drawable.ic_common_file_selected) : getContext().getDrawable(R.drawable.ic_mine_file_unselected));
                ivSelect.setVisibility(canSelect ? View.VISIBLE : View.GONE);
                break;
            }
            case 1: {
                ImageView iv = holder.findView(R.id.iv);
                // Rows of type 1 show the logo and name but no size, with the default apk icon as
                // placeholder.
                Glide.with(getContext()).load(filePageItem.getLogo()).placeholder(R.drawable.ic_common_apk_icon_default).into(iv);
                holder.setText(R.id.tvName, filePageItem.getName());

                ImageView ivSelect = holder.findView(R.id.ivSelect);
                ivSelect.setImageDrawable(filePageItem.isSelected() ? getContext().getDrawable(R.drawable.ic_common_file_selected) : getContext().getDrawable(R.drawable.ic_mine_file_unselected));
                ivSelect.setVisibility(canSelect ? View.VISIBLE : View.GONE);
                break;
            }
            case 2: {
                ImageView iv = holder.findView(R.id.iv);
                // Image rows load the file URL itself as the preview instead of a logo, and show
                // no name.
                Glide.with(getContext()).load(filePageItem.getUrl()).placeholder(R.drawable.ic_mine_image_icon_default).into(iv);

                ImageView ivSelect = holder.findView(R.id.ivSelect);
                ivSelect.setImageDrawable(filePageItem.isSelected() ? getContext().getDrawable(R.drawable.ic_common_file_selected) : getContext().getDrawable(R.drawable.ic_mine_file_unselected));
                ivSelect.setVisibility(canSelect ? View.VISIBLE : View.GONE);
                break;
            }
            case 3: {
                ImageView iv = holder.findView(R.id.iv);
                // thumbnail taken from the frame at one second
                Glide.with(getContext()).load(filePageItem.getUrl()).frame(1000000L).placeholder(R.drawable.ic_mine_video_icon_default).into(iv);

                // Every branch repeats this selection binding: the selected or unselected icon
                // comes from isSelected, and the icon is hidden when canSelect is false.
                ImageView ivSelect = holder.findView(R.id.ivSelect);
                ivSelect.setImageDrawable(filePageItem.isSelected() ? getContext().getDrawable(R.drawable.ic_common_file_selected) : getContext().getDrawable(R.drawable.ic_mine_file_unselected));
                ivSelect.setVisibility(canSelect ? View.VISIBLE : View.GONE);
                break;
            }
        }
    }
}
