/*
 * Inflates the phone-picking layout and keeps typed references to its search field, the search
 * trigger, the group and phone lists, and the submit view. Both inflate overloads end in bind,
 * which finds all five views by id or throws with the first missing one's name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hb.zhiwenshouji.R;

/**
 * Binding for activity_phone_select: the team's phones by group, and a search, to pick from.
 */
public final class ActivityPhoneSelectBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Held as a TextView here, while the same id is a Button in the problem-report and transfer
     * bindings.
     */
    @NonNull
    public final TextView btnSubmit;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final RecyclerView rvGroup;

    @NonNull
    public final RecyclerView rvPhone;

    @NonNull
    public final TextView tvSearch;

    public ActivityPhoneSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSubmit, @NonNull EditText etSearch, @NonNull RecyclerView rvGroup, @NonNull RecyclerView rvPhone, @NonNull TextView tvSearch) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.etSearch = etSearch;
        this.rvGroup = rvGroup;
        this.rvPhone = rvPhone;
        this.tvSearch = tvSearch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPhoneSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root is not attached and gets no container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPhoneSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the layout root. Adding it to parent when
        // asked needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_phone_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPhoneSelectBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run btnSubmit, etSearch, rvGroup, rvPhone, tvSearch. id always holds the one
        // being searched, so a break leaves it naming the first view not found.
        missingId: {
            id = R.id.btnSubmit;
            TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.etSearch;
            EditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.rvGroup;
            RecyclerView rvGroup = ViewBindings.findChildViewById(rootView, id);
            if (rvGroup == null) {
                break missingId;
            }

            id = R.id.rvPhone;
            RecyclerView rvPhone = ViewBindings.findChildViewById(rootView, id);
            if (rvPhone == null) {
                break missingId;
            }

            id = R.id.tvSearch;
            TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvSearch == null) {
                break missingId;
            }

            // Needs the root to be a LinearLayout, or the cast throws ClassCastException.
            return new ActivityPhoneSelectBinding((LinearLayout) rootView, btnSubmit, etSearch, rvGroup, rvPhone, tvSearch);
        }
        // For example, a missing rvGroup yields a message ending in rvGroup's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
