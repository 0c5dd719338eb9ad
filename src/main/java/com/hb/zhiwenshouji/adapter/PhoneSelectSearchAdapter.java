/*
 * Binds ContainerBean rows for a search result list that supports selection. Each row shows the
 * remark as its name, an "ID：" line built from the name ID, an expiry line parsed as HTML, a level
 * badge and a select icon. toggleSelect flips one row's flag and rebinds, so several rows can be
 * selected, and the selection state lives in the beans.
 */
package com.hb.zhiwenshouji.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.text.HtmlCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;
import com.hb.zhiwenshouji.weight.VipLevelView;

import util.FormatUtils;

public class PhoneSelectSearchAdapter extends BaseQuickAdapter<ContainerBean, BaseViewHolder> {

    public PhoneSelectSearchAdapter() {
        super(R.layout.item_phone_select_search);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ContainerBean item) {
        Context context = helper.itemView.getContext();
        TextView tvName = helper.findView(R.id.tv_name);
        TextView tvid = helper.findView(R.id.tv_id);
        TextView tvTime = helper.findView(R.id.tv_time);
        ImageView iv_select = helper.findView(R.id.iv_select);

        VipLevelView vipLayout = helper.findView(R.id.vipView);
        vipLayout.updateLevel(item.getLevel(), item.getAliasCode());

        tvName.setText(item.getCtrRemark());
        tvid.setText("ID：" + item.getCtrNameId());
        tvTime.setText(HtmlCompat.fromHtml(FormatUtils.formatExpireTime(item.getExpire(), context), HtmlCompat.FROM_HTML_MODE_LEGACY));

        // Both branches set an icon because a recycled row would otherwise keep the last row's
        // image.
        if (item.isSelect()) {
            iv_select.setImageResource(R.drawable.ic_common_select);
        } else {
            iv_select.setImageResource(R.drawable.ic_common_unselect);
        }
    }

    /**
     * A valid position flips that item's flag and rebinds every row. An out-of-range position
     * throws from the list lookup.
     */
    public void toggleSelect(int position) {
        ContainerBean item = getData().get(position);
        item.setSelect(!item.isSelect());
        notifyDataSetChanged();
    }
}
