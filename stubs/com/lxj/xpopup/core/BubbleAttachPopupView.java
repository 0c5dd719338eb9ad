/*
 * Stand-in for XPopup's bubble popup (com.lxj.xpopup), which no registry serves: the popup's
 * layout in a small card just under the view it is attached to, shown in a dialog window.
 */
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public abstract class BubbleAttachPopupView extends FrameLayout {
    /** Set by XPopup.Builder.atView. */
    public View atView;
    private Dialog dialog;

    public BubbleAttachPopupView(@NonNull Context context) {
        super(context);
    }

    protected abstract int getImplLayoutId();

    /** Runs once, when the layout is in place and before the popup first shows. */
    protected void onCreate() {
    }

    public BubbleAttachPopupView show() {
        if (dialog == null) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this);
            GradientDrawable card = new GradientDrawable();
            card.setColor(Color.WHITE);
            card.setCornerRadius(8 * getResources().getDisplayMetrics().density);
            setBackground(card);
            onCreate();
            dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(this);
            dialog.getWindow().setBackgroundDrawable(null);
        }
        int[] at = new int[2];
        atView.getLocationOnScreen(at);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.TOP | Gravity.START;
        params.x = at[0];
        params.y = at[1] + atView.getHeight();
        dialog.getWindow().setAttributes(params);
        dialog.show();
        return this;
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
