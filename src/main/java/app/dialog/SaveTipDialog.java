/*
 * Asks whether to save and reports the answer to an ActionListener2 as a code with an empty
 * string: confirm sends 1, while both the close icon and cancel send 2. onCreate sets up a
 * centered window at 90% width and attaches the three inner handlers through SafeClickListener.
 * Each handler calls the listener, when one is set, before dismissing.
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

import callback.ActionListener2;
import com.hb.zhiwenshouji.R;
import util.SafeClickListener;
import util.ScreenUtils;

public class SaveTipDialog extends Dialog {
    public Context context;
    /**
     * May be null; then every button only dismisses.
     */
    public ActionListener2 listener;

    public SaveTipDialog(@NonNull Context context, ActionListener2 actionListener) {
        super(context);
        this.context = context;
        this.listener = actionListener;
    }

    @Override
    public void onCreate(Bundle bundle) {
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
            // A back press still dismisses but reports no code, so the listener sees neither 1 nor
            // 2 in that case.
            setCancelable(true);
            setContentView(R.layout.dialog_save_tip);
            ImageView iv_close = findViewById(R.id.iv_close);
            TextView tv_cancel = findViewById(R.id.tv_cancel);
            TextView tv_confirm = findViewById(R.id.tv_confirm);
            iv_close.setOnClickListener(new SafeClickListener(new CloseClickListener()));
            tv_cancel.setOnClickListener(new SafeClickListener(new CancelClickListener()));
            tv_confirm.setOnClickListener(new SafeClickListener(new ConfirmClickListener()));
        }
    }

    /**
     * Closing counts as declining: it sends the same code 2 as cancel, so the listener cannot tell
     * the two apart.
     */
    class CloseClickListener implements View.OnClickListener {
        CloseClickListener() {
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                // The second argument is empty on every path here; only the code carries meaning.
                listener.onAction(2, "");
            }
            dismiss();
        }
    }

    class CancelClickListener implements View.OnClickListener {
        CancelClickListener() {
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                listener.onAction(2, "");
            }
            dismiss();
        }
    }

    /**
     * The only path that sends code 1.
     */
    class ConfirmClickListener implements View.OnClickListener {
        ConfirmClickListener() {
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                listener.onAction(1, "");
            }
            dismiss();
        }
    }
}
