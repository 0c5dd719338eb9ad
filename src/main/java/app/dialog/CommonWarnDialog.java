/*
 * Shows a centered warning dialog whose message and confirm callback come from the constructor.
 * onCreate builds the window and views only when getWindow() is not null. The close and cancel
 * buttons only dismiss, while confirm calls onConfirm() on the current listener and then
 * dismisses. setListener can replace the callback before confirm is tapped, because the click
 * handler reads the field at click time.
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

/**
 * 【通用警告按钮弹窗】
 */
public class CommonWarnDialog extends Dialog {
    public Context context;
    public WarnListener listener;
    public String content;

    public CommonWarnDialog(@NonNull Context context, String content, WarnListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.content = content;
    }

    public void setListener(WarnListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the window is null nothing below runs, so no content view is set.
        Window window = getWindow();
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            window.setGravity(Gravity.CENTER);
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            // 90% of the screen width, truncated: a 720 px screen gives 648 px.
            params.width = (int) (ScreenUtils.getScreenWidth(context) * 0.9);
            window.setAttributes(params);
            setCancelable(true);

            setContentView(R.layout.dialog_common_warn_tip);
            ImageView iv_close = findViewById(R.id.iv_close);
            TextView tv_cancel = findViewById(R.id.tv_cancel);
            TextView tv_confirm = findViewById(R.id.tv_confirm);
            TextView tvContent = findViewById(R.id.tvContent);

            // All three buttons are wrapped in SafeClickListener around plain View.OnClickListener
            // instances.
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
                    if (listener != null) {
                        listener.onConfirm();
                    }
                    dismiss();
                }
            }));

            // An empty or null content leaves the text defined in the layout in place.
            if (!TextUtils.isEmpty(content)) {
                tvContent.setText(content);
            }
        }
    }

    /**
     * <pre>通用警告弹窗监听接口</pre>
     */
    public interface WarnListener {
        /**
         * Called with no arguments before the dialog dismisses itself.
         */
        void onConfirm();
    }
}
