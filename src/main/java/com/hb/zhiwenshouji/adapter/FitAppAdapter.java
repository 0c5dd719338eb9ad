/*
 * Shows a suitable app as a list row in the item_fit_app layout, with its icon loaded by Glide
 * from the bean's icon URL and its name set in the text view.
 */
package com.hb.zhiwenshouji.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.cloudphonebuy.FitHotAppBean;

public class FitAppAdapter extends BaseQuickAdapter<FitHotAppBean, BaseViewHolder>  {


    public FitAppAdapter() {
        super(R.layout.item_fit_app);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, FitHotAppBean bean) {
        ImageView iv = holder.findView(R.id.iv);
        Glide.with(getContext()).load(bean.getAppIconUrl()).into(iv);
        holder.setText(R.id.tv, bean.getAppName());
    }

}
