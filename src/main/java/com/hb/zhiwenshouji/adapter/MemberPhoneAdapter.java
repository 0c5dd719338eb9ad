/*
 * Binds each ContainerBean to one row of the item_member_phone layout in a RecyclerView through
 * BaseQuickAdapter, which inflates the layout passed to the constructor and calls convert for
 * every bound row. A row shows the bean's remark as the name, its alias as the ID, its level badge
 * and its expiry text.
 */
package com.hb.zhiwenshouji.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.text.HtmlCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;
import com.hb.zhiwenshouji.weight.VipLevelView;

import util.FormatUtils;

public class MemberPhoneAdapter extends BaseQuickAdapter<ContainerBean, BaseViewHolder> {


    @Override
    public void convert(@NonNull BaseViewHolder holder, ContainerBean item) {
        Context context = holder.itemView.getContext();
        TextView tv_name = holder.findView(R.id.tv_name);
        TextView tv_id =holder.findView(R.id.tv_id);
        TextView tv_time=holder.findView(R.id.tv_time);
        VipLevelView vipView = holder.findView(R.id.vipView);
        vipView.updateLevel(item.getLevel(),item.getAliasCode());
        tv_name.setText(item.getCtrRemark());
        // The label uses a full-width colon, so an alias of "A12" is shown as "ID：A12".
        tv_id.setText(String.format("ID：%s", item.getCtrAlias()));
        // FormatUtils.formatExpireTime returns markup, so it is parsed with HtmlCompat in legacy
        // mode and shown as styled text rather than raw tags.
        tv_time.setText(HtmlCompat.fromHtml(FormatUtils.formatExpireTime(item.getExpire(), context), HtmlCompat.FROM_HTML_MODE_LEGACY));
    }

    public MemberPhoneAdapter() {
        super(R.layout.item_member_phone);
    }
}
