/*
 * Reports a screen connection error with an optional message and makes the user pick cancel or
 * confirm, which is passed on to a ConnectErrorListener. The message is stored by the constructor
 * and applied in onCreate only when non-empty. Both buttons dismiss first and then call the
 * matching listener method.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hb.zhiwenshouji.R;
import util.SafeClickListener;
import util.ScreenUtils;

public class ScreenConnectErrorDialog extends Dialog {
    public Context context;
    /**
     * May be null; the buttons then only dismiss.
     */
    public ConnectErrorListener listener;
    public String message;

    public ScreenConnectErrorDialog(@NonNull Context context, String message, ConnectErrorListener connectErrorListener) {
        super(context);
        this.context = context;
        this.listener = connectErrorListener;
        this.message = message;
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        Window window = getWindow();
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            window.setGravity(Gravity.CENTER);
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = (int) (ScreenUtils.getScreenWidth(context) * 0.9);
            window.setAttributes(attributes);
            // Not cancelable, so a back press does not close it; leaving needs one of the two
            // buttons, and each of them reaches the listener when one is set.
            setCancelable(false);
            setContentView(R.layout.dialog_screen_connect_error_tip);
            TextView tv_cancel = findViewById(R.id.tv_cancel);
            TextView tv_confirm = findViewById(R.id.tv_confirm);
            TextView tv_content = findViewById(R.id.tv_content);
            tv_cancel.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog is already dismissing when onCancel runs; confirm keeps the same
                    // order.
                    dismiss();
                    if (listener != null) {
                        listener.onCancel();
                    }
                }
            }));
            tv_confirm.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                    if (listener != null) {
                        listener.onConfirm();
                    }
                }
            }));
            // A null or empty message keeps whatever text the layout defines for tv_content.
            if (!TextUtils.isEmpty(message)) {
                tv_content.setText(message);
            }
        }
    }

    /**
     * Receives exactly one of the two calls per button tap; nothing is sent if the dialog is
     * dismissed from other code.
     */
    public interface ConnectErrorListener {
        void onCancel();

        void onConfirm();
    }
}
