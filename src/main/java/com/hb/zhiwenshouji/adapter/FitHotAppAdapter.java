/*
 * Shows the same FitHotAppBean as FitAppAdapter but in the hot-app layout. It binds just the icon,
 * which Glide loads from the bean's icon URL; the app name is not bound here.
 */
package com.hb.zhiwenshouji.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.cloudphonebuy.FitHotAppBean;

public class FitHotAppAdapter extends BaseQuickAdapter<FitHotAppBean, BaseViewHolder>  {


    public FitHotAppAdapter() {
        super(R.layout.item_fit_app_hot);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, FitHotAppBean bean) {
        ImageView iv = holder.findView(R.id.iv);
        Glide.with(getContext()).load(bean.getAppIconUrl()).into(iv);
    }

}
