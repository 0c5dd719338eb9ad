/*
 * Binds SkuGroupResultsBean rows for a renewal list. Each row shows the alias code, the SKU name,
 * how many containers the group holds, the currency symbol, the discounted price and the package
 * name. The phone area and the package area of a row can each be tapped, and each passes the row's
 * bean to its own listener. Both listeners are optional and are read only when the tap happens, so
 * they can be set before or after the rows are bound.
 */
package com.hb.zhiwenshouji.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.cloudphonebuy.SkuGroupResultsBean;
import com.hb.zhiwenshouji.weight.VipLevelView;

import util.PriceFormatter;
import util.SafeClickListener;

public class PhoneRenewAdapter extends BaseQuickAdapter<SkuGroupResultsBean, BaseViewHolder> {

    /**
     * Receives the row's bean when its package area is tapped; it may stay null, and then the tap
     * does nothing.
     */
    public OnPackageClickListener packageClickListener;

    public interface OnPackageClickListener {
        void onPackageClick(SkuGroupResultsBean item);
    }

    /**
     * Receives the row's bean when its phone area is tapped; it may stay null, and then the tap
     * does nothing.
     */
    public OnPhoneClickListener phoneClickListener;

    public interface OnPhoneClickListener {
        void onPhoneClick(SkuGroupResultsBean item);
    }

    public PhoneRenewAdapter() {
        super(R.layout.item_phone_renew);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, SkuGroupResultsBean bean) {
        LinearLayout llPhone = holder.getView(R.id.ll_phone);
        FrameLayout flPackage = holder.getView(R.id.fl_package);
        TextView tvVip = holder.getView(R.id.tv_vip);
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvNum = holder.getView(R.id.tv_num);
        TextView tvPrice = holder.getView(R.id.tv_price);
        VipLevelView vipLayout = holder.findView(R.id.vipView);
        TextView tv_day = holder.getView(R.id.tv_day);
        TextView tvUnit = holder.getView(R.id.tvUnit);


        llPhone.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check runs at tap time, so a listener set after binding still takes
                // effect for rows already on screen.
                if (phoneClickListener != null) {
                    phoneClickListener.onPhoneClick(bean);
                }
            }
        }));

        flPackage.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (packageClickListener != null) {
                    packageClickListener.onPackageClick(bean);
                }
            }
        }));

        tvVip.setText(bean.getAliasCode());
        tvName.setText(bean.getSkuName());
        // The count is the size of the container ID list turned into text; a group with three IDs
        // shows "3".
        tvNum.setText(bean.getContainerSids().size() + "");
        tvUnit.setText(bean.getCurrencySymbol());
        tvPrice.setText(PriceFormatter.formatPrice(bean.getFavorablePriceYuan()));
        // Unlike the other fields, the level passed here is a fixed 2 and is not read from the
        // bean.
        vipLayout.updateLevel(2, bean.getAliasCode());
        tv_day.setText(bean.getPackageName());

    }

    public void setPackageClickListener(OnPackageClickListener listener) {
        this.packageClickListener = listener;
    }

    public void setPhoneClickListener(OnPhoneClickListener listener) {
        this.phoneClickListener = listener;
    }
}
