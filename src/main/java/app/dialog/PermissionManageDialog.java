/*
 * Shows a full-width, cancelable panel at the top of the screen with a title and body supplied by
 * the caller. It has no buttons or listener. It closes through the cancel gestures or a dismiss
 * call from whoever holds it.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hb.zhiwenshouji.R;

import util.ScreenUtils;

/**
 * 权限管理弹窗
 */
public class PermissionManageDialog extends Dialog {

    public Context context;
    public String title;
    public String content;

    public PermissionManageDialog(@NonNull Context context, String title, String content) {
        super(context);
        this.context = context;
        this.title = title;
        this.content = content;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // All setup, including the texts, is skipped if there is no window.
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            // TOP gravity with full screen width keeps the panel across the top edge.
            window.setGravity(Gravity.TOP);
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ScreenUtils.getScreenWidth(context);
            window.setAttributes(lp);
            setCancelable(true);
            setContentView(R.layout.dialog_permission_manage);
            TextView tvTitle = findViewById(R.id.tvTitle);
            TextView tvContent = findViewById(R.id.tvContent);
            // A null title or content shows as empty text.
            tvTitle.setText(title);
            tvContent.setText(content);
        }
    }
}
