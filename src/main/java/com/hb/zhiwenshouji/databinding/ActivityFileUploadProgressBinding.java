/*
 * Binds the upload-progress layout, a LinearLayout root holding one RecyclerView; inflate always
 * inflates without a parent and hands the detached result straight to bind.
 */
package com.hb.zhiwenshouji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hb.zhiwenshouji.R;

/**
 * Binding for activity_file_upload_progress: the uploads.
 */
public final class ActivityFileUploadProgressBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    public ActivityFileUploadProgressBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFileUploadProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_file_upload_progress, null, false));
    }

    @NonNull
    public static ActivityFileUploadProgressBinding bind(@NonNull View rootView) {
        // Resolves recyclerView with the root's own findViewById, which also matches the root
        // itself if it carries that id; the cast requires the root to be a LinearLayout, else
        // ClassCastException.
        return new ActivityFileUploadProgressBinding((LinearLayout) rootView, rootView.findViewById(R.id.recyclerView));
    }
}
