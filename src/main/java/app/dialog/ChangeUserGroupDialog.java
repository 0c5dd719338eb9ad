/*
 * Reuses NewUserGroupDialog's layout and confirm handling. The constructor adapts the
 * ActionListener3 into the parent's two-value callback, and onCreate, after the parent's, retitles
 * the dialog and fills both fields from userGroup.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.cloudphone.UserGroupAccreditBean;

import callback.ActionListener3;

/**
 * Edits a user group's name and remark in the new-group form, filled with the group's own; confirm
 * sends action 4 with the new name and remark. An empty name is refused as when creating one.
 */
public class ChangeUserGroupDialog extends NewUserGroupDialog {
    public UserGroupAccreditBean userGroup;

    public ChangeUserGroupDialog(@NonNull Context context, UserGroupAccreditBean userGroup, ActionListener3 listener) {
        // Each confirmed name and remark arrives as action 4. A null listener is allowed, and the
        // values are then dropped.
        super(context, (name, remark) -> {
            if (listener != null) {
                listener.onAction(4, name, remark);
            }
        });
        this.userGroup = userGroup;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This runs first, so the title and field texts set below replace whatever the parent put
        // there.
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.mine_edit_user_group);
        ((EditText) findViewById(R.id.et_name)).setText(userGroup.getRoleName());
        ((EditText) findViewById(R.id.et_remark)).setText(userGroup.getRemark());
    }
}
