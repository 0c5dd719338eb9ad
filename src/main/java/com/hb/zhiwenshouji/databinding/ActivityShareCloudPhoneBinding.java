/*
 * Wraps activity_share_cloud_phone with no child bound by id. The only reference kept is the root
 * LinearLayout, so inflate and bind never search for children and never throw the missing-view
 * exception.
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
 * Binding for activity_share_cloud_phone: the share screen, which binds no view of its own.
 */
public final class ActivityShareCloudPhoneBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public ActivityShareCloudPhoneBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityShareCloudPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShareCloudPhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns this layout's root; the manual addView
        // below attaches it and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_share_cloud_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityShareCloudPhoneBinding bind(@NonNull View rootView) {
        // Only a cast: a root that is not a LinearLayout fails here with ClassCastException.
        return new ActivityShareCloudPhoneBinding((LinearLayout) rootView);
    }
}
