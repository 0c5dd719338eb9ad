/*
 * Binds an activity_account_safe tree, exposing its sixteen required children as typed fields.
 * These are clickable item rows, the texts and image shown in them, a logout button and a tip
 * view. Both inflate overloads create the tree and delegate to bind. bind looks up each child by
 * id in a fixed order and throws, naming the first absent id, unless every one is found. The
 * binding holds only view references and no state of its own.
 */
package com.hb.zhiwenshouji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hb.zhiwenshouji.R;

/**
 * Binding for activity_account_safe: the account page.
 */
public final class ActivityAccountSafeBinding implements ViewBinding {
    /**
     * This is the root handed to bind, cast to LinearLayout; getRoot returns this object.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * avatarImage and avatarItem are separate lookups, and the binding does not check whether the
     * image sits inside the row.
     */
    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final LinearLayout avatarItem;

    @NonNull
    public final LinearLayout emailItem;

    @NonNull
    public final TextView emailText;

    @NonNull
    public final Button logoutButton;

    @NonNull
    public final LinearLayout nicknameItem;

    @NonNull
    public final TextView nicknameText;

    @NonNull
    public final LinearLayout passwordItem;

    @NonNull
    public final TextView passwordText;

    @NonNull
    public final LinearLayout phoneItem;

    @NonNull
    public final TextView phoneText;

    /**
     * Typed only as View, so callers get no widget-specific methods, and bind accepts whatever
     * view class the layout places under this id.
     */
    @NonNull
    public final View setPasswordTip;

    @NonNull
    public final LinearLayout switchTeamItem;

    @NonNull
    public final LinearLayout teamItem;

    @NonNull
    public final TextView teamNameText;

    @NonNull
    public final LinearLayout unsubscribeItem;

    /**
     * The arguments must follow the field order used in the final constructor call of bind; a
     * mismatch between views of the same type would compile but bind the wrong views.
     */
    public ActivityAccountSafeBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarImage, @NonNull LinearLayout avatarItem, @NonNull LinearLayout emailItem, @NonNull TextView emailText, @NonNull Button logoutButton, @NonNull LinearLayout nicknameItem, @NonNull TextView nicknameText, @NonNull LinearLayout passwordItem, @NonNull TextView passwordText, @NonNull LinearLayout phoneItem, @NonNull TextView phoneText, @NonNull View setPasswordTip, @NonNull LinearLayout switchTeamItem, @NonNull LinearLayout teamItem, @NonNull TextView teamNameText, @NonNull LinearLayout unsubscribeItem) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.avatarItem = avatarItem;
        this.emailItem = emailItem;
        this.emailText = emailText;
        this.logoutButton = logoutButton;
        this.nicknameItem = nicknameItem;
        this.nicknameText = nicknameText;
        this.passwordItem = passwordItem;
        this.passwordText = passwordText;
        this.phoneItem = phoneItem;
        this.phoneText = phoneText;
        this.setPasswordTip = setPasswordTip;
        this.switchTeamItem = switchTeamItem;
        this.teamItem = teamItem;
        this.teamNameText = teamNameText;
        this.unsubscribeItem = unsubscribeItem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent, so the root gets no layout params from a parent and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so inflate returns the layout root; attaching is done
        // by hand below.
        View root = inflater.inflate(R.layout.activity_account_safe, parent, false);
        // Attaching happens before bind, so a failed lookup throws with the tree already added to
        // parent; parent must be non-null whenever this flag is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAccountSafeBinding bind(@NonNull View rootView) {
        int id;
        // A null from any lookup breaks out of this block, and id then holds the id that was just
        // tried.
        missingId: {
            // The sixteen lookups run in alphabetical order of id name, so the first absent one in
            // that order is the one reported.
            id = R.id.avatarImage;
            ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }


            id = R.id.avatarItem;
            LinearLayout avatarItem = ViewBindings.findChildViewById(rootView, id);
            if (avatarItem == null) {
                break missingId;
            }


            id = R.id.emailItem;
            LinearLayout emailItem = ViewBindings.findChildViewById(rootView, id);
            if (emailItem == null) {
                break missingId;
            }


            id = R.id.emailText;
            TextView emailText = ViewBindings.findChildViewById(rootView, id);
            if (emailText == null) {
                break missingId;
            }


            id = R.id.logoutButton;
            Button logoutButton = ViewBindings.findChildViewById(rootView, id);
            if (logoutButton == null) {
                break missingId;
            }


            id = R.id.nicknameItem;
            LinearLayout nicknameItem = ViewBindings.findChildViewById(rootView, id);
            if (nicknameItem == null) {
                break missingId;
            }


            id = R.id.nicknameText;
            TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
            if (nicknameText == null) {
                break missingId;
            }


            id = R.id.passwordItem;
            LinearLayout passwordItem = ViewBindings.findChildViewById(rootView, id);
            if (passwordItem == null) {
                break missingId;
            }


            id = R.id.passwordText;
            TextView passwordText = ViewBindings.findChildViewById(rootView, id);
            if (passwordText == null) {
                break missingId;
            }


            id = R.id.phoneItem;
            LinearLayout phoneItem = ViewBindings.findChildViewById(rootView, id);
            if (phoneItem == null) {
                break missingId;
            }


            id = R.id.phoneText;
            TextView phoneText = ViewBindings.findChildViewById(rootView, id);
            if (phoneText == null) {
                break missingId;
            }


            // The lookup is as plain View, so only absence breaks out here; any view class under
            // this id is accepted.
            id = R.id.setPasswordTip;
            View setPasswordTip = ViewBindings.findChildViewById(rootView, id);
            if (setPasswordTip == null) {
                break missingId;
            }


            id = R.id.switchTeamItem;
            LinearLayout switchTeamItem = ViewBindings.findChildViewById(rootView, id);
            if (switchTeamItem == null) {
                break missingId;
            }


            id = R.id.teamItem;
            LinearLayout teamItem = ViewBindings.findChildViewById(rootView, id);
            if (teamItem == null) {
                break missingId;
            }


            id = R.id.teamNameText;
            TextView teamNameText = ViewBindings.findChildViewById(rootView, id);
            if (teamNameText == null) {
                break missingId;
            }


            id = R.id.unsubscribeItem;
            LinearLayout unsubscribeItem = ViewBindings.findChildViewById(rootView, id);
            if (unsubscribeItem == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups succeed; the cast throws ClassCastException if
            // rootView is not a LinearLayout.
            return new ActivityAccountSafeBinding((LinearLayout) rootView, avatarImage, avatarItem, emailItem, emailText, logoutButton, nicknameItem, nicknameText, passwordItem, passwordText, phoneItem, phoneText, setPasswordTip, switchTeamItem, teamItem, teamNameText, unsubscribeItem);
        }
        // getResourceName gives the readable name of the failing id for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
