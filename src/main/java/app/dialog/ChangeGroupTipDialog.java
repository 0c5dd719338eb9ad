/*
 * Asks the user to confirm moving one item into a target group and, on confirm, reports the move
 * through a GroupMoveListener. The constructor stores the item id and the target GroupTreeBean;
 * onCreate shows the target's name and attaches three inner listeners, each wrapped in
 * SafeClickListener. Only the confirm listener reads the stored state, turning the single id into
 * a one-element list with the target's sid before dismissing.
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

import callback.GroupMoveListener;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.cloudphone.GroupTreeBean;
import util.SafeClickListener;
import util.ScreenUtils;
import log.Logger;

import java.util.ArrayList;
import java.util.List;

public class ChangeGroupTipDialog extends Dialog {
    public Context context;
    public GroupMoveListener listener;
    /**
     * Must be non-null by the time onCreate runs: its name fills the title text and its sid
     * becomes the move destination.
     */
    public GroupTreeBean groupTree;

    /**
     * Id of the single entry to move; it is the only element of the list passed to onMove.
     */
    public String groupId;

    public ChangeGroupTipDialog(@NonNull Context context, String groupId, GroupTreeBean groupTreeBean, GroupMoveListener groupMoveListener) {
        super(context);
        this.context = context;
        this.groupTree = groupTreeBean;
        this.listener = groupMoveListener;
        this.groupId = groupId;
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
            setCancelable(true);
            setContentView(R.layout.dialog_change_group_tip);
            TextView tv_group_name = findViewById(R.id.tv_group_name);
            ImageView iv_close = findViewById(R.id.iv_close);
            TextView tv_cancel = findViewById(R.id.tv_cancel);
            TextView tv_confirm = findViewById(R.id.tv_confirm);
            iv_close.setOnClickListener(new SafeClickListener(new CloseClickListener()));
            tv_cancel.setOnClickListener(new SafeClickListener(new CancelClickListener()));
            tv_confirm.setOnClickListener(new SafeClickListener(new ConfirmClickListener()));
            // The name is set after the listeners are attached; a null name leaves the text view
            // empty.
            tv_group_name.setText(groupTree.getName());
        }
    }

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
     * Reports the move only when a listener is set, but dismisses either way, so with a null
     * listener confirm behaves like cancel.
     */
    class ConfirmClickListener implements View.OnClickListener {
        ConfirmClickListener() {
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                Logger.debug("cccccc", "ChangeGroupsTipDialog--------------->" + groupId);
                String sid = groupTree.getSid();
                // A new list is built on each click, so the receiver may keep or change it without
                // affecting later clicks. With groupId "42" and sid "g7" the call is onMove("g7",
                // ["42"]).
                List<String> phones = new ArrayList<>();
                phones.add(groupId);
                listener.onMove(sid, phones);
            }
            dismiss();
        }
    }
}
