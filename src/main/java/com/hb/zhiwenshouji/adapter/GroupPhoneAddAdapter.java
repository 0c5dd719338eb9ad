/*
 * Binds cloud phone containers in a multi-select list: each row shows a level badge, name, ID, an
 * expiry line and a check mark driven by the bean's select flag. toggleSelect and selectAll change
 * that flag on the beans themselves and then rebind every row. convert is therefore the only place
 * the mark is drawn, and the beans carry the selection for callers to read back.
 */
package com.hb.zhiwenshouji.adapter;

import android.content.Context;
import android.text.Spanned;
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

public class GroupPhoneAddAdapter
        extends BaseQuickAdapter<ContainerBean, BaseViewHolder> {
    public GroupPhoneAddAdapter() {
        super(R.layout.item_group_phone_add);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ContainerBean data) {
        Context context = holder.itemView.getContext();

        TextView tvName = holder.findView(R.id.tv_name);
        TextView tvID = holder.findView(R.id.tv_id);
        TextView tvValidTime = holder.findView(R.id.tv_time);
        ImageView ivSelect = holder.findView(R.id.iv_select);
        VipLevelView vipLevelView = holder.findView(R.id.vipView);

        vipLevelView.updateLevel(data.getLevel(), data.getAliasCode());
        tvName.setText(data.getCtrName());
        // The ID label uses a full-width colon, so it reads as "ID：" followed by the container's
        // name ID.
        tvID.setText("ID\uff1a" + data.getCtrNameId());
        // The formatted expiry string is parsed as HTML, so any tags it contains render as styling
        // rather than as text.
        Spanned spanned = HtmlCompat.fromHtml(FormatUtils.formatExpireTime(data.getExpire(),context), HtmlCompat.FROM_HTML_MODE_LEGACY);
        tvValidTime.setText(spanned);

        if (data.isSelect()) {
            ivSelect.setImageResource(R.drawable.ic_common_select);
        } else {
            ivSelect.setImageResource(R.drawable.ic_common_unselect);
        }




    }

    /**
     * Flips one item only, but the whole list is rebound even though a single row changed.
     */
    public void toggleSelect(int position) {
        ContainerBean data = getData().get(position);
        data.setSelect(!data.isSelect());
        notifyDataSetChanged();
    }

    //全选
    public void selectAll(boolean isSelectAll) {
        if (isSelectAll) {
            for (ContainerBean data : getData()) {
                data.setSelect(true);
            }
        } else {
            for (ContainerBean data : getData()) {
                data.setSelect(false);
            }
        }
        notifyDataSetChanged();
    }
}
