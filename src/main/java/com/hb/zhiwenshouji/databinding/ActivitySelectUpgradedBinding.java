/*
 * Wraps an inflated activity_select_upgraded layout: a LinearLayout root holding one RecyclerView
 * and three TextViews. Both inflate overloads build the tree and end in bind, which looks up the
 * four views beneath the root and either returns a binding holding all of them or throws on the
 * first one it cannot find. The binding keeps only references, so its fields are ready as soon as
 * inflate or bind returns.
 */
package com.hb.zhiwenshouji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hb.zhiwenshouji.R;

/**
 * Binding for activity_select_upgraded: a phone's SKUs to upgrade to, and the price.
 */
public final class ActivitySelectUpgradedBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvUpgrade;

    /**
     * Stores the views as given and checks none of them; only the bind path guarantees that each
     * one is non-null.
     */
    public ActivitySelectUpgradedBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull TextView tvName, @NonNull TextView tvPrice, @NonNull TextView tvUpgrade) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
        this.tvUpgrade = tvUpgrade;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySelectUpgradedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectUpgradedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when a parent is given, so the inflater returns this
        // layout's own root rather than the parent and uses the parent only to build layout
        // params. If attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_select_upgraded, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelectUpgradedBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block gives every failed lookup one exit: a break skips the return and
        // leaves id holding the resource id that was not found, so the message names the first
        // missing view in lookup order.
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvPrice;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tvUpgrade;
            TextView tvUpgrade = ViewBindings.findChildViewById(rootView, id);
            if (tvUpgrade == null) {
                break missingId;
            }

            // A layout root that is not a LinearLayout fails here with ClassCastException.
            return new ActivitySelectUpgradedBinding((LinearLayout) rootView, recyclerView, tvName, tvPrice, tvUpgrade);
        }
        // getResourceName turns the numeric id into its full package:id/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
