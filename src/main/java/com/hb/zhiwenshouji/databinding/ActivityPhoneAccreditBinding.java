/*
 * Gives typed access to the activity_phone_accredit layout: two buttons, btnAccreditAccount and
 * btnAccreditGroup, the lists rvAccount and rvGroup, and the tvName text view. The inflate
 * overloads inflate the layout and delegate to bind. bind checks each of the five IDs in turn and
 * builds the binding only when every view is found. The fields are final and set once, so a
 * binding is tied to one view tree.
 */
package com.hb.zhiwenshouji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hb.zhiwenshouji.R;

/**
 * Binding for activity_phone_accredit: the member accounts and user groups a phone can be accredited to.
 */
public final class ActivityPhoneAccreditBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button btnAccreditAccount;

    @NonNull
    public final Button btnAccreditGroup;

    @NonNull
    public final RecyclerView rvAccount;

    @NonNull
    public final RecyclerView rvGroup;

    @NonNull
    public final TextView tvName;

    /**
     * Two Buttons and two RecyclerViews share types, so their order here must stay in step with
     * the constructor call in bind.
     */
    public ActivityPhoneAccreditBinding(@NonNull LinearLayout rootView, @NonNull Button btnAccreditAccount, @NonNull Button btnAccreditGroup, @NonNull RecyclerView rvAccount, @NonNull RecyclerView rvGroup, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.btnAccreditAccount = btnAccreditAccount;
        this.btnAccreditGroup = btnAccreditGroup;
        this.rvAccount = rvAccount;
        this.rvGroup = rvGroup;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPhoneAccreditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPhoneAccreditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false in this call, so the returned root is the layout root. Attaching below
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_phone_accredit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPhoneAccreditBinding bind(@NonNull View rootView) {
        int id;
        // Worked case: both buttons are found but rvAccount is missing. id is R.id.rvAccount at
        // the break, rvGroup and tvName are skipped, and the exception names rvAccount.
        missingId: {
            id = R.id.btnAccreditAccount;
            Button btnAccreditAccount = ViewBindings.findChildViewById(rootView, id);
            if (btnAccreditAccount == null) {
                break missingId;
            }

            id = R.id.btnAccreditGroup;
            Button btnAccreditGroup = ViewBindings.findChildViewById(rootView, id);
            if (btnAccreditGroup == null) {
                break missingId;
            }

            id = R.id.rvAccount;
            RecyclerView rvAccount = ViewBindings.findChildViewById(rootView, id);
            if (rvAccount == null) {
                break missingId;
            }

            id = R.id.rvGroup;
            RecyclerView rvGroup = ViewBindings.findChildViewById(rootView, id);
            if (rvGroup == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed. A root that is not a LinearLayout throws
            // ClassCastException here.
            return new ActivityPhoneAccreditBinding((LinearLayout) rootView, btnAccreditAccount, btnAccreditGroup, rvAccount, rvGroup, tvName);
        }
        // Resolves the ID left by the break into a readable name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
