/*
 * Holds the views of the activity_order_list layout. These are a status RadioGroup, a main
 * recyclerView, and a detail section made of the llDetail container, the rvDetail list and the
 * tvDetail and tvDetailClose text views. The two inflate overloads inflate the layout and pass the
 * root to bind. bind looks up all six children by ID in field order and builds the binding only
 * when none is missing. The binding keeps no state beyond these final references.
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
 * Binding for activity_order_list: the orders by status and an order's detail.
 */
public final class ActivityOrderListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout llDetail;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RadioGroup rgStatus;

    @NonNull
    public final RecyclerView rvDetail;

    @NonNull
    public final TextView tvDetail;

    @NonNull
    public final TextView tvDetailClose;

    /**
     * Two RecyclerView parameters and two TextView parameters share types, so swapping either pair
     * compiles without notice. The order must match the call in bind.
     */
    public ActivityOrderListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDetail, @NonNull RecyclerView recyclerView, @NonNull RadioGroup rgStatus, @NonNull RecyclerView rvDetail, @NonNull TextView tvDetail, @NonNull TextView tvDetailClose) {
        this.rootView = rootView;
        this.llDetail = llDetail;
        this.recyclerView = recyclerView;
        this.rgStatus = rgStatus;
        this.rvDetail = rvDetail;
        this.tvDetail = tvDetail;
        this.tvDetailClose = tvDetailClose;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated without attaching and is added afterwards only when requested. This
        // way bind always receives the layout root, not the parent.
        View root = inflater.inflate(R.layout.activity_order_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOrderListBinding bind(@NonNull View rootView) {
        int id;
        // With six checks in a row, only the first missing ID is reported. If rvDetail and
        // tvDetailClose are both absent, the block exits at rvDetail and tvDetailClose is never
        // examined.
        missingId: {
            id = R.id.llDetail;
            LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
            if (llDetail == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.rgStatus;
            RadioGroup rgStatus = ViewBindings.findChildViewById(rootView, id);
            if (rgStatus == null) {
                break missingId;
            }

            id = R.id.rvDetail;
            RecyclerView rvDetail = ViewBindings.findChildViewById(rootView, id);
            if (rvDetail == null) {
                break missingId;
            }

            id = R.id.tvDetail;
            TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvDetail == null) {
                break missingId;
            }

            id = R.id.tvDetailClose;
            TextView tvDetailClose = ViewBindings.findChildViewById(rootView, id);
            if (tvDetailClose == null) {
                break missingId;
            }

            // Reached only when all six lookups returned non-null. The root must be a LinearLayout
            // or the cast throws.
            return new ActivityOrderListBinding((LinearLayout) rootView, llDetail, recyclerView, rgStatus, rvDetail, tvDetail, tvDetailClose);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
