/*
 * Binds an activity_cloud_drive_expansion tree, a LinearLayout root with two RecyclerViews and
 * three TextViews. The single inflate uses a null parent. bind passes each findViewById result
 * straight to the constructor without a null check.
 */
package com.hb.zhiwenshouji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hb.zhiwenshouji.R;

/**
 * Binding for activity_cloud_drive_expansion: expanding or renewing the drive: a list to choose from, the durations, the price and buy.
 */
public final class ActivityCloudDriveExpansionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * The constructor takes tvTitle before the lists, and bind passes it in that same position.
     */
    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RecyclerView rvDuration;

    @NonNull
    public final TextView tvMoney;

    @NonNull
    public final TextView tvBuy;

    public ActivityCloudDriveExpansionBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull RecyclerView recyclerView, @NonNull RecyclerView rvDuration, @NonNull TextView tvMoney, @NonNull TextView tvBuy) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.recyclerView = recyclerView;
        this.rvDuration = rvDuration;
        this.tvMoney = tvMoney;
        this.tvBuy = tvBuy;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCloudDriveExpansionBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root is not attached and has no parent layout params.
        return bind(inflater.inflate(R.layout.activity_cloud_drive_expansion, null, false));
    }

    @NonNull
    public static ActivityCloudDriveExpansionBinding bind(@NonNull View rootView) {
        // A null from findViewById for an absent id goes straight into its field, and a view of
        // the wrong class throws ClassCastException during the call.
        return new ActivityCloudDriveExpansionBinding((LinearLayout) rootView, rootView.findViewById(R.id.tvTitle), rootView.findViewById(R.id.recyclerView), rootView.findViewById(R.id.rvDuration), rootView.findViewById(R.id.tvMoney), rootView.findViewById(R.id.tvBuy));
    }
}
