/*
 * Wraps activity_wait_delete_file: a LinearLayout root holding two RecyclerViews, rvExpansion and
 * rvFile. Unlike the other bindings, it has only the one-argument inflate, and its bind looks both
 * lists up with View.findViewById and passes the results straight to the constructor.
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
 * Binding for activity_wait_delete_file: the expansions ending soon and the files to be deleted.
 */
public final class ActivityWaitDeleteFileBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvExpansion;

    @NonNull
    public final RecyclerView rvFile;

    public ActivityWaitDeleteFileBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvExpansion, @NonNull RecyclerView rvFile) {
        this.rootView = rootView;
        this.rvExpansion = rvExpansion;
        this.rvFile = rvFile;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWaitDeleteFileBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent, so the root gets no layout params from a container and is
        // never attached by this method.
        return bind(inflater.inflate(R.layout.activity_wait_delete_file, null, false));
    }

    @NonNull
    public static ActivityWaitDeleteFileBinding bind(@NonNull View rootView) {
        // findViewById starts at the root itself, and its results go to the constructor with no
        // lookup check, so this bind never throws the missing-view exception. The root cast still
        // throws ClassCastException for a non-LinearLayout root.
        return new ActivityWaitDeleteFileBinding((LinearLayout) rootView, rootView.findViewById(R.id.rvExpansion), rootView.findViewById(R.id.rvFile));
    }
}
