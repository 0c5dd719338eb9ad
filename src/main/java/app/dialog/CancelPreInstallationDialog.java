/*
 * Shows a centered, cancelable prompt asking whether to cancel pre-installation of one app, with
 * the app's name appended in a second colour after a localized prompt. The caller builds it with a
 * context and an AppPageItem, may register a ConfirmListener through setListener, then shows it;
 * onCreate sizes the window and wires the three buttons. Confirm calls the listener, if one is
 * set, and then dismisses. Cancel and close only dismiss.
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
import com.hb.zhiwenshouji.bean.mine.app_store.AppPageItem;

import util.ScreenUtils;

/**
 * 取消预装弹框
 */
public class CancelPreInstallationDialog extends Dialog {

    public Context context;
    public AppPageItem appItem;
    public ConfirmListener listener;

    /**
     * Stores context and appItem; onCreate reads context for the width and the prompt string, and
     * appItem for the name shown in the message.
     */
    public CancelPreInstallationDialog(@NonNull Context context, AppPageItem appItem) {
        super(context);
        this.context = context;
        this.appItem = appItem;
    }

    public CancelPreInstallationDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public CancelPreInstallationDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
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
        // A transparent window background lets the layout's own background show instead of the
        // default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is 90% of the screen width, truncated by the int cast; a 1080 px screen gives
        // 972 px.
        lp.width = (int) (ScreenUtils.getScreenWidth(this.context) * 0.9);
        window.setAttributes(lp);
        setCancelable(true);
        setContentView(R.layout.dialog_cancel_pre_installation);
        findViewById(R.id.tvCancel).setOnClickListener(this::onCancelClick);
        findViewById(R.id.ivClose).setOnClickListener(this::onCloseClick);
        findViewById(R.id.tvConfirm).setOnClickListener(this::onConfirmClick);
        ((TextView) findViewById(R.id.tvContent)).setText(Html.fromHtml("<font color='#575757'>" + context.getString(R.string.cancel_pre_installation_txt) +
                "</font> <font color='#377EF7'>" + appItem.getAppName() + "?</font>"));
    }

    /**
     * The listener runs before dismiss. With no listener set, confirming behaves like cancel.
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
