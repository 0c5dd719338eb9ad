/*
 * Asks the user to confirm deleting a group, in a centered dialog at 90% of screen width. The
 * close icon and cancel only dismiss. Confirm reports action code 2 with an empty string to the
 * caller's ActionListener2 and then dismisses. Which group is deleted is left entirely to the
 * caller.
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

import callback.ActionListener2;

import util.SafeClickListener;
import util.ScreenUtils;

public class DeleteGroupTipDialog extends Dialog {
    public Context context;
    /**
     * May be null. Confirm then only closes the dialog.
     */
    public ActionListener2 listener;

    public DeleteGroupTipDialog(@NonNull Context context, ActionListener2 listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        if (window == null) {
            // Without a window, no layout or handlers are set up.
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

        setContentView(R.layout.dialog_delete_group_tip);

        ImageView ivClose = findViewById(R.id.iv_close);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        TextView tvConfirm = findViewById(R.id.tv_confirm);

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
            }
        }));
        tvConfirm.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    // No payload is needed, since the caller already knows which group the dialog
                    // was opened for.
                    listener.onAction(2, "");
                }
                dismiss();
            }
        }));
    }
}
