/*
 * Wraps activity_splash, whose root is a FrameLayout holding one TextView, splashView. inflate
 * builds the tree and passes it to bind, which either finds splashView beneath the root or throws
 * with that id's resource name.
 */
package com.hb.zhiwenshouji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hb.zhiwenshouji.R;

/**
 * Binding for activity_splash: the launch screen with the app name.
 */
public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * Found by id beneath the root in bind, so it is non-null in any binding bind returns.
     */
    @NonNull
    public final TextView splashView;

    public ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull TextView splashView) {
        this.rootView = rootView;
        this.splashView = splashView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching happens below, so the returned view is
        // always the FrameLayout root.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.splashView;
            TextView splashView = ViewBindings.findChildViewById(rootView, id);
            if (splashView == null) {
                break missingId;
            }

            // The root is cast to FrameLayout here, not LinearLayout, so a layout root of another
            // type fails with ClassCastException.
            return new ActivitySplashBinding((FrameLayout) rootView, splashView);
        }
        // Reached only through the break above, so id is always R.id.splashView here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
