/*
 * Shows a centered, cancelable notice that a product is out of stock, formatting its name into a
 * localized template. A ConfirmListener can be set through setListener at any time before the
 * confirm tap. Confirm calls it, if set, and then dismisses, while close and cancel only dismiss.
 * All three handlers are method references wrapped in SafeClickListener.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hb.zhiwenshouji.R;

import util.SafeClickListener;
import util.ScreenUtils;

/**
 * 库存不足弹框
 */
public class InsufficientInventoryDialog extends Dialog {

    public Context context;
    public String productName;
    public ConfirmListener listener;

    /**
     * Only this constructor sets productName, which onCreate formats into the message.
     */
    public InsufficientInventoryDialog(@NonNull Context context, String productName) {
        super(context);
        this.context = context;
        this.productName = productName;
    }

    /**
     * Builds the dialog with a theme resource and keeps context for sizing and string lookup.
     */
    public InsufficientInventoryDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    /**
     * Passes cancelable and the cancel listener to Dialog and keeps context. Note that onCreate
     * later calls setCancelable(true), which overrides the flag given here.
     */
    public InsufficientInventoryDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is 0.9 of the screen width, truncated; 1080 px gives 972 px.
        lp.width = (int) (ScreenUtils.getScreenWidth(this.context) * 0.9);
        window.setAttributes(lp);
        setCancelable(true);
        setContentView(R.layout.dialog_insufficient_inventory);
        findViewById(R.id.ivClose).setOnClickListener(new SafeClickListener(this::onCloseClick));
        findViewById(R.id.tvCancel).setOnClickListener(new SafeClickListener(this::onCancelClick));
        ((TextView) findViewById(R.id.tvContent)).setText(String.format(context.getString(R.string.phone_insufficient_inventory_dialog_hint), productName));
        findViewById(R.id.tvConfirm).setOnClickListener(new SafeClickListener(this::onConfirmClick));
    }

    /**
     * The listener is called first, then the dialog dismisses. With no listener, confirm is the
     * same as cancel.
     */
    public final void onConfirmClick(View v) {
        if (listener != null) {
            listener.onConfirm();
        }
        dismiss();
    }

    public final void onCancelClick(View v) {
        dismiss();
    }

    public final void onCloseClick(View v) {
        dismiss();
    }

    public interface ConfirmListener {

        void onConfirm();
    }
}
