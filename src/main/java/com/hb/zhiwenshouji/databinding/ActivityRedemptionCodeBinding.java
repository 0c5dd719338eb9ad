/*
 * Inflates the redemption-code layout and keeps typed references to the code field, the record
 * list, and the check, create, detail, redeem and renew views. Both inflate overloads end in bind.
 * bind needs all seven ids present under the root; otherwise it throws with the first missing
 * one's resource name.
 */
package com.hb.zhiwenshouji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hb.zhiwenshouji.R;

/**
 * Binding for activity_redemption_code: the codes typed, their actions, a code's detail and the records.
 */
public final class ActivityRedemptionCodeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * etCode is the only input field in this binding; the five action views beside it are plain
     * TextViews.
     */
    @NonNull
    public final EditText etCode;

    @NonNull
    public final RecyclerView rvRecord;

    @NonNull
    public final TextView tvCheck;

    @NonNull
    public final TextView tvCreate;

    @NonNull
    public final TextView tvDetail;

    @NonNull
    public final TextView tvRedeem;

    @NonNull
    public final TextView tvRenew;

    /**
     * Takes the views unchecked; bind calls it only after all seven lookups succeed.
     */
    public ActivityRedemptionCodeBinding(@NonNull LinearLayout rootView, @NonNull EditText etCode, @NonNull RecyclerView rvRecord, @NonNull TextView tvCheck, @NonNull TextView tvCreate, @NonNull TextView tvDetail, @NonNull TextView tvRedeem, @NonNull TextView tvRenew) {
        this.rootView = rootView;
        this.etCode = etCode;
        this.rvRecord = rvRecord;
        this.tvCheck = tvCheck;
        this.tvCreate = tvCreate;
        this.tvDetail = tvDetail;
        this.tvRedeem = tvRedeem;
        this.tvRenew = tvRenew;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRedemptionCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root is not attached and gets no layout parameters from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRedemptionCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the layout root rather than parent. When
        // attachToParent is true it is added manually, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.activity_redemption_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRedemptionCodeBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run etCode, rvRecord, tvCheck, tvCreate, tvDetail, tvRedeem, tvRenew. If
        // tvRedeem and tvRenew were both missing, only tvRedeem would be reported, since the break
        // exits at the first miss.
        missingId: {
            id = R.id.etCode;
            EditText etCode = ViewBindings.findChildViewById(rootView, id);
            if (etCode == null) {
                break missingId;
            }

            id = R.id.rvRecord;
            RecyclerView rvRecord = ViewBindings.findChildViewById(rootView, id);
            if (rvRecord == null) {
                break missingId;
            }

            id = R.id.tvCheck;
            TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
            if (tvCheck == null) {
                break missingId;
            }

            id = R.id.tvCreate;
            TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
            if (tvCreate == null) {
                break missingId;
            }

            id = R.id.tvDetail;
            TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvDetail == null) {
                break missingId;
            }

            id = R.id.tvRedeem;
            TextView tvRedeem = ViewBindings.findChildViewById(rootView, id);
            if (tvRedeem == null) {
                break missingId;
            }

            id = R.id.tvRenew;
            TextView tvRenew = ViewBindings.findChildViewById(rootView, id);
            if (tvRenew == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; otherwise
            // ClassCastException is thrown.
            return new ActivityRedemptionCodeBinding((LinearLayout) rootView, etCode, rvRecord, tvCheck, tvCreate, tvDetail, tvRedeem, tvRenew);
        }
        // getResourceName turns the failing id into its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
