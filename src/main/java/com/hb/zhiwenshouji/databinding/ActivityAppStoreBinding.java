/*
 * Binds an activity_app_store tree, a LinearLayout root holding two RecyclerViews. There is only
 * the single-argument inflate, and bind fetches both lists with findViewById without testing the
 * results.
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
 * Binding for activity_app_store: the apps and the phones to tick.
 */
public final class ActivityAppStoreBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvApp;

    @NonNull
    public final RecyclerView rvPhone;

    public ActivityAppStoreBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvApp, @NonNull RecyclerView rvPhone) {
        this.rootView = rootView;
        this.rvApp = rvApp;
        this.rvPhone = rvPhone;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAppStoreBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root gets no parent layout params and is never attached here.
        return bind(inflater.inflate(R.layout.activity_app_store, null, false));
    }

    @NonNull
    public static ActivityAppStoreBinding bind(@NonNull View rootView) {
        // findViewById searches rootView and its descendants and returns null for an absent id, so
        // an absent list leaves a null field instead of an exception; a view of the wrong class
        // fails with ClassCastException.
        return new ActivityAppStoreBinding((LinearLayout) rootView, rootView.findViewById(R.id.rvApp), rootView.findViewById(R.id.rvPhone));
    }
}
