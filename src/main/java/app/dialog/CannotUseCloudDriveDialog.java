/*
 * Shows a centered hint dialog at 80% of screen width, with one phrase of its message painted in
 * the primary color and buttons to buy or cancel. onCreate sizes the window, inflates the layout,
 * builds the colored span and routes both buttons through SafeClickListener to onBuyClick and
 * onCancelClick. Buy opens the purchase screen by ARouter path only when the container-buy
 * permission is held, and shows a toast otherwise. Both buttons close the dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.permission.PermissionType;
import com.hjq.toast.Toaster;

import com.alibaba.android.arouter.launcher.ARouter;

import util.PermissionChecker;
import util.SafeClickListener;
import util.ScreenUtils;

public class CannotUseCloudDriveDialog extends Dialog {
    /**
     * Kept from the constructor because onCreate reads screen width and strings from it, and
     * onBuyClick needs it for the toast text.
     */
    public Context context;

    public CannotUseCloudDriveDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public CannotUseCloudDriveDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public CannotUseCloudDriveDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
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

        WindowManager.LayoutParams wlp = window.getAttributes();
        // Truncating cast: a 1080 px wide screen gives 864 px.
        wlp.width = (int) (ScreenUtils.getScreenWidth(context) * 0.8);
        window.setAttributes(wlp);

        setCancelable(true);

        setContentView(R.layout.dialog_cannot_use_cloud_drive_hint);
        TextView tvContent = findViewById(R.id.tvContent);
        String textString = context.getString(R.string.cannot_use_cloud_drive_hint);
        String colorText = context.getString(R.string.cannot_use_cloud_drive_hint_color_txt);
        // The highlighted phrase must appear inside the hint text. If it does not, indexOf gives
        // -1 and the span range below would be invalid.
        int start = textString.indexOf(colorText);
        int end = start + colorText.length();
        SpannableString spannableString = new SpannableString(textString);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getColor(R.color.color_primary));
        // With EXCLUSIVE_EXCLUSIVE, text inserted at either edge of the phrase does not take the
        // color.
        spannableString.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent.setText(spannableString);

        findViewById(R.id.tvBuy).setOnClickListener(new SafeClickListener(view -> onBuyClick(view)));
        findViewById(R.id.tvCancel).setOnClickListener(new SafeClickListener(view -> onCancelClick(view)));
    }

    public final void onCancelClick(View view) {
        dismiss();
    }

    public final void onBuyClick(View view) {
        // The permission is looked up at click time, so a change made while the dialog is open is
        // picked up.
        if (PermissionChecker.getInstance().hasPermission(PermissionType.container_buy.getPermission())){
            ARouter.getInstance().build("/cloudphonebuy/activity/PhoneVipActivity").navigation();
        }else{
            Toaster.show(context.getString(R.string.no_container_buy_permission));
        }
        // Runs in both branches, after the navigation or the toast.
        dismiss();
    }
}
