/*
 * Exposes the ten views of the activity_pay_order layout as final fields: the ivAgree image, the
 * llArea container, a recyclerView, and text views for agreement, area, money, name, number and
 * pay. Each inflate overload inflates the layout and forwards the root to bind. bind searches the
 * descendants for each ID in a fixed order and builds the binding only after all nine children are
 * found. A missing child stops binding with an exception that names its resource ID, so no binding
 * is ever returned with a null view.
 */
package com.hb.zhiwenshouji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hb.zhiwenshouji.R;

/**
 * Binding for activity_pay_order: the order to pay, its area and pay ways, the purchase agreement.
 */
public final class ActivityPayOrderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivAgree;

    @NonNull
    public final LinearLayout llArea;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvAgreement;

    @NonNull
    public final TextView tvArea;

    @NonNull
    public final TextView tvMoney;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNum;

    @NonNull
    public final TextView tvPay;

    /**
     * Stores the views without checks. Six parameters are TextViews, so their order here must
     * match the call in bind.
     */
    public ActivityPayOrderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAgree, @NonNull LinearLayout llArea, @NonNull RecyclerView recyclerView, @NonNull TextView tvAgreement, @NonNull TextView tvArea, @NonNull TextView tvMoney, @NonNull TextView tvName, @NonNull TextView tvNum, @NonNull TextView tvPay) {
        this.rootView = rootView;
        this.ivAgree = ivAgree;
        this.llArea = llArea;
        this.recyclerView = recyclerView;
        this.tvAgreement = tvAgreement;
        this.tvArea = tvArea;
        this.tvMoney = tvMoney;
        this.tvName = tvName;
        this.tvNum = tvNum;
        this.tvPay = tvPay;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPayOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates the root detached, with no parent to supply layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPayOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and adding the root afterwards means bind gets the
        // layout root in both cases. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_pay_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPayOrderBinding bind(@NonNull View rootView) {
        int id;
        // Nine lookups each assign id before they search. If tvMoney were missing, ivAgree through
        // tvArea would already be found and id would be R.id.tvMoney. The break would then skip
        // tvName, tvNum, tvPay and the constructor.
        missingId: {
            id = R.id.ivAgree;
            ImageView ivAgree = ViewBindings.findChildViewById(rootView, id);
            if (ivAgree == null) {
                break missingId;
            }

            id = R.id.llArea;
            LinearLayout llArea = ViewBindings.findChildViewById(rootView, id);
            if (llArea == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tvAgreement;
            TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
            if (tvAgreement == null) {
                break missingId;
            }

            id = R.id.tvArea;
            TextView tvArea = ViewBindings.findChildViewById(rootView, id);
            if (tvArea == null) {
                break missingId;
            }

            id = R.id.tvMoney;
            TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvMoney == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvNum;
            TextView tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            id = R.id.tvPay;
            TextView tvPay = ViewBindings.findChildViewById(rootView, id);
            if (tvPay == null) {
                break missingId;
            }

            return new ActivityPayOrderBinding((LinearLayout) rootView, ivAgree, llArea, recyclerView, tvAgreement, tvArea, tvMoney, tvName, tvNum, tvPay);
        }
        // Converts the remaining ID to its resource name, so the NullPointerException message
        // identifies the view rather than just a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
