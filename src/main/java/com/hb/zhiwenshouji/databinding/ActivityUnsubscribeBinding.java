/*
 * Wraps activity_unsubscribe: a LinearLayout root with an ImageView agreeCheck, a nested
 * LinearLayout agreeLayout and a Button btnNext. bind looks them up in that order and builds the
 * binding only when all three exist; the first gap stops the search and throws with that view's
 * resource name. No listeners or state are set up here, only references.
 */
package com.hb.zhiwenshouji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hb.zhiwenshouji.R;

/**
 * Binding for activity_unsubscribe: the account-deletion notice.
 */
public final class ActivityUnsubscribeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView agreeCheck;

    /**
     * Typed as LinearLayout because bind assigns it to that type. findChildViewById returns a
     * generic type, so a different widget class under this id throws ClassCastException at that
     * assignment.
     */
    @NonNull
    public final LinearLayout agreeLayout;

    @NonNull
    public final Button btnNext;

    /**
     * Arguments are stored in the order received; bind passes them in the same order.
     */
    public ActivityUnsubscribeBinding(@NonNull LinearLayout rootView, @NonNull ImageView agreeCheck, @NonNull LinearLayout agreeLayout, @NonNull Button btnNext) {
        this.rootView = rootView;
        this.agreeCheck = agreeCheck;
        this.agreeLayout = agreeLayout;
        this.btnNext = btnNext;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUnsubscribeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUnsubscribeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params; if attachToParent is true it must be non-null for
        // the addView below.
        View root = inflater.inflate(R.layout.activity_unsubscribe, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUnsubscribeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookup order is agreeCheck, agreeLayout, btnNext. If both agreeCheck and btnNext are
            // absent, only agreeCheck is reported.
            id = R.id.agreeCheck;
            ImageView agreeCheck = ViewBindings.findChildViewById(rootView, id);
            if (agreeCheck == null) {
                break missingId;
            }

            id = R.id.agreeLayout;
            LinearLayout agreeLayout = ViewBindings.findChildViewById(rootView, id);
            if (agreeLayout == null) {
                break missingId;
            }

            id = R.id.btnNext;
            Button btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            return new ActivityUnsubscribeBinding((LinearLayout) rootView, agreeCheck, agreeLayout, btnNext);
        }
        // Converts the failed id into its package:id/name form so the message names the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
