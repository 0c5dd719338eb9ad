/*
 * Shows a centered, cancelable notice about the permission to query installed apps. The message is
 * built from three localized hint strings, with the permission name placed twice in a second
 * colour. Html.fromHtml turns the font-tagged text into styled text for tvContent. A
 * ConfirmListener can be set with setListener. Confirm calls it, if present, and dismisses, while
 * close and cancel only dismiss; all three go through SafeClickListener.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hb.zhiwenshouji.R;

import util.SafeClickListener;
import util.ScreenUtils;

/**
 * 已安装应用列表
 */
public class QueryAllPackagesDialog extends Dialog {

    public Context context;
    public ConfirmListener listener;

    /**
     * Each constructor sets context. onCreate needs it for the width and every string.
     */
    public QueryAllPackagesDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public QueryAllPackagesDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public QueryAllPackagesDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is a float multiply by 0.9 then an int cast; 1080 px gives 972 px.
        lp.width = (int) (ScreenUtils.getScreenWidth(context) * 0.9f);
        window.setAttributes(lp);
        setCancelable(true);
        setContentView(R.layout.dialog_query_all_packages_hint);

        TextView tvContent = findViewById(R.id.tvContent);

        String hint1 = context.getString(R.string.query_all_package_hint1);
        String query_all_package_permission = context.getString(R.string.query_all_package_permission);
        String hint2 = context.getString(R.string.query_all_package_hint2);
        String hint3 = context.getString(R.string.query_all_package_hint3);

        // The pieces join in the order hint1, permission, hint2, permission, hint3, each wrapped
        // in a font tag. The strings are inserted as they are, so any markup inside them is parsed
        // as HTML too.
        String hintHtml = "<font color='#3D3D3D'>" + hint1 + "</font>"
                + "<font color='#CA1F1F'>" + query_all_package_permission + "</font>"
                + "<font color='#3D3D3D'>" + hint2 + "</font>"
                + "</font><font color='#CA1F1F'>" + query_all_package_permission + "</font>"
                + "<font color='#3D3D3D'>" + hint3 + "</font>";

        // fromHtml returns styled text carrying the colour spans from the font tags, which setText
        // displays.
        tvContent.setText(Html.fromHtml(hintHtml));

        findViewById(R.id.iv_close).setOnClickListener(new SafeClickListener(this::onCloseClick));
        findViewById(R.id.tv_cancel).setOnClickListener(new SafeClickListener(this::onCancelClick));
        findViewById(R.id.tv_confirm).setOnClickListener(new SafeClickListener(this::onConfirmClick));
    }

    /**
     * The listener runs before dismiss. Without one, confirm only closes the dialog.
     */
    public final void onConfirmClick(View v) {
        if (listener != null) {
            listener.onConfirm();
        }
        dismiss();
    }

    public final void onCancelClick(View v) {
        dismiss();
    }

    public final void onCloseClick(View v) {
        dismiss();
    }

    public interface ConfirmListener {

        void onConfirm();
    }
}
