/*
 * Binds the activity_permission_manage layout, which has two row containers, installItem and
 * storageItem, each with its own state text view. inflate builds the view tree and calls bind.
 * bind resolves the four children in field order and returns a binding only if all of them exist,
 * so the fields are never null.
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
 * Binding for activity_permission_manage: the permissions and whether each is allowed.
 */
public final class ActivityPermissionManageBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout installItem;

    @NonNull
    public final TextView installState;

    @NonNull
    public final LinearLayout storageItem;

    @NonNull
    public final TextView storageState;

    /**
     * Only assigns the fields; bind is where the presence of each view is checked.
     */
    public ActivityPermissionManageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout installItem, @NonNull TextView installState, @NonNull LinearLayout storageItem, @NonNull TextView storageState) {
        this.rootView = rootView;
        this.installItem = installItem;
        this.installState = installState;
        this.storageItem = storageItem;
        this.storageState = storageState;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPermissionManageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPermissionManageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params, but attaching happens only in the branch below. A
        // true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_permission_manage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPermissionManageBinding bind(@NonNull View rootView) {
        int id;
        // If storageItem is missing, for example, the block breaks after installItem and
        // installState were found, with id holding R.id.storageItem. storageState is never looked
        // up.
        missingId: {
            id = R.id.installItem;
            LinearLayout installItem = ViewBindings.findChildViewById(rootView, id);
            if (installItem == null) {
                break missingId;
            }

            id = R.id.installState;
            TextView installState = ViewBindings.findChildViewById(rootView, id);
            if (installState == null) {
                break missingId;
            }

            id = R.id.storageItem;
            LinearLayout storageItem = ViewBindings.findChildViewById(rootView, id);
            if (storageItem == null) {
                break missingId;
            }

            id = R.id.storageState;
            TextView storageState = ViewBindings.findChildViewById(rootView, id);
            if (storageState == null) {
                break missingId;
            }

            // All four views were found; the root must be a LinearLayout for this cast.
            return new ActivityPermissionManageBinding((LinearLayout) rootView, installItem, installState, storageItem, storageState);
        }
        // getResourceName makes the error readable by naming the ID that the break left in id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
