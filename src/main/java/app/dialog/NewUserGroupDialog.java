/*
 * Collects a name and a remark for a new user group in a centered dialog and passes them to
 * GroupListener on confirm. The name is required: an empty one shows a toast and keeps the dialog
 * open, while the remark may be empty. Close and cancel dismiss without calling the listener.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hb.zhiwenshouji.R;
import com.hjq.toast.Toaster;

import util.SafeClickListener;
import util.ScreenUtils;

/**
 * 【新建用户组】
 */
public class NewUserGroupDialog extends Dialog {
    public Context context;
    /**
     * Optional; without it, a valid confirm still dismisses the dialog but the input is discarded.
     */
    public GroupListener listener;

    public NewUserGroupDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public NewUserGroupDialog(@NonNull Context context, GroupListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            window.setGravity(Gravity.CENTER);
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = (int) (ScreenUtils.getScreenWidth(context) * 0.9);
            window.setAttributes(params);
            // Cancelable, so the back key also closes the dialog without calling the listener.
            setCancelable(true);

            setContentView(R.layout.dialog_new_user_group);

            EditText et_remark = findViewById(R.id.et_remark);
            EditText et_name = findViewById(R.id.et_name);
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
                    // Both fields are trimmed first, so "  ab  " becomes "ab" and a name of only
                    // spaces becomes empty.
                    String name = et_name.getText().toString().trim();
                    String remark = et_remark.getText().toString().trim();
                    if (TextUtils.isEmpty(name)){
                        // The message comes from a string resource, and the dialog stays open so
                        // the user can correct the name.
                        Toaster.show(context.getResources().getString(R.string.cphone_please_enter_group_name));
                    }else{
                        if (listener != null){
                            // The remark is passed trimmed and may be an empty string.
                            listener.onGroupSubmit(name, remark);
                        }
                        // Dismisses only on the valid-name path, after the callback.
                        dismiss();
                    }
                }
            }));
        }
    }

    /**
     * 用户组回调
     */
    public interface GroupListener {
        /**
         * The first argument is the trimmed group name, the second the trimmed remark.
         */
        void onGroupSubmit(String group, String remark);
    }
}
