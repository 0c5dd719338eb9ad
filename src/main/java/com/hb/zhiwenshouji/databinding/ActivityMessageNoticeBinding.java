/*
 * Wraps the activity_message_notice layout and exposes the llOfficial container and the tvUnread
 * text view alongside the root. Inflation and binding share one path. Each inflate overload
 * inflates the layout and delegates to bind, which checks that both children exist before it
 * builds the object.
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
 * Binding for activity_message_notice: the message centre, official messages and their unread count.
 */
public final class ActivityMessageNoticeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout llOfficial;

    @NonNull
    public final TextView tvUnread;

    public ActivityMessageNoticeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llOfficial, @NonNull TextView tvUnread) {
        this.rootView = rootView;
        this.llOfficial = llOfficial;
        this.tvUnread = tvUnread;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMessageNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMessageNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_message_notice, parent, false);
        if (attachToParent) {
            // Attaching happens here, after inflation, so the root held by the returned binding is
            // always the layout's own root view.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMessageNoticeBinding bind(@NonNull View rootView) {
        int id;
        // There are only two lookups. If llOfficial is missing, the block exits at once with id
        // still R.id.llOfficial, and tvUnread is never looked up.
        missingId: {
            id = R.id.llOfficial;
            LinearLayout llOfficial = ViewBindings.findChildViewById(rootView, id);
            if (llOfficial == null) {
                break missingId;
            }

            id = R.id.tvUnread;
            TextView tvUnread = ViewBindings.findChildViewById(rootView, id);
            if (tvUnread == null) {
                break missingId;
            }

            return new ActivityMessageNoticeBinding((LinearLayout) rootView, llOfficial, tvUnread);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The exception type is NullPointerException even though no null is dereferenced here.
        // Callers that catch it find the resource name in its message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
