/*
 * Shows a centered dialog that asks whether to cancel an order, with the order number filled into
 * a string resource. The order number comes from the constructor and the callback from
 * setListener. Both must be in place before the dialog is first shown, because onCreate reads
 * orderNo only once. Confirm calls the listener's cancel() and then dismisses; cancel and close
 * only dismiss.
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
 * 【取消订单】
 */
public class CancelOrderDialog extends Dialog {
    public Context context;
    public CancelListener listener;
    /**
     * Set only by the two-argument constructor; the other constructors leave it null.
     */
    public String orderNo;

    public CancelOrderDialog(@NonNull Context context, String orderNo) {
        super(context);
        this.context = context;
        this.orderNo = orderNo;
    }

    public CancelOrderDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public CancelOrderDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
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
        // Width is 90% of the screen width, truncated by the int cast: a 1080 px screen gives 972
        // px.
        params.width = (int) (ScreenUtils.getScreenWidth(context) * 0.9);
        window.setAttributes(params);

        setCancelable(true);
        setContentView(R.layout.dialog_cancel_an_order);

        TextView tvContent = findViewById(R.id.tvContent);
        String cancelTxt = context.getString(R.string.are_you_sure_to_cancel_the_order);
        // The resource text is used as a format pattern with orderNo as its argument, so the
        // pattern's placeholder decides where the number appears.
        tvContent.setText(String.format(cancelTxt, orderNo));

        // Only the confirm button is wrapped in SafeClickListener; the cancel and close buttons
        // take the method references directly.
        findViewById(R.id.tvConfirm).setOnClickListener(new SafeClickListener(this::onConfirmClick));
        findViewById(R.id.tvCancel).setOnClickListener(this::onCancelClick);
        findViewById(R.id.ivClose).setOnClickListener(this::onCloseClick);
    }

    public void setListener(CancelListener listener) {
        this.listener = listener;
    }

    public final void onConfirmClick(View view) {
        // Runs before dismiss(); with no listener set, confirm just closes the dialog.
        if (listener != null) {
            listener.cancel();
        }
        dismiss();
    }

    public final void onCancelClick(View view) {
        dismiss();
    }

    public final void onCloseClick(View view) {
        dismiss();
    }

    /**
     * 取消订单回调
     */
    public interface CancelListener {
        void cancel();
    }
}
