/*
 * Wraps activity_upgrade_phone with no child bound by id. The only stored view is the root
 * LinearLayout, so bind is a cast and no missing-view exception can arise from this class.
 */
package com.hb.zhiwenshouji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hb.zhiwenshouji.R;

/**
 * Binding for activity_upgrade_phone: the upgrade screen, which binds no view of its own.
 */
public final class ActivityUpgradePhoneBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public ActivityUpgradePhoneBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUpgradePhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUpgradePhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is this root; the addView below attaches
        // it and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_upgrade_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUpgradePhoneBinding bind(@NonNull View rootView) {
        // A layout root that is not a LinearLayout throws ClassCastException at this cast.
        return new ActivityUpgradePhoneBinding((LinearLayout) rootView);
    }
}
