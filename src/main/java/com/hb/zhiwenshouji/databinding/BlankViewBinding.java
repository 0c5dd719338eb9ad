/*
 * Wraps the blank_view layout, whose ConstraintLayout root is the binding's only view, so bind
 * looks up no children and just checks and casts the root.
 */
package com.hb.zhiwenshouji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hb.zhiwenshouji.R;

public final class BlankViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public BlankViewBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BlankViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BlankViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached returns the layout root itself. A true attachToParent then needs a
        // non-null parent for addView.
        View root = inflater.inflate(R.layout.blank_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BlankViewBinding bind(@NonNull View rootView) {
        // Casting null would succeed, so without this check a null root would yield a binding
        // whose getRoot returns null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new BlankViewBinding((ConstraintLayout) rootView);
    }
}
