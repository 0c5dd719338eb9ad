/*
 * Wraps activity_web_image: a LinearLayout root with one ImageView, ivImage. The binding only
 * inflates, finds and holds the view; anything shown in it is set from outside this class.
 */
package com.hb.zhiwenshouji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hb.zhiwenshouji.R;

/**
 * Binding for activity_web_image: an image by its address.
 */
public final class ActivityWebImageBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Found beneath the root by bind, so it is non-null in every binding bind returns.
     */
    @NonNull
    public final ImageView ivImage;

    public ActivityWebImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage) {
        this.rootView = rootView;
        this.ivImage = ivImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; if attachToParent is true it must be non-null
        // for addView below.
        View root = inflater.inflate(R.layout.activity_web_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebImageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The one lookup; if it fails, the break leaves id as R.id.ivImage for the message.
            id = R.id.ivImage;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ActivityWebImageBinding((LinearLayout) rootView, ivImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
