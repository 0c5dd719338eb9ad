/*
 * Binds ContainerBean rows into a list where rows can be selected. Each row shows the remark as
 * its name, the alias as its ID, an expiry line and a level badge. A select icon follows each
 * bean's select flag. Tapping the ID copies it and shows a toast. toggleSelect flips one row's
 * flag at a time, so several rows can be selected together and the selection is held in the beans.
 */
package com.hb.zhiwenshouji.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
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
import com.hjq.toast.Toaster;

import util.FormatUtils;
import util.SafeClickListener;

public class PhoneListSelectAdapter extends BaseQuickAdapter<ContainerBean, BaseViewHolder> {

    public PhoneListSelectAdapter() {
        super(R.layout.item_phone_list_select);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ContainerBean item) {
        Context context = helper.itemView.getContext();
        TextView tvName = helper.findView(R.id.tv_name);
        TextView tvTime = helper.findView(R.id.tv_time);
        TextView tvId = helper.findView(R.id.tv_id);
        ImageView iv_select = helper.findView(R.id.iv_select);

        VipLevelView vipLayout = helper.findView(R.id.vipView);
        vipLayout.updateLevel(item.getLevel(), item.getAliasCode());

        // The listener reads the ID text when the tap happens, so it picks up the alias that is
        // set further down in this same bind.
        tvId.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String id = tvId.getText().toString().trim();
                copyToClipboard(context, id);
            }
        }));

        // Both branches set an image because a recycled row would otherwise keep the previous
        // row's icon.
        if (item.isSelect()) {
            iv_select.setImageResource(R.drawable.ic_common_select);
        } else {
            iv_select.setImageResource(R.drawable.ic_common_unselect);
        }

        tvName.setText(item.getCtrRemark());
        tvId.setText(item.getCtrAlias());
        // The expiry string from FormatUtils is parsed as HTML, so any markup in it is shown as
        // styled text.
        tvTime.setText(HtmlCompat.fromHtml(FormatUtils.formatExpireTime(item.getExpire(), context), HtmlCompat.FROM_HTML_MODE_LEGACY));

    }

    /**
     * Replaces the system clipboard's primary clip with the given text as plain text, then
     * confirms with a toast. The context supplies both the clipboard service and the message.
     */
    public void copyToClipboard(Context context, String key) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("label", key);
        clipboard.setPrimaryClip(clip);
        Toaster.show(context.getResources().getString(R.string.cphone_copy_success));
    }

    /**
     * Flips the flag of the item at this data position, then rebinds every row, not just that one.
     * An out-of-range position throws from the list lookup.
     */
    public void toggleSelect(int position) {
        ContainerBean item = getData().get(position);
        item.setSelect(!item.isSelect());
        notifyDataSetChanged();
    }
}
