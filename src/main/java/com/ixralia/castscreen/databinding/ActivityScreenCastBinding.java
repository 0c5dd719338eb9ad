/*
 * Keeps direct references to the views of the screen cast layout so callers avoid repeated
 * lookups. inflate creates the layout and bind wraps an existing root. Both end in the private
 * constructor, which looks up every view by id and fails at once if any is absent, so every field
 * is non-null once construction succeeds.
 */
package com.ixralia.castscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hb.zhiwenshouji.R;

/**
 * Binding for activity_screen_cast: the phone's screen (render view, screenshot placeholder,
 * loading overlay, floating menu button) and the bottom and side navigation bars.
 */
public final class ActivityScreenCastBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout flTouch;

    @NonNull
    public final ImageView renderView;

    @NonNull
    public final ImageView ivScreenshot;

    @NonNull
    public final TextView loadingView;

    @NonNull
    public final ImageView ivFloat;

    @NonNull
    public final LinearLayout llNavigationSide;

    @NonNull
    public final TextView ivTaskSide;

    @NonNull
    public final TextView ivHomeSide;

    @NonNull
    public final TextView ivBackSide;

    @NonNull
    public final LinearLayout llNavigation;

    @NonNull
    public final TextView ivTask;

    @NonNull
    public final TextView ivHome;

    @NonNull
    public final TextView ivBack;

    private ActivityScreenCastBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.flTouch = find(rootView, R.id.flTouch);
        this.renderView = find(rootView, R.id.renderView);
        this.ivScreenshot = find(rootView, R.id.ivScreenshot);
        this.loadingView = find(rootView, R.id.loadingView);
        this.ivFloat = find(rootView, R.id.ivFloat);
        this.llNavigationSide = find(rootView, R.id.llNavigationSide);
        this.ivTaskSide = find(rootView, R.id.ivTaskSide);
        this.ivHomeSide = find(rootView, R.id.ivHomeSide);
        this.ivBackSide = find(rootView, R.id.ivBackSide);
        this.llNavigation = find(rootView, R.id.llNavigation);
        this.ivTask = find(rootView, R.id.ivTask);
        this.ivHome = find(rootView, R.id.ivHome);
        this.ivBack = find(rootView, R.id.ivBack);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityScreenCastBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater drops the root's own layout_ attributes, so the caller
        // supplies layout params when adding it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityScreenCastBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching still lets the parent build layout params
        // for the root, and attaching is then done by hand. When attachToParent is true, parent
        // must not be null.
        View root = inflater.inflate(R.layout.activity_screen_cast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityScreenCastBinding bind(@NonNull View rootView) {
        // The root must be a LinearLayout; any other view fails here with a ClassCastException.
        return new ActivityScreenCastBinding((LinearLayout) rootView);
    }

    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // The message names the missing id's resource, so a layout that lacks a view fails at
            // bind time, not later as a null dereference.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
