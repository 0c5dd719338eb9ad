/*
 * Asks the user to confirm a phone transfer, showing the phone count and the receiving team id
 * passed to the constructor. Confirm notifies the optional listener and then dismisses; the close
 * icon and cancel button only dismiss.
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

import util.SafeClickListener;
import util.ScreenUtils;

/**
 * 手机转移提示弹窗
 */
public class TransferSafeTipDialog extends Dialog {

    public Context context;
    public TransferSafeListener listener;
    /**
     * Inserted between two string resources to form the count line.
     */
    public int num;
    /**
     * Appended as is; Java string concatenation renders null as the text "null".
     */
    public String teamId;


    public interface TransferSafeListener {
        void onConfirm();
    }

    public TransferSafeTipDialog(@NonNull Context context, int num, String teamId, TransferSafeListener listener) {
        super(context);
        this.context = context;
        this.num = num;
        this.teamId = teamId;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            window.setGravity(Gravity.CENTER);
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            WindowManager.LayoutParams lp = window.getAttributes();
            // E.g. 1080 px wide becomes 972 px.
            lp.width = (int) (ScreenUtils.getScreenWidth(context) * 0.9);
            window.setAttributes(lp);
            // Back and outside touches also dismiss without calling the listener.
            this.setCancelable(true);
            this.setContentView(R.layout.dialog_phone_transfer_safe_tip);

            ImageView iv_close = findViewById(R.id.iv_close);
            TextView tv_cancel = findViewById(R.id.tv_cancel);
            TextView tv_confirm = findViewById(R.id.tv_confirm);
            TextView tv_num = findViewById(R.id.tv_num);
            TextView tv_team_id = findViewById(R.id.tv_team_id);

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
                    // The listener runs before dismiss, while the dialog is still showing.
                    if (listener != null) {
                        listener.onConfirm();
                    }
                    dismiss();
                }
            }));

            String phone_phone_transfer = context.getResources().getString(R.string.cphone_phone_transfer);
            String cphone_a = context.getResources().getString(R.string.cphone_a);
            String cphone_receiving_team_id = context.getResources().getString(R.string.cphone_receiving_team_id);
            // Concatenated without separators, e.g. prefix + 3 + suffix, so any spacing must come
            // from the string resources themselves.
            tv_num.setText(phone_phone_transfer + num + cphone_a);
            tv_team_id.setText(cphone_receiving_team_id + teamId);
        }

    }
}
