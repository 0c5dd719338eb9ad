/*
 * Asks the user to confirm restarting a phone, in a centered dialog at 90% of screen width with an
 * optional custom message. Cancel and confirm dismiss first and then call RestartCallback.onCancel
 * or onConfirm. The close icon dismisses without any callback, so a caller that tracks the outcome
 * sees neither method in that case.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hb.zhiwenshouji.R;

import util.SafeClickListener;
import util.ScreenUtils;

public class RestartPhoneDialog extends Dialog {
    public Context context;
    public String content;
    /**
     * Optional. With null, every button only closes the dialog.
     */
    public RestartCallback callback;

    public RestartPhoneDialog(@NonNull Context context, String content, RestartCallback onConfirmListener) {
        super(context);
        this.context = context;
        this.callback = onConfirmListener;
        this.content = content;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        // Without a window, no layout, handlers or message are set up.
        if (window == null) {
            return;
        }
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = (int) (ScreenUtils.getScreenWidth(context) * 0.9);
        window.setAttributes(layoutParams);

        setCancelable(true);

        setContentView(R.layout.dialog_restart_phone_tip);

        TextView tvCancel = findViewById(R.id.tv_cancel);
        TextView tvConfirm = findViewById(R.id.tv_confirm);
        TextView tvContent = findViewById(R.id.tv_content);
        ImageView ivClose = findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }));
        tvCancel.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Dismiss comes before the callback, so the dialog is already closing when the
                // callback runs.
                if (null != callback) callback.onCancel();
            }
        }));
        tvConfirm.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (null != callback) callback.onConfirm();
            }
        }));

        // Null or empty content keeps the message text defined in the layout.
        if (!TextUtils.isEmpty(content)) {
            tvContent.setText(content);
        }
    }

    /**
     * 回调
     */
    public interface RestartCallback {
        /**
         * Called after the dialog has been dismissed by the confirm button.
         */
        void onConfirm();

        /**
         * Called only from the cancel button, not from the close icon.
         */
        void onCancel();
    }
}
