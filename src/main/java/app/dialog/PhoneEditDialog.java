/*
 * Shows a bottom-aligned, cancelable action menu for a group, with cancel, delete and rename
 * entries. Delete and rename each open a follow-up dialog, DeleteGroupTipDialog or
 * ChangeGroupNameDialog, handing on the same context and ActionListener2, then dismiss this menu.
 * This class never calls the listener itself.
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
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hb.zhiwenshouji.R;

import callback.ActionListener2;
import util.SafeClickListener;
import util.ScreenUtils;

public class PhoneEditDialog extends Dialog {

    public Context context;
    public ActionListener2 listener;

    public PhoneEditDialog(@NonNull Context context, ActionListener2 listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            // BOTTOM gravity but only 90% of the screen width, for example 972 px on a 1080 px
            // screen.
            lp.width = (int) (ScreenUtils.getScreenWidth(context) * 0.9);
            window.setAttributes(lp);

            setCancelable(true);
            setContentView(R.layout.dialog_phone_edit);
            TextView cancel = findViewById(R.id.tv_cancel);
            TextView delete = findViewById(R.id.delete_group);
            TextView changeName = findViewById(R.id.tv_change_group_name);
            cancel.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            }));
            delete.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The follow-up dialog is shown before this menu dismisses. Any result from it
                    // arrives through the listener that was passed on, not from this class.
                    new DeleteGroupTipDialog(context, listener).show();
                    dismiss();
                }
            }));
            changeName.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Rename follows the same show-then-dismiss order as delete and reuses the
                    // same listener.
                    new ChangeGroupNameDialog(context, listener).show();
                    dismiss();
                }
            }));
        }
    }
}
