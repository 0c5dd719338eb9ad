/*
 * Gives typed access to the eleven views of the activity_modify_phone_parameter layout. These are
 * the save button, the latitude and longitude fields, the llManual container, the rbAuto button
 * and its rgLocation group, and four text views. Each inflate overload inflates the layout and
 * relies on bind, which checks the IDs one by one in field order and builds the binding only when
 * every one resolves. The references are final, so a binding always points at one view tree, and
 * inflating again yields a new binding.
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
 * Binding for activity_modify_phone_parameter: a phone's location, country, time zone and language.
 */
public final class ActivityModifyPhoneParameterBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final EditText etLatitude;

    @NonNull
    public final EditText etLongitude;

    @NonNull
    public final LinearLayout llManual;

    @NonNull
    public final RadioButton rbAuto;

    @NonNull
    public final RadioGroup rgLocation;

    @NonNull
    public final TextView tvCountry;

    @NonNull
    public final TextView tvLanguage;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTimeZone;

    public ActivityModifyPhoneParameterBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave, @NonNull EditText etLatitude, @NonNull EditText etLongitude, @NonNull LinearLayout llManual, @NonNull RadioButton rbAuto, @NonNull RadioGroup rgLocation, @NonNull TextView tvCountry, @NonNull TextView tvLanguage, @NonNull TextView tvName, @NonNull TextView tvTimeZone) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.etLatitude = etLatitude;
        this.etLongitude = etLongitude;
        this.llManual = llManual;
        this.rbAuto = rbAuto;
        this.rgLocation = rgLocation;
        this.tvCountry = tvCountry;
        this.tvLanguage = tvLanguage;
        this.tvName = tvName;
        this.tvTimeZone = tvTimeZone;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityModifyPhoneParameterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityModifyPhoneParameterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so it can generate layout params for the root. Attaching waits for
        // the explicit addView below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_modify_phone_parameter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityModifyPhoneParameterBinding bind(@NonNull View rootView) {
        int id;
        // Ten lookups guard one constructor call, and the first one that returns null ends the
        // block. For example, if rbAuto is absent, btnSave through llManual have already been
        // found and id is R.id.rbAuto. rgLocation and the later text views are never searched, so
        // only the first missing ID is ever reported.
        missingId: {
            id = R.id.btnSave;
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.etLatitude;
            EditText etLatitude = ViewBindings.findChildViewById(rootView, id);
            if (etLatitude == null) {
                break missingId;
            }

            id = R.id.etLongitude;
            EditText etLongitude = ViewBindings.findChildViewById(rootView, id);
            if (etLongitude == null) {
                break missingId;
            }

            id = R.id.llManual;
            LinearLayout llManual = ViewBindings.findChildViewById(rootView, id);
            if (llManual == null) {
                break missingId;
            }

            id = R.id.rbAuto;
            RadioButton rbAuto = ViewBindings.findChildViewById(rootView, id);
            if (rbAuto == null) {
                break missingId;
            }

            id = R.id.rgLocation;
            RadioGroup rgLocation = ViewBindings.findChildViewById(rootView, id);
            if (rgLocation == null) {
                break missingId;
            }

            id = R.id.tvCountry;
            TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
            if (tvCountry == null) {
                break missingId;
            }

            id = R.id.tvLanguage;
            TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
            if (tvLanguage == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvTimeZone;
            TextView tvTimeZone = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeZone == null) {
                break missingId;
            }

            // Every view resolved. The root is cast to LinearLayout here, so a layout whose root
            // is another type fails with ClassCastException even when all IDs exist.
            return new ActivityModifyPhoneParameterBinding((LinearLayout) rootView, btnSave, etLatitude, etLongitude, llManual, rbAuto, rgLocation, tvCountry, tvLanguage, tvName, tvTimeZone);
        }
        // Turns the numeric ID left by the break into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
