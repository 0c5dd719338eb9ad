/*
 * Binds the auto-renew layout, a LinearLayout root holding a RecyclerView and the ivHint view.
 * Both inflate overloads end in bind, which requires ivHint and then recyclerView and throws on
 * the first absent one.
 */
package com.hb.zhiwenshouji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hb.zhiwenshouji.R;

/**
 * Binding for activity_manage_auto_renew: the auto-renewal list and its hint.
 */
public final class ActivityManageAutoRenewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Declared as plain View, so bind accepts a view of any class with this id; only its presence
     * is checked.
     */
    @NonNull
    public final View ivHint;

    @NonNull
    public final RecyclerView recyclerView;

    public ActivityManageAutoRenewBinding(@NonNull LinearLayout rootView, @NonNull View ivHint, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.ivHint = ivHint;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityManageAutoRenewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityManageAutoRenewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout root for bind; parent only
        // supplies layout params until addView adds the root.
        View root = inflater.inflate(R.layout.activity_manage_auto_renew, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityManageAutoRenewBinding bind(@NonNull View rootView) {
        int id;
        // ivHint is sought first, so if both views are missing the exception names ivHint.
        missingId: {
            id = R.id.ivHint;
            View ivHint = ViewBindings.findChildViewById(rootView, id);
            if (ivHint == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root must be a LinearLayout or the cast throws ClassCastException.
            return new ActivityManageAutoRenewBinding((LinearLayout) rootView, ivHint, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
