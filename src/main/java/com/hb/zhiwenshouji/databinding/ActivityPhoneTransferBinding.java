/*
 * Inflates the phone-transfer layout and keeps typed references to the phone list, the code and
 * team-id fields, the account and send-code views, and the submit button. Both inflate overloads
 * end in bind, which finds all six by id or throws with the first missing one's resource name.
 */
package com.hb.zhiwenshouji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hb.zhiwenshouji.R;

/**
 * Binding for activity_phone_transfer: the phones to transfer, the code and the receiving team.
 */
public final class ActivityPhoneTransferBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final EditText etCode;

    @NonNull
    public final EditText etTeamId;

    @NonNull
    public final RecyclerView rvPhone;

    @NonNull
    public final TextView tvAccount;

    @NonNull
    public final TextView tvSendCode;

    /**
     * Stores the views unchecked; bind only calls it once every lookup has succeeded.
     */
    public ActivityPhoneTransferBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit, @NonNull EditText etCode, @NonNull EditText etTeamId, @NonNull RecyclerView rvPhone, @NonNull TextView tvAccount, @NonNull TextView tvSendCode) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.etCode = etCode;
        this.etTeamId = etTeamId;
        this.rvPhone = rvPhone;
        this.tvAccount = tvAccount;
        this.tvSendCode = tvSendCode;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPhoneTransferBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root is not attached and receives no container layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPhoneTransferBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root rather than parent. When
        // attachToParent is true the root is added by hand, which requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_phone_transfer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPhoneTransferBinding bind(@NonNull View rootView) {
        int id;
        // Lookups go btnSubmit, etCode, etTeamId, rvPhone, tvAccount, tvSendCode. id is set before
        // each search, so the first null result breaks out with id naming that view.
        missingId: {
            id = R.id.btnSubmit;
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.etCode;
            EditText etCode = ViewBindings.findChildViewById(rootView, id);
            if (etCode == null) {
                break missingId;
            }

            id = R.id.etTeamId;
            EditText etTeamId = ViewBindings.findChildViewById(rootView, id);
            if (etTeamId == null) {
                break missingId;
            }

            id = R.id.rvPhone;
            RecyclerView rvPhone = ViewBindings.findChildViewById(rootView, id);
            if (rvPhone == null) {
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

            // The cast requires a LinearLayout root; any other root type throws ClassCastException
            // here.
            return new ActivityPhoneTransferBinding((LinearLayout) rootView, btnSubmit, etCode, etTeamId, rvPhone, tvAccount, tvSendCode);
        }
        // For example, if etCode and etTeamId are found but rvPhone is missing, the message ends
        // in rvPhone's full resource name. The later tvAccount and tvSendCode are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
