/*
 * Inflates the phone-purchase layout and keeps typed references to the SKU radio group, a list,
 * the quantity row and its count, the price and the buy view. Both inflate overloads end in bind,
 * which finds all six ids or throws naming the first missing one.
 */
package com.hb.zhiwenshouji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hb.zhiwenshouji.R;

/**
 * Binding for activity_phone_vip: buy phones: SKUs, packages, quantity and price.
 */
public final class ActivityPhoneVipBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout llNum;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Held as a RadioGroup, so getCheckedRadioButtonId gives the checked child's id, or -1 when
     * none is checked.
     */
    @NonNull
    public final RadioGroup rgSku;

    @NonNull
    public final TextView tvBuy;

    @NonNull
    public final TextView tvNum;

    @NonNull
    public final TextView tvPrice;

    /**
     * Stores the views unchecked; bind calls it only after all six lookups succeed.
     */
    public ActivityPhoneVipBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llNum, @NonNull RecyclerView recyclerView, @NonNull RadioGroup rgSku, @NonNull TextView tvBuy, @NonNull TextView tvNum, @NonNull TextView tvPrice) {
        this.rootView = rootView;
        this.llNum = llNum;
        this.recyclerView = recyclerView;
        this.rgSku = rgSku;
        this.tvBuy = tvBuy;
        this.tvNum = tvNum;
        this.tvPrice = tvPrice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPhoneVipBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root is neither attached nor given container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPhoneVipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root instead of parent. Adding it
        // afterwards when attachToParent is true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_phone_vip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPhoneVipBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run llNum, recyclerView, rgSku, tvBuy, tvNum, tvPrice. Because id is set before
        // each search, the first null result breaks out with id naming that view.
        missingId: {
            id = R.id.llNum;
            LinearLayout llNum = ViewBindings.findChildViewById(rootView, id);
            if (llNum == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.rgSku;
            RadioGroup rgSku = ViewBindings.findChildViewById(rootView, id);
            if (rgSku == null) {
                break missingId;
            }

            id = R.id.tvBuy;
            TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
            if (tvBuy == null) {
                break missingId;
            }

            id = R.id.tvNum;
            TextView tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            id = R.id.tvPrice;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or the cast throws ClassCastException.
            return new ActivityPhoneVipBinding((LinearLayout) rootView, llNum, recyclerView, rgSku, tvBuy, tvNum, tvPrice);
        }
        // For example, a missing rgSku gives a message ending in rgSku's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
