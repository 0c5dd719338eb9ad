/*
 * Binds the member form layout: three EditTexts for id, name and remark, plus the tvGroup, tvTitle
 * and btnSubmit TextViews under a LinearLayout root. Both inflate overloads end in bind, which
 * looks up the six child views in declaration order and throws on the first absent one. The
 * binding fills no fields and sets no listeners.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hb.zhiwenshouji.R;

/**
 * Binding for activity_member_form: a member account's id, name, remark and user group.
 */
public final class ActivityMemberFormBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Typed TextView rather than Button; since Button extends TextView, the layout may use either
     * and bind still accepts it, but callers get only TextView methods.
     */
    @NonNull
    public final TextView btnSubmit;

    @NonNull
    public final EditText etId;

    @NonNull
    public final EditText etName;

    @NonNull
    public final EditText etRemark;

    @NonNull
    public final TextView tvGroup;

    @NonNull
    public final TextView tvTitle;

    /**
     * Three EditText and three TextView parameters share types, so the argument order in bind must
     * follow this list or fields would silently point at the wrong views.
     */
    public ActivityMemberFormBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSubmit, @NonNull EditText etId, @NonNull EditText etName, @NonNull EditText etRemark, @NonNull TextView tvGroup, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.etId = etId;
        this.etName = etName;
        this.etRemark = etRemark;
        this.tvGroup = tvGroup;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMemberFormBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMemberFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root for bind; parent only supplies
        // layout params until addView attaches the root.
        View root = inflater.inflate(R.layout.activity_member_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMemberFormBinding bind(@NonNull View rootView) {
        int id;
        // Example: if btnSubmit, etId and etName are found but etRemark is absent, the break
        // leaves id at R.id.etRemark and tvGroup and tvTitle are never sought.
        missingId: {
            id = R.id.btnSubmit;
            TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.etId;
            EditText etId = ViewBindings.findChildViewById(rootView, id);
            if (etId == null) {
                break missingId;
            }

            id = R.id.etName;
            EditText etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.etRemark;
            EditText etRemark = ViewBindings.findChildViewById(rootView, id);
            if (etRemark == null) {
                break missingId;
            }

            id = R.id.tvGroup;
            TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
            if (tvGroup == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ActivityMemberFormBinding((LinearLayout) rootView, btnSubmit, etId, etName, etRemark, tvGroup, tvTitle);
        }
        // Reached only on a break; getResourceName turns the failing id into its package:id/entry
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
