/*
 * Shows a centered, cancelable confirmation for a one-tap copy action, with its ConfirmListener
 * fixed at construction. onCreate does all setup only when getWindow() returns a window: it sizes
 * the window, sets the layout and wraps each of the three click handlers in SafeClickListener. The
 * close icon and the cancel button only dismiss. Confirm calls the listener, when it is not null,
 * and then dismisses.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hb.zhiwenshouji.R;

import util.SafeClickListener;
import util.ScreenUtils;

/**
 * 一键复制 确认弹窗
 */
public class CopyConfirmDialog extends Dialog {

    public Context context;
    public ConfirmListener listener;

    public CopyConfirmDialog(@NonNull Context context, ConfirmListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // With no window, nothing is configured, not even the content view, so the button lookups
        // below never run.
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            window.setGravity(Gravity.CENTER);
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            // Same 90% rule as the other centered dialogs; a 720 px wide screen yields 648 px.
            lp.width = (int) (ScreenUtils.getScreenWidth(context) * 0.9);
            window.setAttributes(lp);
            setCancelable(true);
            setContentView(R.layout.dialog_copy_confirm);
            ImageView iv_close = findViewById(R.id.iv_close);
            TextView tv_cancel = findViewById(R.id.tv_cancel);
            TextView tv_confirm = findViewById(R.id.tv_confirm);

            iv_close.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            }));

            tv_cancel.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            }));

            tv_confirm.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null listener is allowed, and confirm then acts like cancel.
                    if (listener != null) {
                        listener.onConfirm();
                    }
                    dismiss();
                }
            }));
        }
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}
