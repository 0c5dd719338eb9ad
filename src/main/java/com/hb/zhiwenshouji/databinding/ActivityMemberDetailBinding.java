/*
 * Binds the member detail layout: a RecyclerView of phones and six TextViews, tvChange, tvDelete,
 * tvFunctions, tvInfo, tvName and tvPhones, under a LinearLayout root. Both inflate overloads end
 * in bind, which looks up the seven child views in declaration order and throws a
 * NullPointerException naming the first absent one. The binding sets no text, adapter or listener.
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
 * Binding for activity_member_detail: a member account and its phones.
 */
public final class ActivityMemberDetailBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * rvPhone and tvPhones are distinct views with distinct ids; bind requires both.
     */
    @NonNull
    public final RecyclerView rvPhone;

    @NonNull
    public final TextView tvChange;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvFunctions;

    @NonNull
    public final TextView tvInfo;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPhones;

    /**
     * The six TextView parameters share a type, so the argument order in bind must match this list
     * exactly; a swap would compile and bind fields to the wrong views.
     */
    public ActivityMemberDetailBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvPhone, @NonNull TextView tvChange, @NonNull TextView tvDelete, @NonNull TextView tvFunctions, @NonNull TextView tvInfo, @NonNull TextView tvName, @NonNull TextView tvPhones) {
        this.rootView = rootView;
        this.rvPhone = rvPhone;
        this.tvChange = tvChange;
        this.tvDelete = tvDelete;
        this.tvFunctions = tvFunctions;
        this.tvInfo = tvInfo;
        this.tvName = tvName;
        this.tvPhones = tvPhones;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMemberDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMemberDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root that bind casts; parent, when
        // given, only supplies layout params until addView attaches the root.
        View root = inflater.inflate(R.layout.activity_member_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMemberDetailBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each search so a break carries the failing id. Example: if rvPhone,
        // tvChange and tvDelete are found but tvFunctions is absent, id equals R.id.tvFunctions
        // and tvInfo, tvName and tvPhones are never sought.
        missingId: {
            id = R.id.rvPhone;
            RecyclerView rvPhone = ViewBindings.findChildViewById(rootView, id);
            if (rvPhone == null) {
                break missingId;
            }

            id = R.id.tvChange;
            TextView tvChange = ViewBindings.findChildViewById(rootView, id);
            if (tvChange == null) {
                break missingId;
            }

            id = R.id.tvDelete;
            TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tvFunctions;
            TextView tvFunctions = ViewBindings.findChildViewById(rootView, id);
            if (tvFunctions == null) {
                break missingId;
            }

            id = R.id.tvInfo;
            TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvInfo == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvPhones;
            TextView tvPhones = ViewBindings.findChildViewById(rootView, id);
            if (tvPhones == null) {
                break missingId;
            }

            return new ActivityMemberDetailBinding((LinearLayout) rootView, rvPhone, tvChange, tvDelete, tvFunctions, tvInfo, tvName, tvPhones);
        }
        // getResourceName gives the package:id/entry name, which the message reports instead of
        // the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
