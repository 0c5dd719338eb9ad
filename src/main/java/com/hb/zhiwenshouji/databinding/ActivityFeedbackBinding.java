/*
 * Wraps the inflated feedback layout in an object whose final fields point at its submit button,
 * two text fields, image view, type list and add-image label. Both inflate overloads end in bind,
 * which looks up each view once and throws if any is absent, so a binding returned by bind never
 * holds a null view. Nothing here attaches listeners or sets content.
 */
package com.hb.zhiwenshouji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hb.zhiwenshouji.R;

/**
 * Binding for activity_feedback: the feedback type, text, contact and picture.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final EditText etContact;

    @NonNull
    public final EditText etFeedback;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final RecyclerView rvType;

    @NonNull
    public final TextView tvAddImage;

    /**
     * Stores the views as given without any lookup or check; only bind guarantees that each one is
     * non-null and of the declared class.
     */
    public ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit, @NonNull EditText etContact, @NonNull EditText etFeedback, @NonNull ImageView ivImage, @NonNull RecyclerView rvType, @NonNull TextView tvAddImage) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.etContact = etContact;
        this.etFeedback = etFeedback;
        this.ivImage = ivImage;
        this.rvType = rvType;
        this.tvAddImage = tvAddImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attach, so the root gets no layout params from a container
        // and stays detached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching: parent still supplies layout params for
        // the root, and inflate returns the layout's own root rather than parent, which bind needs
        // as the root to cast.
        View root = inflater.inflate(R.layout.activity_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFeedbackBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before searching, so a break leaves id holding the missing view's id;
        // views are sought in field order and only the first missing one is reported. Example:
        // btnSubmit is found but etContact is absent, so id equals R.id.etContact and the
        // remaining four are never searched.
        missingId: {
            id = R.id.btnSubmit;
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.etContact;
            EditText etContact = ViewBindings.findChildViewById(rootView, id);
            if (etContact == null) {
                break missingId;
            }

            id = R.id.etFeedback;
            EditText etFeedback = ViewBindings.findChildViewById(rootView, id);
            if (etFeedback == null) {
                break missingId;
            }

            id = R.id.ivImage;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.rvType;
            RecyclerView rvType = ViewBindings.findChildViewById(rootView, id);
            if (rvType == null) {
                break missingId;
            }

            id = R.id.tvAddImage;
            TextView tvAddImage = ViewBindings.findChildViewById(rootView, id);
            if (tvAddImage == null) {
                break missingId;
            }

            // The root is cast only after all six views are found; a root that is not a
            // LinearLayout throws ClassCastException here.
            return new ActivityFeedbackBinding((LinearLayout) rootView, btnSubmit, etContact, etFeedback, ivImage, rvType, tvAddImage);
        }
        // getResourceName gives the full name in package:id/entry form, so the message names the
        // missing view rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
