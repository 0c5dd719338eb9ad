/*
 * Confirmation dialog in which the close icon and cancel button only dismiss, and the confirm
 * button calls ActionListener.onAction, when a callback was given, and then dismisses.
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

import util.ScreenUtils;
import util.SafeClickListener;

public class DeleteUserDialog extends Dialog {

    public Context context;
    /**
     * May be null; confirm then only dismisses.
     */
    public ActionListener callback;

    public DeleteUserDialog(@NonNull Context context, ActionListener callback) {
        super(context);
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            window.setGravity(Gravity.CENTER);
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams attrs = window.getAttributes();
            // Ninety percent of the screen width, truncated: a width of 1080 gives 972.
            attrs.width = (int) (ScreenUtils.getScreenWidth(context) * 0.9);
            window.setAttributes(attrs);
            // Back presses and outside taps also dismiss without invoking the callback.
            setCancelable(true);
            setContentView(R.layout.dialog_delete_user_tip);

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
                    // The callback runs while the dialog is still showing, and dismiss follows
                    // whether or not a callback was given.
                    if (callback != null) {
                        callback.onAction();
                    }
                    dismiss();
                }
            }));
        }
    }

}
