/*
 * Shows an app update prompt with the version name and HTML-formatted notes from VersionInfo, and
 * reports the user's decision through UpdateAppListener. onCreate sizes the window to 90% width
 * and inflates the layout. It then sets cancelability from isForceFlag: a forced update blocks
 * back-key and outside-tap dismissal and swallows every key event, while an optional update stays
 * cancelable. Both buttons dismiss first and then call the listener.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.text.HtmlCompat;

import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.mine.setting.VersionInfo;

import util.SafeClickListener;
import util.ScreenUtils;

public class UpdateAppDialog extends Dialog {


    public Context context;

    /**
     * Must be non-null when the dialog is shown, because onCreate reads its force flag, name and
     * notes.
     */
    public VersionInfo versionInfo;

    public UpdateAppListener listener;

    public UpdateAppDialog(@NonNull Context context, VersionInfo versionInfo, UpdateAppListener listener) {
        super(context);
        this.context = context;
        this.versionInfo = versionInfo;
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
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = (int) (ScreenUtils.getScreenWidth(context) * 0.9);
        window.setAttributes(wl);
        setContentView(R.layout.dialog_update_app_new);
        TextView versionView = findViewById(R.id.tvVersion);
        TextView contentView = findViewById(R.id.tvContent);

        TextView cancelView = findViewById(R.id.tvCancel);
        TextView confirmView = findViewById(R.id.tvConfirm);
        // For a forced update, setCancelable(false) stops the back key and outside taps, and the
        // key listener returns true so every key event is consumed.
        if (versionInfo.isForceFlag()) {
            setCancelable(false);
            setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    return true;
                }
            });
        } else {
            setCancelable(true);
        }

        cancelView.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss runs before the callback, so the cancel button still closes even a
                // forced update, and the listener is then called.
                dismiss();
                if (listener != null) {
                    listener.cancel();
                }
            }
        }));
        confirmView.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        }));
        versionView.setText(versionInfo.getVersionName());
        // Null or empty notes leave contentView as the layout inflated it.
        if (!TextUtils.isEmpty(versionInfo.getUpdateContent())) {
            // FROM_HTML_MODE_LEGACY separates block-level elements with two newlines, matching the
            // older Html.fromHtml behaviour.
            contentView.setText(HtmlCompat.fromHtml(versionInfo.getUpdateContent(),HtmlCompat.FROM_HTML_MODE_LEGACY));
        }
    }

    public interface UpdateAppListener {
        void onConfirm();
        void cancel();
    }
}
