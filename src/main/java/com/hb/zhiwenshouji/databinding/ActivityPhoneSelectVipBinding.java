/*
 * Inflates the renewal-selection layout and keeps typed references to the phone and renewal lists
 * and to the title, price and next views. Both inflate overloads end in bind. bind requires all
 * five ids to be found under the root; otherwise it throws with the first missing id's name.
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
 * Binding for activity_phone_select_vip: the phones to pick, then their renewal groups and price.
 */
public final class ActivityPhoneSelectVipBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvPhone;

    @NonNull
    public final RecyclerView rvRenew;

    @NonNull
    public final TextView tvNext;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvTitle;

    /**
     * Takes the views unchecked; bind supplies them only after all five were found.
     */
    public ActivityPhoneSelectVipBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvPhone, @NonNull RecyclerView rvRenew, @NonNull TextView tvNext, @NonNull TextView tvPrice, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.rvPhone = rvPhone;
        this.rvRenew = rvRenew;
        this.tvNext = tvNext;
        this.tvPrice = tvPrice;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPhoneSelectVipBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root is left unattached and without container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPhoneSelectVipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is kept unattached during inflation so that the root itself is returned.
        // attachToParent then adds it, which fails with a null parent.
        View root = inflater.inflate(R.layout.activity_phone_select_vip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPhoneSelectVipBinding bind(@NonNull View rootView) {
        int id;
        // The order is rvPhone, rvRenew, tvNext, tvPrice, tvTitle. With tvNext and tvTitle both
        // absent, the error names tvNext, since the break exits at the first miss.
        missingId: {
            id = R.id.rvPhone;
            RecyclerView rvPhone = ViewBindings.findChildViewById(rootView, id);
            if (rvPhone == null) {
                break missingId;
            }

            id = R.id.rvRenew;
            RecyclerView rvRenew = ViewBindings.findChildViewById(rootView, id);
            if (rvRenew == null) {
                break missingId;
            }

            id = R.id.tvNext;
            TextView tvNext = ViewBindings.findChildViewById(rootView, id);
            if (tvNext == null) {
                break missingId;
            }

            id = R.id.tvPrice;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or the cast throws ClassCastException.
            return new ActivityPhoneSelectVipBinding((LinearLayout) rootView, rvPhone, rvRenew, tvNext, tvPrice, tvTitle);
        }
        // Reached only through a break, so id is the id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
