/*
 * Shows a centered prompt with fixed layout text and three buttons. Cancel and close only dismiss,
 * while confirm calls the optional ConfirmListener and then dismisses. The listener can only be
 * set through setListener after construction, because none of the constructors accepts one.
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

/**
 * 【交换提示弹窗】
 */
public class ExchangeHintDialog extends Dialog {
    public Context context;
    /**
     * Null until setListener is called; until then confirm only closes the dialog.
     */
    public ConfirmListener listener;

    public ExchangeHintDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public ExchangeHintDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public ExchangeHintDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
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
        // Width is 90% of the screen width, cast down to int.
        params.width = (int) (ScreenUtils.getScreenWidth(context) * 0.9);
        window.setAttributes(params);

        setCancelable(true);
        // The layout is set after the window attributes, and the findViewById calls below depend
        // on it being set first.
        setContentView(R.layout.dialog_exchange_new_hint);

        findViewById(R.id.tv_cancel).setOnClickListener(new SafeClickListener(this::onCancelClick));
        findViewById(R.id.iv_close).setOnClickListener(new SafeClickListener(this::onCloseClick));
        // All three handlers are wrapped in SafeClickListener and bound to the final methods
        // below.
        findViewById(R.id.tv_confirm).setOnClickListener(new SafeClickListener(this::onConfirmClick));

    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    public final void onCancelClick(View view) {
        dismiss();
    }

    public final void onCloseClick(View view) {
        dismiss();
    }

    public final void onConfirmClick(View view) {
        // The callback runs before dismiss(), so its work starts while the dialog is still
        // showing.
        if (listener != null) {
            listener.onConfirm();
        }
        dismiss();
    }

    /**
     * 确认交换的回调
     */
    public interface ConfirmListener {
        /**
         * Takes no arguments; the dialog passes no data to the listener.
         */
        void onConfirm();
    }
}
