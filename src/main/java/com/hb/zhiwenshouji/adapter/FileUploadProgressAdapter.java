/*
 * Lists files being uploaded, each with an icon chosen by the bean's numeric type, its name, a
 * horizontal progress bar and a status line. The icon is one of three things: an APK's own icon
 * read from the file, an image loaded by Glide from the path, or a fixed drawable for video and
 * plain files.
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.mine.cloud_drive.UploadFileBean;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

public class FileUploadProgressAdapter extends BaseQuickAdapter<UploadFileBean, BaseViewHolder> {

    public FileUploadProgressAdapter() {
        super(R.layout.adapter_file_upload_progress);
    }

    /**
     * Parses the APK at path. When the archive can't be read, getPackageArchiveInfo returns null
     * and the default APK icon is returned instead.
     */
    private Drawable loadApkIcon(String path){
        PackageManager pm = getContext().getPackageManager();
        PackageInfo info = pm.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);
        if (info != null) {
            ApplicationInfo appInfo = info.applicationInfo;
            // An archive that isn't installed has no source paths set, so both are pointed at the
            // file to let getApplicationIcon load the icon from its resources.
            appInfo.sourceDir = path;
            appInfo.publicSourceDir = path;
            return pm.getApplicationIcon(appInfo);
        }else {
            return getContext().getDrawable(R.drawable.ic_common_apk_icon_default);
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, UploadFileBean bean) {
        //文件图标
        ImageView ivIcon = holder.findView(R.id.iv);
        // Types 1 to 4 are handled; for any other value the image view is left unchanged.
        switch (bean.getType()){
            case 1:
                //apk
                Glide.with(getContext()).load(loadApkIcon(bean.getPath())).into(ivIcon);
                break;
            case 2:
                Glide.with(getContext()).load(bean.getPath()).placeholder(R.drawable.ic_mine_image_icon_default).into(ivIcon);
                break;
            case 3:
                ivIcon.setImageDrawable(getContext().getDrawable(R.drawable.ic_mine_video_icon_default));
                break;
            case 4:
                ivIcon.setImageDrawable(getContext().getDrawable(R.drawable.ic_mine_file_picker_file));
                break;
        }
        holder.setText(R.id.tvName, bean.getFileName());
        ZzHorizontalProgressBar progressBar = holder.findView(R.id.progress);
        progressBar.setProgress(bean.getProgress());
        TextView tvProgress = holder.findView(R.id.tvProgress);
        // Normal beans show a percent and a state: 45 gives "45%  " plus the uploading text, and
        // 100 gives "100%  " plus the completed text. Otherwise the failure text replaces both,
        // while the bar keeps the last progress.
        if (bean.isNormal()) {
            tvProgress.setText(bean.getProgress() + "%  " + (bean.getProgress() == 100 ? getContext().getString(R.string.upload_completed) : getContext().getString(R.string.uploading)));
        }else {
            tvProgress.setText(getContext().getString(R.string.upload_failed));
        }
    }
}
