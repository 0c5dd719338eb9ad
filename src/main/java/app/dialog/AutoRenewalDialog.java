/*
 * Shows a centered, cancelable hint dialog that is 90% of the screen width. onCreate sets up the
 * window, inflates the layout and binds the close icon and the confirm text to handlers that both
 * just dismiss it. The width is measured from the stored context, so that context has to be in
 * place before the dialog is shown.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hb.zhiwenshouji.R;

import util.SafeClickListener;
import util.ScreenUtils;

public class AutoRenewalDialog extends Dialog {

    public Context context;

    /**
     * Each constructor sets context, which onCreate reads for the screen width.
     */
    public AutoRenewalDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public AutoRenewalDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    public AutoRenewalDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // The keyboard starts hidden and, if it is opened, the window is resized rather than
        // covered.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE  | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        // A transparent background and zero decor padding let the layout's own drawing set the
        // visible edges.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams wl = window.getAttributes();
        // For example, a 1080-pixel-wide screen gives 972 pixels, and the int cast drops any
        // fraction.
        wl.width = (int) (ScreenUtils.getScreenWidth(context) * 0.9);
        window.setAttributes(wl);
        setCancelable(true);
        setContentView(R.layout.dialog_automatic_renewal_hint);
        // Close and confirm both only dismiss, so the caller cannot tell which one ended the
        // dialog.
        findViewById(R.id.ivClose).setOnClickListener(new SafeClickListener(this::onCloseClick));
        findViewById(R.id.tvConfirm).setOnClickListener(new SafeClickListener(this::onConfirmClick));
    }

    public final void onCloseClick(View v) {
        dismiss();
    }

    public final void onConfirmClick(View v) {
        dismiss();
    }
}
