/*
 * Wraps the inflated activity_setting layout: a LinearLayout root with seven TextView rows that
 * callers reach through the public fields. inflate always ends in bind, and bind checks the rows
 * one at a time in alphabetical id order. A binding object therefore exists only when all seven
 * rows were found.
 */
package com.hb.zhiwenshouji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hb.zhiwenshouji.R;

/**
 * Binding for activity_setting: the settings menu.
 */
public final class ActivitySettingBinding implements ViewBinding {
    /**
     * Root of the inflated tree and the value getRoot returns; bind searches the views beneath it.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView itemAboutUs;

    @NonNull
    public final TextView itemAccountSafe;

    @NonNull
    public final TextView itemAutoRenew;

    @NonNull
    public final TextView itemLanguage;

    @NonNull
    public final TextView itemLogout;

    @NonNull
    public final TextView itemPermissionManage;

    @NonNull
    public final TextView itemSwitchTeams;

    public ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull TextView itemAboutUs, @NonNull TextView itemAccountSafe, @NonNull TextView itemAutoRenew, @NonNull TextView itemLanguage, @NonNull TextView itemLogout, @NonNull TextView itemPermissionManage, @NonNull TextView itemSwitchTeams) {
        this.rootView = rootView;
        this.itemAboutUs = itemAboutUs;
        this.itemAccountSafe = itemAccountSafe;
        this.itemAutoRenew = itemAutoRenew;
        this.itemLanguage = itemLanguage;
        this.itemLogout = itemLogout;
        this.itemPermissionManage = itemPermissionManage;
        this.itemSwitchTeams = itemSwitchTeams;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's own layout_ attributes have nothing to resolve against, and
        // the new view is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; attaching happens by hand below, so the
        // return value is always this layout's root.
        View root = inflater.inflate(R.layout.activity_setting, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes id before it searches, so after a break the code below knows which
        // lookup failed. For example, if only itemLogout is absent, the first four lookups succeed
        // and the exception names itemLogout; itemPermissionManage and itemSwitchTeams are never
        // looked up.
        missingId: {
            id = R.id.itemAboutUs;
            TextView itemAboutUs = ViewBindings.findChildViewById(rootView, id);
            if (itemAboutUs == null) {
                break missingId;
            }

            id = R.id.itemAccountSafe;
            TextView itemAccountSafe = ViewBindings.findChildViewById(rootView, id);
            if (itemAccountSafe == null) {
                break missingId;
            }

            id = R.id.itemAutoRenew;
            TextView itemAutoRenew = ViewBindings.findChildViewById(rootView, id);
            if (itemAutoRenew == null) {
                break missingId;
            }

            id = R.id.itemLanguage;
            TextView itemLanguage = ViewBindings.findChildViewById(rootView, id);
            if (itemLanguage == null) {
                break missingId;
            }

            id = R.id.itemLogout;
            TextView itemLogout = ViewBindings.findChildViewById(rootView, id);
            if (itemLogout == null) {
                break missingId;
            }

            id = R.id.itemPermissionManage;
            TextView itemPermissionManage = ViewBindings.findChildViewById(rootView, id);
            if (itemPermissionManage == null) {
                break missingId;
            }

            id = R.id.itemSwitchTeams;
            TextView itemSwitchTeams = ViewBindings.findChildViewById(rootView, id);
            if (itemSwitchTeams == null) {
                break missingId;
            }

            // The arguments follow the constructor's parameter order; since all seven are
            // TextView, a swapped pair would still compile and bind the wrong rows.
            return new ActivitySettingBinding((LinearLayout) rootView, itemAboutUs, itemAccountSafe, itemAutoRenew, itemLanguage, itemLogout, itemPermissionManage, itemSwitchTeams);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so callers are not forced to catch it; it is thrown
        // from inflate or bind at the moment of binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
