/*
 * Shows a service contact's name and a QR image, which Glide loads from the MineServiceItem's
 * qrcode value, in a centered dialog 80% of the screen wide. Tapping the download area passes the
 * same qrcode value to QrCodeUtils.saveQrCode and then dismisses, while the close icon only
 * dismisses. onCreate reads serviceItem and context, so both must be set by the two-argument
 * constructor before the dialog is shown.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.mine.MineServiceItem;

import util.QrCodeUtils;
import util.SafeClickListener;
import util.ScreenUtils;

public class ServiceQrCodeDialog extends Dialog {

    public Context context;
    /**
     * Supplies the displayed name and the QR source. It is read in onCreate and again when the
     * user taps download.
     */
    public MineServiceItem serviceItem;

    public ServiceQrCodeDialog(@NonNull Context context, MineServiceItem serviceItem) {
        super(context);
        this.context = context;
        this.serviceItem = serviceItem;
    }

    public ServiceQrCodeDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public ServiceQrCodeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE  | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams wl = window.getAttributes();
        // For example, a 1080-pixel-wide screen gives 864 pixels.
        wl.width = (int) (ScreenUtils.getScreenWidth(context) * 0.8f);
        window.setAttributes(wl);
        setCancelable(true);
        setContentView(R.layout.dialog_service_qr_code);
        findViewById(R.id.ivClose).setOnClickListener(new SafeClickListener(this::onCloseClick));
        ((TextView)findViewById(R.id.tvName)).setText(serviceItem.getName());
        ImageView ivQrcode = findViewById(R.id.ivQrcode);
        RelativeLayout downloadLayout = findViewById(R.id.downloadLayout);
        // Glide.with(context) ties the image request to that context's lifecycle.
        Glide.with(context).load(serviceItem.getQrcode()).into(ivQrcode);
        downloadLayout.setOnClickListener(new SafeClickListener(this::onDownloadClick));
    }

    public final void onDownloadClick(View view) {
        // The dialog closes as soon as the saveQrCode call returns.
        QrCodeUtils.saveQrCode(context, serviceItem.getQrcode());
        dismiss();
    }

    public final void onCloseClick(View v) {
        dismiss();
    }

}
