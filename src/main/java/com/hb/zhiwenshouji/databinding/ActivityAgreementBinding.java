/*
 * Binds an activity_agreement tree whose LinearLayout root holds a toolbar and a WebView. The
 * inflate overloads create the tree and call bind. bind requires both children, looking up
 * titleBar first and then webView, and throws naming whichever is absent first.
 */
package com.hb.zhiwenshouji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hb.zhiwenshouji.R;

/**
 * Binding for activity_agreement: a title bar above the agreement page.
 */
public final class ActivityAgreementBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * This is androidx.appcompat's Toolbar, so the layout must use that class under this id or the
     * lookup result will not fit the field.
     */
    @NonNull
    public final Toolbar titleBar;

    @NonNull
    public final WebView webView;

    public ActivityAgreementBinding(@NonNull LinearLayout rootView, @NonNull Toolbar titleBar, @NonNull WebView webView) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent, so the root is not attached and gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the layout root is returned; a non-null parent is required
        // when attachToParent is true, because addView is called on it.
        View root = inflater.inflate(R.layout.activity_agreement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAgreementBinding bind(@NonNull View rootView) {
        int id;
        // If either lookup returns null, control leaves this block with id naming that view.
        missingId: {
            id = R.id.titleBar;
            Toolbar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            return new ActivityAgreementBinding((LinearLayout) rootView, titleBar, webView);
        }
        // Builds the exception message from the resource name of the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
