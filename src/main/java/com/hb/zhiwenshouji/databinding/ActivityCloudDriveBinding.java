/*
 * Binds an activity_cloud_drive tree, exposing eleven child views under a LinearLayout root: a
 * push container, a RadioGroup, two RecyclerViews and seven TextViews. inflate always uses a null
 * parent. bind collects every child with plain findViewById calls and checks none of the results,
 * so an absent id does not stop construction.
 */
package com.hb.zhiwenshouji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hb.zhiwenshouji.R;

/**
 * Binding for activity_cloud_drive: the drive's capacity, file kinds and files, their actions and the phones to send files to.
 */
public final class ActivityCloudDriveBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * This is a LinearLayout container, held apart from tvPush and tvPushConfirm, which are found
     * by their own ids.
     */
    @NonNull
    public final LinearLayout llPush;

    @NonNull
    public final RadioGroup rgType;

    @NonNull
    public final RecyclerView rvFile;

    @NonNull
    public final RecyclerView rvPhone;

    @NonNull
    public final TextView tvCapacity;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvExpansion;

    @NonNull
    public final TextView tvPush;

    @NonNull
    public final TextView tvPushConfirm;

    @NonNull
    public final TextView tvRenew;

    @NonNull
    public final TextView tvUpload;

    public ActivityCloudDriveBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llPush, @NonNull RadioGroup rgType, @NonNull RecyclerView rvFile, @NonNull RecyclerView rvPhone, @NonNull TextView tvCapacity, @NonNull TextView tvDelete, @NonNull TextView tvExpansion, @NonNull TextView tvPush, @NonNull TextView tvPushConfirm, @NonNull TextView tvRenew, @NonNull TextView tvUpload) {
        this.rootView = rootView;
        this.llPush = llPush;
        this.rgType = rgType;
        this.rvFile = rvFile;
        this.rvPhone = rvPhone;
        this.tvCapacity = tvCapacity;
        this.tvDelete = tvDelete;
        this.tvExpansion = tvExpansion;
        this.tvPush = tvPush;
        this.tvPushConfirm = tvPushConfirm;
        this.tvRenew = tvRenew;
        this.tvUpload = tvUpload;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCloudDriveBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root gets no parent layout params and is left unattached.
        return bind(inflater.inflate(R.layout.activity_cloud_drive, null, false));
    }

    @NonNull
    public static ActivityCloudDriveBinding bind(@NonNull View rootView) {
        // findViewById searches the root and all its descendants and returns null for an absent
        // id, so each field is either the view or null. The generic result is inferred from the
        // matching constructor parameter, so a view of another class throws ClassCastException.
        // Argument order must follow the constructor parameters.
        return new ActivityCloudDriveBinding((LinearLayout) rootView, rootView.findViewById(R.id.llPush), rootView.findViewById(R.id.rgType), rootView.findViewById(R.id.rvFile), rootView.findViewById(R.id.rvPhone), rootView.findViewById(R.id.tvCapacity), rootView.findViewById(R.id.tvDelete), rootView.findViewById(R.id.tvExpansion), rootView.findViewById(R.id.tvPush), rootView.findViewById(R.id.tvPushConfirm), rootView.findViewById(R.id.tvRenew), rootView.findViewById(R.id.tvUpload));
    }
}
