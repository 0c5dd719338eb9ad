/*
 * Inflates the problem-report layout and keeps typed references to its submit button, four text
 * fields and the phone list. Both inflate overloads end in bind, which checks six ids in a fixed
 * order. It returns a binding only when every view is found; otherwise it throws with the name of
 * the first absent id.
 */
package com.hb.zhiwenshouji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hb.zhiwenshouji.R;

/**
 * Binding for activity_phone_problem_send: the phones, description and steps of a problem report.
 */
public final class ActivityPhoneProblemSendBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final EditText etDesc;

    @NonNull
    public final EditText etDetail;

    @NonNull
    public final EditText etScene;

    @NonNull
    public final EditText etSteps;

    @NonNull
    public final RecyclerView rvPhone;

    /**
     * Takes the views as given without checking them; bind is the path that makes sure all six
     * were found first.
     */
    public ActivityPhoneProblemSendBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit, @NonNull EditText etDesc, @NonNull EditText etDetail, @NonNull EditText etScene, @NonNull EditText etSteps, @NonNull RecyclerView rvPhone) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.etDesc = etDesc;
        this.etDetail = etDetail;
        this.etScene = etScene;
        this.etSteps = etSteps;
        this.rvPhone = rvPhone;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPhoneProblemSendBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root is not attached and gets no layout parameters from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPhoneProblemSendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root, not parent. When
        // attachToParent is true the root is added afterwards, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.activity_phone_problem_send, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPhoneProblemSendBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run btnSubmit, etDesc, etDetail, etScene, etSteps, rvPhone. If etScene and
        // rvPhone were both absent, only etScene would be reported, because the break leaves at
        // the first miss.
        missingId: {
            id = R.id.btnSubmit;
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.etDesc;
            EditText etDesc = ViewBindings.findChildViewById(rootView, id);
            if (etDesc == null) {
                break missingId;
            }

            id = R.id.etDetail;
            EditText etDetail = ViewBindings.findChildViewById(rootView, id);
            if (etDetail == null) {
                break missingId;
            }

            id = R.id.etScene;
            EditText etScene = ViewBindings.findChildViewById(rootView, id);
            if (etScene == null) {
                break missingId;
            }

            id = R.id.etSteps;
            EditText etSteps = ViewBindings.findChildViewById(rootView, id);
            if (etSteps == null) {
                break missingId;
            }

            id = R.id.rvPhone;
            RecyclerView rvPhone = ViewBindings.findChildViewById(rootView, id);
            if (rvPhone == null) {
                break missingId;
            }

            // The cast needs the layout's root to be a LinearLayout; otherwise a
            // ClassCastException is thrown here.
            return new ActivityPhoneProblemSendBinding((LinearLayout) rootView, btnSubmit, etDesc, etDetail, etScene, etSteps, rvPhone);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
