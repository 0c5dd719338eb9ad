/*
 * Shows a centered warning that cloud drive expansion capacity is about to expire, built as
 * colored HTML from the items of a CloudDriveBean. onCreate walks the bean's expansion list once
 * and keeps the items due within seven days. It lists each kept item with its size and remaining
 * time, then adds the total of their sizes. Confirm opens a route through ARouter and then
 * dismisses; close and cancel only dismiss.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.mine.cloud_drive.CloudDiskExpandItem;
import com.hb.zhiwenshouji.bean.mine.cloud_drive.CloudDriveBean;

import com.alibaba.android.arouter.launcher.ARouter;

import util.FormatUtils;
import util.SafeClickListener;
import util.ScreenUtils;

import java.util.List;

/**
 * 【云盘到期弹窗】
 */
public class CloudDriveExpiredDialog extends Dialog {
    public Context context;
    /**
     * Set only by the two-argument constructor; when it stays null, onCreate skips building the
     * text and tvContent keeps its layout content.
     */
    public CloudDriveBean driveBean;

    public CloudDriveExpiredDialog(@NonNull Context context, CloudDriveBean driveBean) {
        super(context);
        this.context = context;
        this.driveBean = driveBean;
    }

    public CloudDriveExpiredDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public CloudDriveExpiredDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();

        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (ScreenUtils.getScreenWidth(context) * 0.9);
        window.setAttributes(params);

        setCancelable(true);
        setContentView(R.layout.dialog_cloud_drive_expired);

        findViewById(R.id.ivClose).setOnClickListener(new SafeClickListener(this::onCloseClick));
        findViewById(R.id.tv_cancel).setOnClickListener(new SafeClickListener(this::onCancelClick));
        findViewById(R.id.tv_confirm).setOnClickListener(new SafeClickListener(this::onConfirmClick));

        TextView tvContent = findViewById(R.id.tvContent);
        if (driveBean != null) {
            List<CloudDiskExpandItem> list = driveBean.getCloudDiskExpandList();
            // One timestamp is taken for the whole loop, so every item's remaining time is
            // measured from the same moment.
            long now = System.currentTimeMillis();
            String str0 = "<font color='#3D3D3D'>" + context.getString(R.string.your) + "</font>";
            String str1 = "";
            long amountCount = 0;
            // 统计7天内到期的扩容项
            for (int i = 0; i < list.size(); i++) {
                CloudDiskExpandItem item = list.get(i);
                // The limit is 1000*60*60*24*7 = 604,800,000 ms, which fits in an int. An item
                // already past its expiration gives a negative difference and also passes.
                if (item.getExpirationTime() - now < 1000 * 60 * 60 * 24 * 7) {
                    amountCount += item.getChangeAmount();
                    // Each matching item adds a red size-plus-capacity label and a gray
                    // remaining-time phrase ending in a comma; two matching items give two such
                    // fragments placed one after the other.
                    String str = "<font color='#CA1F1F'>" + FormatUtils.formatSize(item.getChangeAmount()) + context.getString(R.string.capacity) + "</font>"
                            + "<font color='#3D3D3D'>" + String.format(getContext().getString(R.string.expires_in_time), FormatUtils.formatRemainingTime(context, (item.getExpirationTime() - now))) + ",</font>";
                    str1 += str;
                }
            }
            // The tail shows the summed size in red between two gray phrases and ends with a red
            // renew label.
            String str2 = "<font color='#3D3D3D'>" + context.getString(R.string.expires_in_txt1) + "</font>"
                    + "<font color='#CA1F1F'>" + FormatUtils.formatSize(amountCount) + "</font>"
                    + "<font color='#3D3D3D'>" + context.getString(R.string.expires_in_txt2) + "</font>"
                    + "<font color='#CA1F1F'>" + context.getString(R.string.renew) + "</font>";
            // With no matching items, str1 stays empty and the total shown is formatSize(0).
            tvContent.setText(Html.fromHtml(str0 + str1 + str2));
        }
    }

    public final void onCloseClick(View view) {
        dismiss();
    }

    public final void onCancelClick(View view) {
        dismiss();
    }

    public final void onConfirmClick(View view) {
        // Opens the screen registered under this ARouter path, then closes the dialog.
        ARouter.getInstance().build("/mine/cloud_drive/activity/WaitDeleteFileActivity").navigation();

        dismiss();
    }
}
