/*
 * Explains a permission request using a title and content from the caller, and reports the user's
 * choice through PermissionTipListener. The dialog is not cancelable, so the back key and outside
 * touches do not close it. The close icon and the cancel text both call cancel(), the confirm text
 * calls onConfirm(), and each then dismisses. When the listener is null, every button only
 * dismisses.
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

import util.ScreenUtils;
import util.SafeClickListener;

public class PermissionTipDialog extends Dialog {


    public Context context;

    /**
     * Set once in the constructor and put into the views at the end of onCreate.
     */
    public String title;
    public String content;

    public PermissionTipListener listener;

    public PermissionTipDialog(@NonNull Context context, String title, String content, PermissionTipListener listener) {
        super(context);
        this.context = context;
        this.title = title;
        this.content = content;
        this.listener = listener;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Without a window, onCreate returns before setContentView, so no views or handlers are
        // set up.
        if (window == null) {
            return;
        }
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = (int) (ScreenUtils.getScreenWidth(context) * 0.9);
        window.setAttributes(wl);
        // Not cancelable, so leaving the dialog always goes through one of the three buttons, each
        // of which notifies a non-null listener.
        setCancelable(false);
        setContentView(R.layout.dialog_apply_permission_tip);
        ImageView closeView = findViewById(R.id.iv_close);
        TextView cancelView = findViewById(R.id.tv_cancel);
        TextView confirmView = findViewById(R.id.tv_confirm);
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvContent = findViewById(R.id.tv_content);
        // The close icon and the cancel text behave the same: listener.cancel() and then dismiss.
        closeView.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.cancel();
                }
                dismiss();
            }
        }));
        cancelView.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.cancel();
                }
                dismiss();
            }
        }));
        confirmView.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm();
                }
                dismiss();
            }
        }));
        tvTitle.setText(title);
        tvContent.setText(content);
    }

    /**
     * cancel() covers both the close icon and the cancel text, so callers cannot tell those two
     * apart.
     */
    public interface PermissionTipListener {
        void onConfirm();
        void cancel();
    }
}
