/*
 * Wraps fragment_invite_member_id: a LinearLayout root with a form made of three EditText inputs,
 * three TextViews and seven views held only as View. bind walks the thirteen ids in alphabetical
 * order and returns a binding only when every one is present; the first absent id ends the walk
 * and becomes the exception message. Callers read the form from the EditText fields and work with
 * the View-typed items, which expose only View methods unless cast.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hb.zhiwenshouji.R;

/**
 * Binding for fragment_invite_member_id: the form that adds a member account by its id.
 */
public final class FragmentInviteMemberIdBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Held as plain View: bind asks findChildViewById for View, so any widget class under this id
     * is accepted and no cast can fail for it.
     */
    @NonNull
    public final View functionAccreditItem;

    /**
     * functionCountText, groupNameText and phoneCountText are TextView, so text can be set on them
     * directly.
     */
    @NonNull
    public final TextView functionCountText;

    @NonNull
    public final View groupAccreditItem;

    @NonNull
    public final View groupAccreditTip;

    @NonNull
    public final TextView groupNameText;

    /**
     * idInput, nameInput and remarkInput are EditText; callers read their content, and nothing
     * here checks or trims it.
     */
    @NonNull
    public final EditText idInput;

    @NonNull
    public final EditText nameInput;

    @NonNull
    public final View permissionConfigTip;

    @NonNull
    public final TextView phoneCountText;

    @NonNull
    public final View phoneSelectItem;

    @NonNull
    public final EditText remarkInput;

    /**
     * A View, not a Button, so it takes click listeners but no Button-specific calls without a
     * cast.
     */
    @NonNull
    public final View submitButton;

    @NonNull
    public final View userGroupTip;

    /**
     * Takes fourteen views in the order bind passes them. Swapping two of the same type, such as
     * idInput and nameInput, would still compile and bind the wrong fields.
     */
    public FragmentInviteMemberIdBinding(@NonNull LinearLayout rootView, @NonNull View functionAccreditItem, @NonNull TextView functionCountText, @NonNull View groupAccreditItem, @NonNull View groupAccreditTip, @NonNull TextView groupNameText, @NonNull EditText idInput, @NonNull EditText nameInput, @NonNull View permissionConfigTip, @NonNull TextView phoneCountText, @NonNull View phoneSelectItem, @NonNull EditText remarkInput, @NonNull View submitButton, @NonNull View userGroupTip) {
        this.rootView = rootView;
        this.functionAccreditItem = functionAccreditItem;
        this.functionCountText = functionCountText;
        this.groupAccreditItem = groupAccreditItem;
        this.groupAccreditTip = groupAccreditTip;
        this.groupNameText = groupNameText;
        this.idInput = idInput;
        this.nameInput = nameInput;
        this.permissionConfigTip = permissionConfigTip;
        this.phoneCountText = phoneCountText;
        this.phoneSelectItem = phoneSelectItem;
        this.remarkInput = remarkInput;
        this.submitButton = submitButton;
        this.userGroupTip = userGroupTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentInviteMemberIdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInviteMemberIdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the new root is returned; the parent only supplies layout params,
        // and it must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_invite_member_id, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInviteMemberIdBinding bind(@NonNull View rootView) {
        int id;
        // The walk goes functionAccreditItem, functionCountText, groupAccreditItem and on in
        // alphabetical order. If idInput and remarkInput are both absent, the message names
        // idInput because it is checked sixth and remarkInput eleventh.
        missingId: {
            id = R.id.functionAccreditItem;
            // Looking this up as View means a different widget class here never throws; the
            // TextView and EditText lookups below throw ClassCastException instead if the layout
            // uses an unrelated class for their ids.
            View functionAccreditItem = ViewBindings.findChildViewById(rootView, id);
            if (functionAccreditItem == null) {
                break missingId;
            }

            id = R.id.functionCountText;
            TextView functionCountText = ViewBindings.findChildViewById(rootView, id);
            if (functionCountText == null) {
                break missingId;
            }

            id = R.id.groupAccreditItem;
            View groupAccreditItem = ViewBindings.findChildViewById(rootView, id);
            if (groupAccreditItem == null) {
                break missingId;
            }

            id = R.id.groupAccreditTip;
            View groupAccreditTip = ViewBindings.findChildViewById(rootView, id);
            if (groupAccreditTip == null) {
                break missingId;
            }

            id = R.id.groupNameText;
            TextView groupNameText = ViewBindings.findChildViewById(rootView, id);
            if (groupNameText == null) {
                break missingId;
            }

            id = R.id.idInput;
            // The first EditText lookup; a view under this id that is not an EditText fails at
            // this assignment, not through the missing-view path.
            EditText idInput = ViewBindings.findChildViewById(rootView, id);
            if (idInput == null) {
                break missingId;
            }

            id = R.id.nameInput;
            EditText nameInput = ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                break missingId;
            }

            id = R.id.permissionConfigTip;
            View permissionConfigTip = ViewBindings.findChildViewById(rootView, id);
            if (permissionConfigTip == null) {
                break missingId;
            }

            id = R.id.phoneCountText;
            TextView phoneCountText = ViewBindings.findChildViewById(rootView, id);
            if (phoneCountText == null) {
                break missingId;
            }

            id = R.id.phoneSelectItem;
            View phoneSelectItem = ViewBindings.findChildViewById(rootView, id);
            if (phoneSelectItem == null) {
                break missingId;
            }

            id = R.id.remarkInput;
            EditText remarkInput = ViewBindings.findChildViewById(rootView, id);
            if (remarkInput == null) {
                break missingId;
            }

            id = R.id.submitButton;
            // Held as View, like the items and tips above, so any clickable widget under this id
            // is accepted.
            View submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.userGroupTip;
            View userGroupTip = ViewBindings.findChildViewById(rootView, id);
            if (userGroupTip == null) {
                break missingId;
            }

            // The argument order here must match the constructor's parameter order exactly.
            return new FragmentInviteMemberIdBinding((LinearLayout) rootView, functionAccreditItem, functionCountText, groupAccreditItem, groupAccreditTip, groupNameText, idInput, nameInput, permissionConfigTip, phoneCountText, phoneSelectItem, remarkInput, submitButton, userGroupTip);
        }
        // Reached only through a break, with id set to the first view not found; getResourceName
        // gives its package:id/name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
