/*
 * Gives the group management screen typed access to its three RecyclerViews, the llAdd panel and
 * six TextView labels. Both inflate overloads funnel into bind, which resolves the ten child views
 * in declaration order and throws on the first missing one. The fields are final and set once by
 * the constructor, so a binding describes one inflated tree for its whole life; it attaches no
 * adapters or listeners.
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
 * Binding for activity_group_manage: the groups, a group's phones and the phones to add.
 */
public final class ActivityGroupManageBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind obtains it by casting the very view it was given, so it is the
     * same object the caller passed in.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * bind assigns this lookup to a LinearLayout local, so the view with this id must be a
     * LinearLayout or subclass; any other class throws ClassCastException at that assignment.
     */
    @NonNull
    public final LinearLayout llAdd;

    @NonNull
    public final RecyclerView rvAdd;

    @NonNull
    public final RecyclerView rvGroup;

    @NonNull
    public final RecyclerView rvPhone;

    @NonNull
    public final TextView tvAddConfirm;

    @NonNull
    public final TextView tvAddGroup;

    @NonNull
    public final TextView tvAddPhone;

    @NonNull
    public final TextView tvEdit;

    @NonNull
    public final TextView tvGroupName;

    @NonNull
    public final TextView tvSelectAll;

    /**
     * Parameter order must match the argument order in bind; three RecyclerView and five TextView
     * parameters share types, so a swap would compile and bind a field to the wrong view.
     */
    public ActivityGroupManageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAdd, @NonNull RecyclerView rvAdd, @NonNull RecyclerView rvGroup, @NonNull RecyclerView rvPhone, @NonNull TextView tvAddConfirm, @NonNull TextView tvAddGroup, @NonNull TextView tvAddPhone, @NonNull TextView tvEdit, @NonNull TextView tvGroupName, @NonNull TextView tvSelectAll) {
        this.rootView = rootView;
        this.llAdd = llAdd;
        this.rvAdd = rvAdd;
        this.rvGroup = rvGroup;
        this.rvPhone = rvPhone;
        this.tvAddConfirm = tvAddConfirm;
        this.tvAddGroup = tvAddGroup;
        this.tvAddPhone = tvAddPhone;
        this.tvEdit = tvEdit;
        this.tvGroupName = tvGroupName;
        this.tvSelectAll = tvSelectAll;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGroupManageBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, leaving the root detached for the caller to
        // place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGroupManageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Keeps attachToRoot false so inflate returns the layout root, not parent, while parent
        // still supplies layout params; adding to parent is then done by hand.
        View root = inflater.inflate(R.layout.activity_group_manage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGroupManageBinding bind(@NonNull View rootView) {
        int id;
        // Each step records id before searching, so a break carries the id that failed. Example:
        // if the first nine views are found and tvSelectAll is absent, id equals R.id.tvSelectAll
        // and the message names it.
        missingId: {
            id = R.id.llAdd;
            LinearLayout llAdd = ViewBindings.findChildViewById(rootView, id);
            if (llAdd == null) {
                break missingId;
            }

            id = R.id.rvAdd;
            RecyclerView rvAdd = ViewBindings.findChildViewById(rootView, id);
            if (rvAdd == null) {
                break missingId;
            }

            id = R.id.rvGroup;
            RecyclerView rvGroup = ViewBindings.findChildViewById(rootView, id);
            if (rvGroup == null) {
                break missingId;
            }

            id = R.id.rvPhone;
            RecyclerView rvPhone = ViewBindings.findChildViewById(rootView, id);
            if (rvPhone == null) {
                break missingId;
            }

            id = R.id.tvAddConfirm;
            TextView tvAddConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvAddConfirm == null) {
                break missingId;
            }

            id = R.id.tvAddGroup;
            TextView tvAddGroup = ViewBindings.findChildViewById(rootView, id);
            if (tvAddGroup == null) {
                break missingId;
            }

            id = R.id.tvAddPhone;
            TextView tvAddPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvAddPhone == null) {
                break missingId;
            }

            id = R.id.tvEdit;
            TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
            if (tvEdit == null) {
                break missingId;
            }

            id = R.id.tvGroupName;
            TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
            if (tvGroupName == null) {
                break missingId;
            }

            id = R.id.tvSelectAll;
            TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectAll == null) {
                break missingId;
            }

            return new ActivityGroupManageBinding((LinearLayout) rootView, llAdd, rvAdd, rvGroup, rvPhone, tvAddConfirm, tvAddGroup, tvAddPhone, tvEdit, tvGroupName, tvSelectAll);
        }
        // Turns the failing id into its package:id/entry resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
