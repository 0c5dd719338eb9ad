/*
 * Binds an activity_account_form tree, giving typed access to its seventeen required children:
 * text inputs, two radio choices, send-code texts, layout containers and a submit button. The
 * inflate overloads create the tree and delegate to bind. bind resolves every child by id and
 * either returns a fully populated binding or throws for the first id it cannot find. No lookup is
 * optional, so the layout must contain every one of these views, even when a screen uses only some
 * of them.
 */
package com.hb.zhiwenshouji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hb.zhiwenshouji.R;

/**
 * Binding for activity_account_form: the account forms (nickname, password, phone, e-mail).
 */
public final class ActivityAccountFormBinding implements ViewBinding {
    /**
     * This is the root handed to bind, cast to LinearLayout there; getRoot returns this same
     * object.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final EditText etAccount;

    @NonNull
    public final EditText etAreaCode;

    @NonNull
    public final EditText etCode;

    @NonNull
    public final EditText etNickname;

    @NonNull
    public final EditText etOldCode;

    @NonNull
    public final EditText etOldPassword;

    @NonNull
    public final EditText etPassword;

    /**
     * llCode and llOldCode are LinearLayout containers held next to etCode and etOldCode; each is
     * found by its own id, and nothing here checks how they are nested.
     */
    @NonNull
    public final LinearLayout llCode;

    @NonNull
    public final LinearLayout llOldCode;

    /**
     * rbCode and rbOldPassword are bound separately from rgWay, and bind does not relate them, so
     * the current choice has to be read from the buttons or the group at run time.
     */
    @NonNull
    public final RadioButton rbCode;

    @NonNull
    public final RadioButton rbOldPassword;

    @NonNull
    public final RadioGroup rgWay;

    @NonNull
    public final TextView tvAccount;

    @NonNull
    public final TextView tvSendCode;

    @NonNull
    public final TextView tvSendOldCode;

    @NonNull
    public final TextView tvTitle;

    /**
     * The parameter order matches the field order and the argument list built at the end of bind,
     * so adding a view means editing all three together.
     */
    public ActivityAccountFormBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit, @NonNull EditText etAccount, @NonNull EditText etAreaCode, @NonNull EditText etCode, @NonNull EditText etNickname, @NonNull EditText etOldCode, @NonNull EditText etOldPassword, @NonNull EditText etPassword, @NonNull LinearLayout llCode, @NonNull LinearLayout llOldCode, @NonNull RadioButton rbCode, @NonNull RadioButton rbOldPassword, @NonNull RadioGroup rgWay, @NonNull TextView tvAccount, @NonNull TextView tvSendCode, @NonNull TextView tvSendOldCode, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.etAccount = etAccount;
        this.etAreaCode = etAreaCode;
        this.etCode = etCode;
        this.etNickname = etNickname;
        this.etOldCode = etOldCode;
        this.etOldPassword = etOldPassword;
        this.etPassword = etPassword;
        this.llCode = llCode;
        this.llOldCode = llOldCode;
        this.rbCode = rbCode;
        this.rbOldPassword = rbOldPassword;
        this.rgWay = rgWay;
        this.tvAccount = tvAccount;
        this.tvSendCode = tvSendCode;
        this.tvSendOldCode = tvSendOldCode;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAccountFormBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent, so the root is neither given parent layout params nor attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAccountFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with parent only for layout params; attachToRoot stays false so that the layout
        // root itself is returned and bound.
        View root = inflater.inflate(R.layout.activity_account_form, parent, false);
        // The view is added to parent before bind runs, so if a lookup fails, the exception is
        // thrown after the tree is already inside parent; parent must be non-null when this flag
        // is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAccountFormBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error path with id still
        // holding the id that failed.
        missingId: {
            // Lookups run in alphabetical order of id name and the first null wins, so if both
            // etCode and tvTitle are absent, the message names etCode.
            id = R.id.btnSubmit;
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.etAccount;
            EditText etAccount = ViewBindings.findChildViewById(rootView, id);
            if (etAccount == null) {
                break missingId;
            }

            id = R.id.etAreaCode;
            EditText etAreaCode = ViewBindings.findChildViewById(rootView, id);
            if (etAreaCode == null) {
                break missingId;
            }

            id = R.id.etCode;
            EditText etCode = ViewBindings.findChildViewById(rootView, id);
            if (etCode == null) {
                break missingId;
            }

            id = R.id.etNickname;
            EditText etNickname = ViewBindings.findChildViewById(rootView, id);
            if (etNickname == null) {
                break missingId;
            }

            id = R.id.etOldCode;
            EditText etOldCode = ViewBindings.findChildViewById(rootView, id);
            if (etOldCode == null) {
                break missingId;
            }

            id = R.id.etOldPassword;
            EditText etOldPassword = ViewBindings.findChildViewById(rootView, id);
            if (etOldPassword == null) {
                break missingId;
            }

            id = R.id.etPassword;
            EditText etPassword = ViewBindings.findChildViewById(rootView, id);
            if (etPassword == null) {
                break missingId;
            }

            id = R.id.llCode;
            LinearLayout llCode = ViewBindings.findChildViewById(rootView, id);
            if (llCode == null) {
                break missingId;
            }

            id = R.id.llOldCode;
            LinearLayout llOldCode = ViewBindings.findChildViewById(rootView, id);
            if (llOldCode == null) {
                break missingId;
            }

            id = R.id.rbCode;
            RadioButton rbCode = ViewBindings.findChildViewById(rootView, id);
            if (rbCode == null) {
                break missingId;
            }

            id = R.id.rbOldPassword;
            RadioButton rbOldPassword = ViewBindings.findChildViewById(rootView, id);
            if (rbOldPassword == null) {
                break missingId;
            }

            id = R.id.rgWay;
            RadioGroup rgWay = ViewBindings.findChildViewById(rootView, id);
            if (rgWay == null) {
                break missingId;
            }

            id = R.id.tvAccount;
            TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvAccount == null) {
                break missingId;
            }

            id = R.id.tvSendCode;
            TextView tvSendCode = ViewBindings.findChildViewById(rootView, id);
            if (tvSendCode == null) {
                break missingId;
            }

            id = R.id.tvSendOldCode;
            TextView tvSendOldCode = ViewBindings.findChildViewById(rootView, id);
            if (tvSendOldCode == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only after all seventeen lookups succeed; the cast throws ClassCastException
            // if the root is not a LinearLayout.
            return new ActivityAccountFormBinding((LinearLayout) rootView, btnSubmit, etAccount, etAreaCode, etCode, etNickname, etOldCode, etOldPassword, etPassword, llCode, llOldCode, rbCode, rbOldPassword, rgWay, tvAccount, tvSendCode, tvSendOldCode, tvTitle);
        }
        // getResourceName turns the failing id into a readable resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
