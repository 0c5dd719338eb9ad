/*
 * Binds the adapter_renew_order_detail layout, rooted at a ConstraintLayout, to eight typed child
 * fields. inflate reads the layout and hands its root to bind. bind looks up each required id
 * below that root in a fixed order and constructs the binding only when all eight are present. A
 * missing child stops the search at once and surfaces as a NullPointerException carrying that
 * child's resource name, so no partly filled binding is returned.
 */
package com.hb.zhiwenshouji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.weight.VipLevelView;

public final class AdapterRenewOrderDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Filled from the child with id ivArrow, not an id named arrow. It is typed as plain View, so
     * any view class under that id is accepted.
     */
    @NonNull
    public final View arrow;

    @NonNull
    public final TextView renewTime;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvOldDesc;

    @NonNull
    public final TextView tvOldId;

    @NonNull
    public final TextView tvOldName;

    @NonNull
    public final TextView tvUnit;

    /**
     * Declared as VipLevelView. If the child with id vipView is some other class, bind fails with
     * ClassCastException at the lookup rather than with the missing-view exception.
     */
    @NonNull
    public final VipLevelView vipView;

    /**
     * The eight children are positional, and six of them are TextView. Two swapped TextView
     * arguments still compile but put each text view in the other's field, so the call at the end
     * of bind must keep this order.
     */
    public AdapterRenewOrderDetailBinding(@NonNull ConstraintLayout rootView, @NonNull View arrow,
            @NonNull TextView renewTime, @NonNull TextView tvAmount, @NonNull TextView tvOldDesc,
            @NonNull TextView tvOldId, @NonNull TextView tvOldName, @NonNull TextView tvUnit,
            @NonNull VipLevelView vipView) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.renewTime = renewTime;
        this.tvAmount = tvAmount;
        this.tvOldDesc = tvOldDesc;
        this.tvOldId = tvOldId;
        this.tvOldName = tvOldName;
        this.tvUnit = tvUnit;
        this.vipView = vipView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterRenewOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterRenewOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps the returned view the layout's root rather than
        // parent; parent only provides layout params. Attaching, when asked, is done by addView,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.adapter_renew_order_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterRenewOrderDetailBinding bind(@NonNull View rootView) {
        // On the first missing child view, break out with its id to report it.
        int id;
        missingId: {
            // Ids are checked from ivArrow to vipView. If tvOldId and tvUnit are both absent, the
            // search stops at tvOldId and only that id reaches the message.
            id = R.id.ivArrow;
            View arrow = ViewBindings.findChildViewById(rootView, id);
            if (arrow == null) {
                break missingId;
            }

            id = R.id.renewTime;
            TextView renewTime = ViewBindings.findChildViewById(rootView, id);
            if (renewTime == null) {
                break missingId;
            }

            id = R.id.tvAmount;
            TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tvOldDesc;
            TextView tvOldDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvOldDesc == null) {
                break missingId;
            }

            id = R.id.tvOldId;
            TextView tvOldId = ViewBindings.findChildViewById(rootView, id);
            if (tvOldId == null) {
                break missingId;
            }

            id = R.id.tvOldName;
            TextView tvOldName = ViewBindings.findChildViewById(rootView, id);
            if (tvOldName == null) {
                break missingId;
            }

            id = R.id.tvUnit;
            TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvUnit == null) {
                break missingId;
            }

            id = R.id.vipView;
            VipLevelView vipView = ViewBindings.findChildViewById(rootView, id);
            if (vipView == null) {
                break missingId;
            }

            // This is reached only once all eight lookups succeed, and the cast requires the
            // layout's root to be a ConstraintLayout.
            return new AdapterRenewOrderDetailBinding((ConstraintLayout) rootView, arrow, renewTime,
                    tvAmount, tvOldDesc, tvOldId, tvOldName, tvUnit, vipView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
