/*
 * Collects every view of the sign-in layout into one object: four text fields, the llCode row,
 * three radio buttons and the rgWay group, the submit button, three navigation labels, the
 * send-code label and the title. Inflation goes through bind, which looks up fifteen child views
 * in declaration order and stops at the first absent one with a NullPointerException naming it.
 * The binding only resolves views; it attaches no listeners and changes no visibility or text, so
 * switching between modes is left to the caller.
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
 * Binding for activity_login: sign in, register and password reset.
 */
public final class ActivityLoginBinding implements ViewBinding {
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
    public final EditText etPassword;

    /**
     * Held as a LinearLayout, so the llCode view must be a LinearLayout or subclass; bind's typed
     * assignment throws ClassCastException otherwise.
     */
    @NonNull
    public final LinearLayout llCode;

    @NonNull
    public final RadioButton rbEmail;

    @NonNull
    public final RadioButton rbPassword;

    @NonNull
    public final RadioButton rbPhone;

    /**
     * rgWay and the three radio buttons are looked up independently, each by its own id, so each
     * needs its own id in the layout for bind to succeed.
     */
    @NonNull
    public final RadioGroup rgWay;

    @NonNull
    public final TextView tvGoLogin;

    @NonNull
    public final TextView tvGoRegister;

    @NonNull
    public final TextView tvGoReset;

    @NonNull
    public final TextView tvSendCode;

    @NonNull
    public final TextView tvTitle;

    /**
     * Takes sixteen views in field order; since four EditText and five TextView parameters share
     * types, a reordering between here and the call in bind would compile and bind fields to the
     * wrong views.
     */
    public ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit, @NonNull EditText etAccount, @NonNull EditText etAreaCode, @NonNull EditText etCode, @NonNull EditText etPassword, @NonNull LinearLayout llCode, @NonNull RadioButton rbEmail, @NonNull RadioButton rbPassword, @NonNull RadioButton rbPhone, @NonNull RadioGroup rgWay, @NonNull TextView tvGoLogin, @NonNull TextView tvGoRegister, @NonNull TextView tvGoReset, @NonNull TextView tvSendCode, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.etAccount = etAccount;
        this.etAreaCode = etAreaCode;
        this.etCode = etCode;
        this.etPassword = etPassword;
        this.llCode = llCode;
        this.rbEmail = rbEmail;
        this.rbPassword = rbPassword;
        this.rbPhone = rbPhone;
        this.rgWay = rgWay;
        this.tvGoLogin = tvGoLogin;
        this.tvGoRegister = tvGoRegister;
        this.tvGoReset = tvGoReset;
        this.tvSendCode = tvSendCode;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without parent or attach, returning a detached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout root for bind; parent, when
        // given, only supplies layout params until addView attaches the root.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        int id;
        // Each step assigns id before searching, so a break carries the failing id. Example: if
        // btnSubmit and the first three EditTexts are found but etPassword is absent, id equals
        // R.id.etPassword and the ten later views are never sought.
        missingId: {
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

            id = R.id.rbEmail;
            RadioButton rbEmail = ViewBindings.findChildViewById(rootView, id);
            if (rbEmail == null) {
                break missingId;
            }

            id = R.id.rbPassword;
            RadioButton rbPassword = ViewBindings.findChildViewById(rootView, id);
            if (rbPassword == null) {
                break missingId;
            }

            id = R.id.rbPhone;
            RadioButton rbPhone = ViewBindings.findChildViewById(rootView, id);
            if (rbPhone == null) {
                break missingId;
            }

            // rgWay is sought after the three radio buttons; order only decides which id is
            // reported when several are missing, not the outcome when all exist.
            id = R.id.rgWay;
            RadioGroup rgWay = ViewBindings.findChildViewById(rootView, id);
            if (rgWay == null) {
                break missingId;
            }

            id = R.id.tvGoLogin;
            TextView tvGoLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvGoLogin == null) {
                break missingId;
            }

            id = R.id.tvGoRegister;
            TextView tvGoRegister = ViewBindings.findChildViewById(rootView, id);
            if (tvGoRegister == null) {
                break missingId;
            }

            id = R.id.tvGoReset;
            TextView tvGoReset = ViewBindings.findChildViewById(rootView, id);
            if (tvGoReset == null) {
                break missingId;
            }

            id = R.id.tvSendCode;
            TextView tvSendCode = ViewBindings.findChildViewById(rootView, id);
            if (tvSendCode == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only after all fifteen lookups succeed; the root must also be a LinearLayout
            // or the cast throws ClassCastException.
            return new ActivityLoginBinding((LinearLayout) rootView, btnSubmit, etAccount, etAreaCode, etCode, etPassword, llCode, rbEmail, rbPassword, rbPhone, rgWay, tvGoLogin, tvGoRegister, tvGoReset, tvSendCode, tvTitle);
        }
        // getResourceName yields the package:id/entry form, so the message names the missing view
        // rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
