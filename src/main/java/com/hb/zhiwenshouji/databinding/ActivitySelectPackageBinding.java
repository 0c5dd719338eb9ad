/*
 * Inflates the package-selection layout and keeps typed references to the package row and to the
 * name, expiry, package, price and renew text views. Both inflate overloads end in bind. bind
 * requires all six ids under the root; otherwise it throws with the first missing one's resource
 * name.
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

import com.hb.zhiwenshouji.R;

/**
 * Binding for activity_select_package: one phone's renewal package and price.
 */
public final class ActivitySelectPackageBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * A container LinearLayout found by id like the text views, separate from rootView.
     */
    @NonNull
    public final LinearLayout llPackage;

    @NonNull
    public final TextView tvExpire;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPackage;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvRenew;

    /**
     * Takes the views unchecked; bind calls it only after all six lookups succeed.
     */
    public ActivitySelectPackageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llPackage, @NonNull TextView tvExpire, @NonNull TextView tvName, @NonNull TextView tvPackage, @NonNull TextView tvPrice, @NonNull TextView tvRenew) {
        this.rootView = rootView;
        this.llPackage = llPackage;
        this.tvExpire = tvExpire;
        this.tvName = tvName;
        this.tvPackage = tvPackage;
        this.tvPrice = tvPrice;
        this.tvRenew = tvRenew;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySelectPackageBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root is neither attached nor given container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectPackageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root rather than parent. Attaching it
        // afterwards when attachToParent is true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_select_package, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelectPackageBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run llPackage, tvExpire, tvName, tvPackage, tvPrice, tvRenew. id is assigned
        // before each search, so a null result breaks out with id naming the first view not found.
        missingId: {
            id = R.id.llPackage;
            LinearLayout llPackage = ViewBindings.findChildViewById(rootView, id);
            if (llPackage == null) {
                break missingId;
            }

            id = R.id.tvExpire;
            TextView tvExpire = ViewBindings.findChildViewById(rootView, id);
            if (tvExpire == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvPackage;
            TextView tvPackage = ViewBindings.findChildViewById(rootView, id);
            if (tvPackage == null) {
                break missingId;
            }

            id = R.id.tvPrice;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tvRenew;
            TextView tvRenew = ViewBindings.findChildViewById(rootView, id);
            if (tvRenew == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or the cast throws ClassCastException.
            return new ActivitySelectPackageBinding((LinearLayout) rootView, llPackage, tvExpire, tvName, tvPackage, tvPrice, tvRenew);
        }
        // For example, a missing tvPackage gives a message ending in tvPackage's full resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
