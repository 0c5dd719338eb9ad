/*
 * Lists ContainerBean entries with remark, alias ID, level badge and HTML-formatted expiry, plus a
 * delete icon on each row. Tapping the icon passes that row's bean to OnDeleteListener. The
 * adapter removes nothing itself, so the listener's owner must change the data and refresh the
 * list.
 */
package com.hb.zhiwenshouji.adapter;

import android.content.Context;
import android.view.View;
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
import util.SafeClickListener;

public class PhoneAccreditedAdapter extends BaseQuickAdapter<ContainerBean, BaseViewHolder> {
    /**
     * Public field that is also set by setDeleteListener. While it is null, delete taps are
     * ignored.
     */
    public OnDeleteListener deleteListener;

    @Override
    public void convert(@NonNull BaseViewHolder holder, ContainerBean item) {
        Context context = holder.itemView.getContext();
        VipLevelView vipView = holder.findView(R.id.vipView);
        vipView.updateLevel(item.getLevel(),item.getAliasCode());
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_time = holder.getView(R.id.tv_time);
        TextView tv_id = holder.getView(R.id.tv_id);
        ImageView iv_delete = holder.getView(R.id.iv_delete);
        // A new listener is created on each bind and captures the current bean, so a recycled row
        // reports the bean it now displays. The null check runs at tap time, so a listener set
        // after binding still receives taps.
        iv_delete.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteListener != null) {
                    deleteListener.onDelete(item);
                }
            }
        }));
        tv_name.setText(item.getCtrRemark());
        tv_id.setText(String.format("ID：%s", item.getCtrAlias()));
        // The expiry markup from FormatUtils is parsed in legacy HTML mode, so its tags appear as
        // styling rather than text.
        tv_time.setText(HtmlCompat.fromHtml(FormatUtils.formatExpireTime(item.getExpire(), context), HtmlCompat.FROM_HTML_MODE_LEGACY));
    }

    public PhoneAccreditedAdapter() {
        super(R.layout.item_phone_accredited);
    }
    public void setDeleteListener(OnDeleteListener listener) {
        this.deleteListener = listener;
    }
    /**
     * The callback receives the bean itself, not its position, so the receiver must locate the
     * item in the data before removing it.
     */
    public interface OnDeleteListener {
        void onDelete(ContainerBean item);
    }
}
