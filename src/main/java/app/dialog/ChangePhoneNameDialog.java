/*
 * Sizes and centres the window, fills the name field from the container's remark, and wires close,
 * cancel and confirm. The listener is the only way the new name leaves the dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;
import com.hjq.toast.Toaster;

import callback.ActionListener2;
import util.SafeClickListener;
import util.ScreenUtils;

/**
 * Renames a phone: an empty name is refused with a toast and the dialog stays; otherwise the
 * trimmed name is reported as code 4.
 */
public class ChangePhoneNameDialog extends Dialog {
    public Context context;
    public ContainerBean container;
    public ActionListener2 listener;

    public ChangePhoneNameDialog(@NonNull Context context, ContainerBean container, ActionListener2 listener) {
        super(context);
        this.context = context;
        this.container = container;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The width is 90% of the screen and the cast truncates, e.g. 1079 px gives 971.1, so 971.
        lp.width = (int) (ScreenUtils.getScreenWidth(context) * 0.9);
        // Changing lp alone has no effect; setAttributes applies it to the window.
        getWindow().setAttributes(lp);
        setContentView(R.layout.dialog_change_phone_name);
        EditText etName = findViewById(R.id.et_name);
        // A null remark leaves the field empty, and confirming that empty field would be refused.
        etName.setText(container.getCtrRemark());
        findViewById(R.id.iv_close).setOnClickListener(new SafeClickListener(v -> dismiss()));
        findViewById(R.id.tv_cancel).setOnClickListener(new SafeClickListener(v -> dismiss()));
        findViewById(R.id.tv_confirm).setOnClickListener(new SafeClickListener(v -> {
            // Trimming makes an all-space name count as empty and sends ' A ' as 'A'.
            String name = etName.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                Toaster.show(context.getString(R.string.cphone_please_enter_phone_name));
                return;
            }
            // Code 4 is the rename result; the other dialogs use 1 for one-click new phone, 2 for
            // restart and 3 for reset, so the receiver switches on it. The listener must be
            // non-null by now.
            listener.onAction(4, name);
            dismiss();
        }));
    }
}
