/*
 * Stand-in for the XPopup library (com.lxj.xpopup), which no registry serves: the builder calls
 * that attach a bubble popup to a view.
 */
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BubbleAttachPopupView;

public class XPopup {
    public static class Builder {
        private View atView;

        public Builder(Context context) {
        }

        /** The view the popup shows under. */
        public Builder atView(View view) {
            atView = view;
            return this;
        }

        public BubbleAttachPopupView asCustom(BubbleAttachPopupView popup) {
            popup.atView = atView;
            return popup;
        }
    }
}
