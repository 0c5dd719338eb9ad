/*
 * Holds typed references to the views of the activity_member_list layout, so callers skip their
 * own lookups. Both inflate overloads build the view tree and pass it to bind, which finds each
 * required child by ID and wraps the root. bind can also be used on its own, on a tree inflated
 * elsewhere. If any ID is missing, bind throws instead of returning a partial binding.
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
 * Binding for activity_member_list: a titled list with an action and a button (user groups to choose, functions, a group's members, accredited phones).
 */
public final class ActivityMemberListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView btnSubmit;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvAction;

    @NonNull
    public final TextView tvTitle;

    public ActivityMemberListBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSubmit, @NonNull RecyclerView recyclerView, @NonNull TextView tvAction, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.recyclerView = recyclerView;
        this.tvAction = tvAction;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMemberListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMemberListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false, so the parent only supplies layout params and the
        // method gets back the layout root, not the parent. When attachToParent is true, the
        // parent must be non-null for addView.
        View root = inflater.inflate(R.layout.activity_member_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMemberListBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before it searches, so a break leaves the missing ID in id. The
        // checks run in field order: if only tvAction is absent, btnSubmit and recyclerView pass
        // and the message names tvAction.
        missingId: {
            id = R.id.btnSubmit;
            TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tvAction;
            TextView tvAction = ViewBindings.findChildViewById(rootView, id);
            if (tvAction == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast needs a LinearLayout root; any other root type throws ClassCastException.
            return new ActivityMemberListBinding((LinearLayout) rootView, btnSubmit, recyclerView, tvAction, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
