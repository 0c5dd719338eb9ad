/*
 * Binds an activity_exchange_renew_select tree, a LinearLayout root holding one RecyclerView and
 * two TextViews. The inflate overloads create the tree and call bind. bind looks up rvPhone,
 * tvConfirm and tvTitle in that order and returns a binding only when all three are present.
 * Otherwise it throws with the resource name of the first absent one.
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
 * Binding for activity_exchange_renew_select: the team's phones to renew with codes or to make a code from.
 */
public final class ActivityExchangeRenewSelectBinding implements ViewBinding {
    /**
     * This is the root passed to bind, cast to LinearLayout; getRoot returns it.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvPhone;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvTitle;

    /**
     * The parameters follow the field order and the order bind passes them; since tvConfirm and
     * tvTitle share a type, swapping them would compile but bind the wrong views.
     */
    public ActivityExchangeRenewSelectBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvPhone, @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.rvPhone = rvPhone;
        this.tvConfirm = tvConfirm;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityExchangeRenewSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, so the root is neither attached nor given parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityExchangeRenewSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the layout root is returned; parent must be non-null if
        // attachToParent is true, and it receives the view before bind can throw.
        View root = inflater.inflate(R.layout.activity_exchange_renew_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityExchangeRenewSelectBinding bind(@NonNull View rootView) {
        int id;
        // Any null result breaks out of the labeled block with id still set to the id just tried,
        // for example R.id.tvConfirm when only that view is absent.
        missingId: {
            id = R.id.rvPhone;
            RecyclerView rvPhone = ViewBindings.findChildViewById(rootView, id);
            if (rvPhone == null) {
                break missingId;
            }

            id = R.id.tvConfirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all three lookups succeed; the cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new ActivityExchangeRenewSelectBinding((LinearLayout) rootView, rvPhone, tvConfirm, tvTitle);
        }
        // The failing id is turned into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
