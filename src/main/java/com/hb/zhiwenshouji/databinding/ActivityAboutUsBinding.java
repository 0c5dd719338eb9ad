/*
 * Wraps one inflated activity_about_us view tree and exposes its required children as typed final
 * fields. Both inflate overloads create the tree and pass it to bind. bind looks up every child by
 * id in a fixed order and builds the binding only when all of them exist. Otherwise it throws an
 * exception that names the first id it could not find. The fields are set once, so a binding stays
 * tied to the single tree it was built from.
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
 * Binding for activity_about_us: the version and the agreement pages.
 */
public final class ActivityAboutUsBinding implements ViewBinding {
    /**
     * This is the same object bind received, cast to LinearLayout, and getRoot returns it
     * unchanged.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView cloudDriveAgreementItem;

    @NonNull
    public final TextView disclaimerItem;

    @NonNull
    public final TextView privacyPolicyItem;

    @NonNull
    public final TextView purchaseAgreementItem;

    @NonNull
    public final TextView userAgreementItem;

    @NonNull
    public final LinearLayout versionItem;

    @NonNull
    public final TextView versionText;

    /**
     * Stores the views exactly as given and checks nothing, so a caller that skips bind must
     * itself supply views from one tree.
     */
    public ActivityAboutUsBinding(@NonNull LinearLayout rootView, @NonNull TextView cloudDriveAgreementItem, @NonNull TextView disclaimerItem, @NonNull TextView privacyPolicyItem, @NonNull TextView purchaseAgreementItem, @NonNull TextView userAgreementItem, @NonNull LinearLayout versionItem, @NonNull TextView versionText) {
        this.rootView = rootView;
        this.cloudDriveAgreementItem = cloudDriveAgreementItem;
        this.disclaimerItem = disclaimerItem;
        this.privacyPolicyItem = privacyPolicyItem;
        this.purchaseAgreementItem = purchaseAgreementItem;
        this.userAgreementItem = userAgreementItem;
        this.versionItem = versionItem;
        this.versionText = versionText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, so the root gets no layout params from a parent and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets its layout params apply to the root, while attachToRoot false makes
        // inflate return the layout root rather than parent; attaching is done by hand below, so
        // parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_about_us, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAboutUsBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, and a null result breaks out of this labeled
        // block; if disclaimerItem is absent, control leaves with id equal to R.id.disclaimerItem
        // and the later ids are never tried.
        missingId: {
            id = R.id.cloudDriveAgreementItem;
            TextView cloudDriveAgreementItem = ViewBindings.findChildViewById(rootView, id);
            if (cloudDriveAgreementItem == null) {
                break missingId;
            }

            id = R.id.disclaimerItem;
            TextView disclaimerItem = ViewBindings.findChildViewById(rootView, id);
            if (disclaimerItem == null) {
                break missingId;
            }

            id = R.id.privacyPolicyItem;
            TextView privacyPolicyItem = ViewBindings.findChildViewById(rootView, id);
            if (privacyPolicyItem == null) {
                break missingId;
            }

            id = R.id.purchaseAgreementItem;
            TextView purchaseAgreementItem = ViewBindings.findChildViewById(rootView, id);
            if (purchaseAgreementItem == null) {
                break missingId;
            }

            id = R.id.userAgreementItem;
            TextView userAgreementItem = ViewBindings.findChildViewById(rootView, id);
            if (userAgreementItem == null) {
                break missingId;
            }

            id = R.id.versionItem;
            LinearLayout versionItem = ViewBindings.findChildViewById(rootView, id);
            if (versionItem == null) {
                break missingId;
            }

            id = R.id.versionText;
            TextView versionText = ViewBindings.findChildViewById(rootView, id);
            if (versionText == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeed; the cast throws ClassCastException if
            // rootView is not a LinearLayout.
            return new ActivityAboutUsBinding((LinearLayout) rootView, cloudDriveAgreementItem, disclaimerItem, privacyPolicyItem, purchaseAgreementItem, userAgreementItem, versionItem, versionText);
        }
        // Converts the failing id into its resource name so the exception message shows which view
        // the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
