/*
 * Maps the adapter_cloud_drive_image layout onto typed fields: its ConstraintLayout root and three
 * children, iv, ivSelect and line. Callers either inflate the layout, which hands its root to
 * bind, or call bind on a root inflated elsewhere. bind returns a binding only when all three ids
 * are found below that root, and otherwise throws.
 */
package com.hb.zhiwenshouji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hb.zhiwenshouji.R;

public final class AdapterCloudDriveImageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final ImageView ivSelect;

    @NonNull
    public final View line;

    public AdapterCloudDriveImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv,
            @NonNull ImageView ivSelect, @NonNull View line) {
        this.rootView = rootView;
        this.iv = iv;
        this.ivSelect = ivSelect;
        this.line = line;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterCloudDriveImageBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout params from a container, and it comes back
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterCloudDriveImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so inflate returns the layout's own root and not parent.
        // The addView below does the attaching instead, and it needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.adapter_cloud_drive_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterCloudDriveImageBinding bind(@NonNull View rootView) {
        // On the first missing child view, break out with its id to report it.
        int id;
        missingId: {
            id = R.id.iv;
            ImageView iv = ViewBindings.findChildViewById(rootView, id);
            if (iv == null) {
                break missingId;
            }

            id = R.id.ivSelect;
            ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
            if (ivSelect == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // fails here with ClassCastException.
            return new AdapterCloudDriveImageBinding((ConstraintLayout) rootView, iv, ivSelect,
                    line);
        }
        // getResourceName turns the int id into its package:type/entry name, so the message names
        // the view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
