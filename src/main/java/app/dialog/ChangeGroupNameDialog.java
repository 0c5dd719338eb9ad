/*
 * Shows a centered dialog that asks for a new group name and hands the trimmed text to an
 * ActionListener2 as action code 1. The window, views and click handlers are all set up in
 * onCreate, so nothing is wired until the dialog is first shown, and if getWindow returns null no
 * content is set at all. The close icon and cancel button only dismiss; the confirm button either
 * shows a toast and keeps the dialog open, or reports the name and dismisses.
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

import callback.ActionListener2;
import com.hb.zhiwenshouji.R;
import com.hjq.toast.Toaster;
import util.SafeClickListener;
import util.ScreenUtils;

public class ChangeGroupNameDialog extends Dialog {
    public Context context;
    /**
     * May be null; confirm then dismisses without reporting the name.
     */
    public ActionListener2 listener;

    public ChangeGroupNameDialog(@NonNull Context context, ActionListener2 actionListener) {
        super(context);
        this.context = context;
        this.listener = actionListener;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Window window = getWindow();
        if (window != null) {
            // The keyboard starts hidden and the window resizes when it opens.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            window.setGravity(Gravity.CENTER);
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Width is 90% of the screen width ScreenUtils reports, truncated to int: 1080 px
            // gives 972, and 1081 px also gives 972 because 972.9 is cut down.
            attributes.width = (int) (ScreenUtils.getScreenWidth(context) * 0.9);
            window.setAttributes(attributes);
            setCancelable(true);
            setContentView(R.layout.dialog_change_groups_name);
            ImageView iv_close = findViewById(R.id.iv_close);
            TextView tv_cancel = findViewById(R.id.tv_cancel);
            TextView tv_confirm = findViewById(R.id.tv_confirm);
            // The field is read only when confirm is clicked, so whatever text it holds at that
            // moment is what gets reported.
            TextView et_name = findViewById(R.id.et_name);
            iv_close.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            }));
            tv_cancel.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            }));
            tv_confirm.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Trimming makes input of only spaces count as empty: "  " becomes "" and
                    // triggers the toast, while " Work " is reported as "Work".
                    String name = et_name.getText().toString().trim();
                    if (TextUtils.isEmpty(name)) {
                        Toaster.show(context.getResources().getString(R.string.cphone_please_enter_group_name));
                    } else {
                        if (listener != null) {
                            listener.onAction(1, name);
                        }
                        dismiss();
                    }
                }
            }));
        }
    }
}
