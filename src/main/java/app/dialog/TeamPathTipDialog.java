/*
 * Shows a fixed tip layout in a centered, cancelable dialog 90% of the screen wide, which closes
 * from either the close icon or the confirm text.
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

public class TeamPathTipDialog extends Dialog {

    public Context context;


    /**
     * Set only by the two-argument constructor, and null when the one-argument form is used.
     */
    public TeamPathTipDialog.TeamPathListener listener;

    public TeamPathTipDialog(@NonNull Context context, TeamPathTipDialog.TeamPathListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    public TeamPathTipDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // With a null window, onCreate stops before the layout is set, leaving the dialog without
        // content.
        if (window == null) {
            return;
        }
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams wl = window.getAttributes();
        // For example, a 1080-pixel-wide screen gives 972 pixels.
        wl.width = (int) (ScreenUtils.getScreenWidth(context) * 0.9);
        window.setAttributes(wl);
        setCancelable(true);
        setContentView(R.layout.dialog_team_path_tip);
        ImageView closeView = findViewById(R.id.iv_close);
        TextView confirmView = findViewById(R.id.tv_confirm);
        // Both handlers are wrapped in SafeClickListener and do the same thing, so tapping either
        // one closes the tip.
        closeView.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }));
        confirmView.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }));

    }

    public interface TeamPathListener {
        void onSelect(int index);
    }
}
