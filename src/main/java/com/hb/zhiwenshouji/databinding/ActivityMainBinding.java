/*
 * Binds the main layout: a ViewPager2 for the pages and two TextViews, tabHome and tabMine,
 * forming the tab bar, all under a LinearLayout root. bind resolves tabHome, tabMine and viewPager
 * in that order and throws on the first absent one. Nothing here links a tab to a page, sets an
 * adapter or marks a tab selected; that is the caller's work.
 */
package com.hb.zhiwenshouji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.hb.zhiwenshouji.R;

/**
 * Binding for activity_main: the tab pages above the tab bar.
 */
public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Plain TextViews, so selection state and click handling come from whoever uses the binding.
     */
    @NonNull
    public final TextView tabHome;

    @NonNull
    public final TextView tabMine;

    @NonNull
    public final ViewPager2 viewPager;

    public ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull TextView tabHome, @NonNull TextView tabMine, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.tabHome = tabHome;
        this.tabMine = tabMine;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, leaving the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root that bind casts; attaching
        // is then done by addView.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        int id;
        // Example: if both tabs exist but viewPager does not, id ends as R.id.viewPager and the
        // exception names it.
        missingId: {
            id = R.id.tabHome;
            TextView tabHome = ViewBindings.findChildViewById(rootView, id);
            if (tabHome == null) {
                break missingId;
            }

            id = R.id.tabMine;
            TextView tabMine = ViewBindings.findChildViewById(rootView, id);
            if (tabMine == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new ActivityMainBinding((LinearLayout) rootView, tabHome, tabMine, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
