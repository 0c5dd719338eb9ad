/*
 * Inflates item_phone_auto_renew for each FitAppBean in the list. convert binds nothing, so every
 * row shows the layout exactly as defined, whatever its data.
 */
package com.hb.zhiwenshouji.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.cloudphonebuy.FitAppBean;

public class PhoneAutoRenewAdapter extends BaseQuickAdapter<FitAppBean, BaseViewHolder> {


    @Override
    public void convert(@NonNull BaseViewHolder holder, FitAppBean item) {

    }

    public PhoneAutoRenewAdapter() {
        super(R.layout.item_phone_auto_renew);
    }
}
