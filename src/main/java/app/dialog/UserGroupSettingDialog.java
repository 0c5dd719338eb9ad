/*
 * Shows a bottom-anchored menu of actions for one user group, hiding the entries the current user
 * lacks permission for. Three entries report an action code to the shared ActionListener3 and then
 * dismiss. Edit and delete open ChangeUserGroupDialog or DeleteUserGroupTipDialog with the same
 * group and listener, leaving this menu open. Permissions are checked only once, in onCreate, so
 * changes after the menu opens do not update it.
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
import com.hb.zhiwenshouji.bean.cloudphone.UserGroupAccreditBean;
import com.hb.zhiwenshouji.permission.PermissionType;

import callback.ActionListener3;
import util.PermissionChecker;
import util.SafeClickListener;
import util.ScreenUtils;

/**
 * 【设置用户组菜单弹窗】
 */
public class UserGroupSettingDialog extends Dialog {
    public Context context;
    public ActionListener3 listener;
    /**
     * Not read by this dialog itself; passed unchanged to the edit and delete dialogs.
     */
    public UserGroupAccreditBean userGroup;

    public UserGroupSettingDialog(@NonNull Context context, UserGroupAccreditBean userGroup, ActionListener3 listener) {
        super(context);
        this.context = context;
        // The listener may be null: the action entries check for it, while edit and delete pass it
        // on as is.
        this.listener = listener;
        this.userGroup = userGroup;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            // BOTTOM places the menu at the bottom edge, still 90% of the screen width.
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = (int) (ScreenUtils.getScreenWidth(context) * 0.9);
            window.setAttributes(params);
            setCancelable(true);

            setContentView(R.layout.dialog_user_group_setting);
            ImageView iv_close = findViewById(R.id.iv_close);
            TextView tv_function_accredit = findViewById(R.id.tv_function_accredit);
            TextView tv_phone_accredit = findViewById(R.id.tv_phone_accredit);
            // The group management entry is not touched by the permission checks below.
            TextView tv_user_group_manage = findViewById(R.id.tv_user_group_manage);
            TextView tv_edit = findViewById(R.id.tv_edit);
            TextView tv_delete = findViewById(R.id.tv_delete);
            // Each permission check sets its entry to VISIBLE or GONE, and GONE also removes the
            // entry's space from the layout.
            if(PermissionChecker.getInstance().hasPermission(PermissionType.role_empowerment.getPermission())){
                tv_function_accredit.setVisibility(View.VISIBLE);
            }else{
                tv_function_accredit.setVisibility(View.GONE);
            }
            if(PermissionChecker.getInstance().hasPermission(PermissionType.role_cloudAss.getPermission())){
                tv_phone_accredit.setVisibility(View.VISIBLE);
            }else{
                tv_phone_accredit.setVisibility(View.GONE);
            }
            if(PermissionChecker.getInstance().hasPermission(PermissionType.role_update.getPermission())){
                tv_edit.setVisibility(View.VISIBLE);
            }else{
                tv_edit.setVisibility(View.GONE);
            }
            if(PermissionChecker.getInstance().hasPermission(PermissionType.role_delete.getPermission())){
                tv_delete.setVisibility(View.VISIBLE);
            }else{
                tv_delete.setVisibility(View.GONE);
            }

            // Close only dismisses and reports no action.
            iv_close.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            }));

            // 功能授权
            tv_function_accredit.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null){
                        // Code 1 is sent with two empty strings, as are codes 2 and 3 below, so
                        // the receiver can tell these entries apart only by the code.
                        listener.onAction(1, "", "");
                    }
                    // Dismissed even when no listener is set.
                    dismiss();
                }
            }));

            // 手机授权
            tv_phone_accredit.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null){
                        listener.onAction(2, "", "");
                    }
                    dismiss();
                }
            }));

            // 用户组管理
            tv_user_group_manage.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null){
                        listener.onAction(3, "", "");
                    }
                    dismiss();
                }
            }));

            // 编辑
            tv_edit.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The edit dialog gets the same group and listener; this menu is not dismissed
                    // and stays behind it.
                    new ChangeUserGroupDialog(context, userGroup, listener).show();
                }
            }));

            // 删除
            tv_delete.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The delete dialog follows the same pattern as edit: it opens over this menu
                    // with the same group and listener.
                    new DeleteUserGroupTipDialog(context, userGroup, listener).show();
                }
            }));
        }
    }
}
