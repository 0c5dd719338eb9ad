/*
 * Binds the activity_member_manage layout: two lists, rvGroup and rvMember, and the text views
 * tvAddGroup and tvInvite, all final and set once. inflate creates the tree and always ends in
 * bind. bind looks up the four children by ID and builds the binding only once all of them are
 * present. getRoot returns the same LinearLayout that bind received.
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
 * Binding for activity_member_manage: the team's member accounts and user groups.
 */
public final class ActivityMemberManageBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvGroup;

    @NonNull
    public final RecyclerView rvMember;

    @NonNull
    public final TextView tvAddGroup;

    @NonNull
    public final TextView tvInvite;

    public ActivityMemberManageBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvGroup, @NonNull RecyclerView rvMember, @NonNull TextView tvAddGroup, @NonNull TextView tvInvite) {
        this.rootView = rootView;
        this.rvGroup = rvGroup;
        this.rvMember = rvMember;
        this.tvAddGroup = tvAddGroup;
        this.tvInvite = tvInvite;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMemberManageBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root stays unattached and its own layout params
        // are not resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMemberManageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_member_manage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMemberManageBinding bind(@NonNull View rootView) {
        int id;
        // If rvGroup and rvMember are found but tvAddGroup is not, the block breaks with id equal
        // to R.id.tvAddGroup and skips the constructor. tvInvite is then never searched for.
        missingId: {
            id = R.id.rvGroup;
            RecyclerView rvGroup = ViewBindings.findChildViewById(rootView, id);
            if (rvGroup == null) {
                break missingId;
            }

            id = R.id.rvMember;
            RecyclerView rvMember = ViewBindings.findChildViewById(rootView, id);
            if (rvMember == null) {
                break missingId;
            }

            id = R.id.tvAddGroup;
            TextView tvAddGroup = ViewBindings.findChildViewById(rootView, id);
            if (tvAddGroup == null) {
                break missingId;
            }

            id = R.id.tvInvite;
            TextView tvInvite = ViewBindings.findChildViewById(rootView, id);
            if (tvInvite == null) {
                break missingId;
            }

            // All four lookups succeeded. Only the root's descendants were searched, not the root
            // itself, and the root must be a LinearLayout for the cast.
            return new ActivityMemberManageBinding((LinearLayout) rootView, rvGroup, rvMember, tvAddGroup, tvInvite);
        }
        // Reached only through a break. getResourceName gives the ID's package-qualified name for
        // the message, and the failure surfaces as a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
