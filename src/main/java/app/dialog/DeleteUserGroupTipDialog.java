/*
 * Asks the user to confirm deleting a user group whose role name comes from a
 * UserGroupAccreditBean, and on confirm reports action code 5 with two empty strings to an
 * ActionListener3. onCreate sets up the window, attaches close, cancel and confirm handlers
 * wrapped in SafeClickListener, then fills the message text as colored HTML. Only the role name is
 * read from the bean; the caller identifies the group to delete.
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
import androidx.core.text.HtmlCompat;

import callback.ActionListener3;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.cloudphone.UserGroupAccreditBean;
import util.SafeClickListener;
import util.ScreenUtils;

public class DeleteUserGroupTipDialog extends Dialog {
    public Context context;
    /**
     * May be null; confirm then only dismisses.
     */
    public ActionListener3 listener;
    /**
     * Must be non-null when onCreate runs, since its role name is read to build the message.
     */
    public UserGroupAccreditBean accreditBean;

    public DeleteUserGroupTipDialog(@NonNull Context context, UserGroupAccreditBean userGroupAccreditBean, ActionListener3 actionListener) {
        super(context);
        this.context = context;
        this.listener = actionListener;
        this.accreditBean = userGroupAccreditBean;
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
            // A back press dismisses without any callback from this class.
            setCancelable(true);
            // Every findViewById below depends on this layout being set first; before it the views
            // do not exist and the lookups return null.
            setContentView(R.layout.dialog_delete_user_group_tip);
            TextView tv_content = findViewById(R.id.tv_content);
            TextView tv_cancel = findViewById(R.id.tv_cancel);
            TextView tv_confirm = findViewById(R.id.tv_confirm);
            ImageView iv_close = findViewById(R.id.iv_close);
            iv_close.setOnClickListener(new SafeClickListener(new CloseClickListener()));
            tv_cancel.setOnClickListener(new SafeClickListener(new CancelClickListener()));
            tv_confirm.setOnClickListener(new SafeClickListener(new ConfirmClickListener()));
            // The message joins three string resources: parts a and c in red (#D40F0F), part b
            // between them in gray (#575757). Part a is formatted with the role name, escaped to
            // show as typed, so its translations need a format placeholder for the name to appear.
            tv_content.setText(HtmlCompat.fromHtml("<font color='#D40F0F'>"
                    + context.getResources().getString(R.string.mine_confirm_delete_user_group_a, TextUtils.htmlEncode(accreditBean.getRoleName()))
                    + "</font>"
                    + "<font color='#575757'>" + context.getResources().getString(R.string.mine_confirm_delete_user_group_b) + "</font>"
                    + "</font>"
                    + "<font color='#D40F0F'>" + context.getResources().getString(R.string.mine_confirm_delete_user_group_c) + "</font>", HtmlCompat.FROM_HTML_MODE_LEGACY));
        }
    }

    /**
     * Close and cancel both just dismiss; neither calls the listener.
     */
    class CloseClickListener implements View.OnClickListener {
        CloseClickListener() {
        }

        @Override
        public void onClick(View view) {
            dismiss();
        }
    }

    class CancelClickListener implements View.OnClickListener {
        CancelClickListener() {
        }

        @Override
        public void onClick(View view) {
            dismiss();
        }
    }

    /**
     * Confirm passes the fixed code 5 and two empty strings; nothing from accreditBean goes to the
     * listener, so the caller must already know which group is meant.
     */
    class ConfirmClickListener implements View.OnClickListener {
        ConfirmClickListener() {
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                // The call happens before dismiss, while the dialog is still showing, and is
                // skipped when no listener was given.
                listener.onAction(5, "", "");
            }
            dismiss();
        }
    }
}
