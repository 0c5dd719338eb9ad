/*
 * Inflates the file-selection layout and wraps its LinearLayout root together with the file list
 * and the confirm view. inflate takes no parent and hands the new root straight to bind.
 */
package com.hb.zhiwenshouji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hb.zhiwenshouji.R;

/**
 * Binding for activity_select_file: the files on the phone's storage and the upload button.
 */
public final class ActivitySelectFileBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvConfirm;

    public ActivitySelectFileBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull TextView tvConfirm) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySelectFileBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller adds getRoot() to the screen
        // itself.
        return bind(inflater.inflate(R.layout.activity_select_file, null, false));
    }

    @NonNull
    public static ActivitySelectFileBinding bind(@NonNull View rootView) {
        // Neither findViewById result is checked, so this bind throws no missing-view exception.
        // Only the cast can fail, when the root is not a LinearLayout.
        return new ActivitySelectFileBinding((LinearLayout) rootView, rootView.findViewById(R.id.recyclerView), rootView.findViewById(R.id.tvConfirm));
    }
}
