/*
 * Asks the user to confirm switching the connection to one container, in a centered dialog at 90%
 * of screen width. The close icon and cancel only dismiss. Confirm serializes the container with
 * Gson and reports it to the caller's ActionListener2 under action code 4, then dismisses.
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

import com.google.gson.Gson;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;

import callback.ActionListener2;

import util.SafeClickListener;
import util.ScreenUtils;

public class ChangeConnectConfirmDialog extends Dialog {
    public Context context;
    public ContainerBean container;
    /**
     * Both may be null. Confirm then skips the callback but still closes.
     */
    public ActionListener2 listener;

    public ChangeConnectConfirmDialog(@NonNull Context context, ContainerBean container, ActionListener2 listener) {
        super(context);
        this.context = context;
        this.container = container;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        if (window == null) {
            // Without a window, no layout is set and no click handlers are attached.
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

        setContentView(R.layout.dialog_change_connect_confirm);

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
                // The caller gets the container as JSON text, not as the object, so it must parse
                // it back.
                if (container != null && null != listener) {
                    listener.onAction(4, new Gson().toJson(container));
                }
                dismiss();
            }
        }));
    }
}
