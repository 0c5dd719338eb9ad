/*
 * Asks the user to confirm deleting a phone and, on confirm, calls the no-argument onAction of an
 * ActionListener. onCreate sets up the window and attaches three inner click handlers wrapped in
 * SafeClickListener; the close icon and cancel button only dismiss, so only confirm reaches the
 * listener. The dialog carries no data of its own, so the caller decides what gets deleted.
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

import callback.ActionListener;
import com.hb.zhiwenshouji.R;
import util.SafeClickListener;
import util.ScreenUtils;

public class DeletePhoneTipDialog extends Dialog {
    public Context context;
    /**
     * May be null; confirm then only dismisses.
     */
    public ActionListener listener;

    public DeletePhoneTipDialog(@NonNull Context context, ActionListener actionListener) {
        super(context);
        this.context = context;
        this.listener = actionListener;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Window window = getWindow();
        if (window != null) {
            // Same window setup as the other tip dialogs: keyboard hidden with resize,
            // centered, transparent background, 90% of screen width.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            window.setGravity(Gravity.CENTER);
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = (int) (ScreenUtils.getScreenWidth(context) * 0.9);
            window.setAttributes(attributes);
            // A back press closes the dialog; this class reports nothing in that case, just as
            // with close and cancel.
            setCancelable(true);
            setContentView(R.layout.dialog_delete_phone_tip);
            ImageView iv_close = findViewById(R.id.iv_close);
            TextView tv_cancel = findViewById(R.id.tv_cancel);
            TextView tv_confirm = findViewById(R.id.tv_confirm);
            iv_close.setOnClickListener(new SafeClickListener(new CloseClickListener()));
            tv_cancel.setOnClickListener(new SafeClickListener(new CancelClickListener()));
            tv_confirm.setOnClickListener(new SafeClickListener(new ConfirmClickListener()));
        }
    }

    /**
     * Close and cancel have the same effect; both leave the listener uncalled.
     */
    class CloseClickListener implements View.OnClickListener {
        CloseClickListener() {
        }

        @Override
        public void onClick(View view) {
            dismiss();
        }
    }

    class CancelClickListener implements View.OnClickListener {
        CancelClickListener() {
        }

        @Override
        public void onClick(View view) {
            dismiss();
        }
    }

    /**
     * The listener runs before dismiss, so it is called while the dialog is still showing.
     */
    class ConfirmClickListener implements View.OnClickListener {
        ConfirmClickListener() {
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                listener.onAction();
            }
            dismiss();
        }
    }
}
