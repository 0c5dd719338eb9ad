/*
 * Binds the activity_msg_notice_details layout and exposes the title, time and content text views
 * of its LinearLayout root. inflate builds the tree and hands it to bind. bind resolves tvContent,
 * tvTime and tvTitle in that order and builds the binding only if all three exist; otherwise it
 * throws, naming the first absent ID.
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
 * Binding for activity_msg_notice_details: one official message.
 */
public final class ActivityMsgNoticeDetailsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    /**
     * Callers normally reach this through bind, which guarantees that the three views belong to
     * rootView.
     */
    public ActivityMsgNoticeDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMsgNoticeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMsgNoticeDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is always false in this call, and attachToParent is applied separately below.
        // When it is true, parent must be non-null.
        View root = inflater.inflate(R.layout.activity_msg_notice_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMsgNoticeDetailsBinding bind(@NonNull View rootView) {
        int id;
        // Example: a layout that has tvContent and tvTime but no tvTitle passes the first two
        // checks, then breaks with id set to R.id.tvTitle, and the error names that ID.
        missingId: {
            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ActivityMsgNoticeDetailsBinding((LinearLayout) rootView, tvContent, tvTime, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
