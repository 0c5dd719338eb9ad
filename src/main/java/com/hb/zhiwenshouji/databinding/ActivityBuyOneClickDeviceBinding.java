/*
 * Binds an activity_buy_one_click_device tree, a LinearLayout root with two RecyclerViews and two
 * TextViews. Both inflate overloads create the tree and pass it to bind. bind looks up
 * recyclerView, rvPrice, tvBuy and tvPhone in that order. It builds the binding only if all four
 * exist, and otherwise throws naming the first absent id.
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
 * Binding for activity_buy_one_click_device: the one-click device packages and their price list.
 */
public final class ActivityBuyOneClickDeviceBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * This list is separate from rvPrice, and each is found under its own id.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RecyclerView rvPrice;

    @NonNull
    public final TextView tvBuy;

    @NonNull
    public final TextView tvPhone;

    /**
     * Views are stored as passed, in the same order bind supplies them; nothing here checks that
     * they belong to one tree.
     */
    public ActivityBuyOneClickDeviceBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull RecyclerView rvPrice, @NonNull TextView tvBuy, @NonNull TextView tvPhone) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.rvPrice = rvPrice;
        this.tvBuy = tvBuy;
        this.tvPhone = tvPhone;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBuyOneClickDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, so the root is neither attached nor given parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBuyOneClickDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout root is returned for binding; when attachToParent is
        // true, parent must be non-null because addView is called on it before bind.
        View root = inflater.inflate(R.layout.activity_buy_one_click_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBuyOneClickDeviceBinding bind(@NonNull View rootView) {
        int id;
        // Each id is recorded before its lookup, so a break leaves id naming the view that was not
        // found, for example R.id.rvPrice when only that list is absent.
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.rvPrice;
            RecyclerView rvPrice = ViewBindings.findChildViewById(rootView, id);
            if (rvPrice == null) {
                break missingId;
            }

            id = R.id.tvBuy;
            TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
            if (tvBuy == null) {
                break missingId;
            }

            id = R.id.tvPhone;
            TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }

            // Reached only when all four lookups succeed; the cast throws ClassCastException for a
            // non-LinearLayout root.
            return new ActivityBuyOneClickDeviceBinding((LinearLayout) rootView, recyclerView, rvPrice, tvBuy, tvPhone);
        }
        // getResourceName makes the failing id readable in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
