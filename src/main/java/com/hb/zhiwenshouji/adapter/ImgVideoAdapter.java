/*
 * Shows picked files as three kinds of row, package, image and video, each with its own layout
 * chosen from the bean's item type. Package rows load the bean's icon and show its name, image and
 * video rows load a thumbnail from the file path, and every row shows a selected mark. getApkIcon
 * and getApkLabel read an APK file that is not installed to get its icon and label, falling back
 * to a default icon or to the file name.
 */
package com.hb.zhiwenshouji.adapter;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.select_file.bean.AddFileBean;
import com.hb.select_file.bean.FileType;
import com.hb.zhiwenshouji.R;

import java.io.File;

public class ImgVideoAdapter extends BaseMultiItemQuickAdapter<AddFileBean, BaseViewHolder> {

    /**
     * The bean's getItemType must return one of these three values for its row to get a layout.
     */
    public ImgVideoAdapter() {

        addItemType(FileType.PACKAGE.getValue(), R.layout.adapter_cloud_drive_package);
        addItemType(FileType.IMAGE.getValue(), R.layout.adapter_cloud_drive_image);
        addItemType(FileType.VIDEO.getValue(), R.layout.adapter_cloud_drive_video);

    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, AddFileBean data) {

        ImageView iv = holder.findView(R.id.iv);
        if (data.getItemType() == FileType.PACKAGE.getValue()) {
            Glide.with(getContext()).load(data.getIcon()).into(iv);
            ((TextView) holder.findView(R.id.tvName)).setText(data.getName());
        } else {
            Glide.with(getContext()).load(data.getPath()).into(iv);
        }

        ImageView ivSelect = holder.findView(R.id.ivSelect);
        ivSelect.setImageResource(data.isSelected() ? R.drawable.ic_common_file_selected : R.drawable.ic_mine_file_unselected);

    }

    public final Drawable getApkIcon(String apkPath) {
        PackageManager pm = getContext().getPackageManager();
        PackageInfo info = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
        if (info != null) {
            ApplicationInfo appInfo = info.applicationInfo;
            // Pointing sourceDir and publicSourceDir at the archive lets PackageManager load
            // resources from the file itself, since the package is not installed.
            appInfo.sourceDir = apkPath;
            appInfo.publicSourceDir = apkPath;
            return pm.getApplicationIcon(appInfo);
        } else {
            return getContext().getDrawable(R.drawable.ic_common_apk_icon_default);
        }
    }

    public final String getApkLabel(String apkPath) {
        PackageManager pm = getContext().getPackageManager();
        PackageInfo info = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
        if (info != null) {
            ApplicationInfo appInfo = info.applicationInfo;
            appInfo.sourceDir = apkPath;
            appInfo.publicSourceDir = apkPath;
            try {
                return appInfo.loadLabel(pm).toString();
            } catch (Exception e) {
                // If loading the label fails, the file name is used instead, such as "app.apk" for
                // "/sdcard/Download/app.apk"; the same fallback applies when the archive cannot be
                // parsed at all.
                return new File(apkPath).getName();
            }
        }
        return new File(apkPath).getName();
    }
}
