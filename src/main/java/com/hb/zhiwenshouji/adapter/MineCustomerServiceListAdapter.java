/*
 * Shows a list of MineServiceItem entries, each with an optional icon, a name and a description
 * line. The description holds the item's service URL and is shown only for items of type 2. The
 * base adapter inflates the layout given to the constructor for each row and calls convert to fill
 * it.
 */
package com.hb.zhiwenshouji.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.mine.MineServiceItem;

public class MineCustomerServiceListAdapter extends BaseQuickAdapter<MineServiceItem, BaseViewHolder> {
    public MineCustomerServiceListAdapter(){
        super(R.layout.adapter_dialog_mine_customer_service_list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder,  MineServiceItem item) {
        ImageView iv = holder.findView(R.id.iv);
        // With a null icon the ImageView is cleared, so it keeps no drawable from an earlier bind.
        if (item.getIcon()!=null){
            iv.setImageDrawable(item.getIcon());
        }else{
            iv.setImageDrawable(null);
        }
        holder.setText(R.id.tvName,item.getName());
        TextView tvDesc = holder.findView(R.id.tvDesc);
        // Only type 2 shows the description. Every other type hides it with GONE, so it takes no
        // space. The text is set in both cases, so a row recycled for a type-2 item shows that
        // item's own URL.
        if (item.getType() ==2){
            tvDesc.setVisibility(View.VISIBLE);
        }else{
            tvDesc.setVisibility(View.GONE);
        }
        tvDesc.setText(item.getServiceUrl());
    }
}
