/*
 * Renders official notices one row each, with creation time, a read or unread label in its own
 * colour, the title, and the content parsed from HTML. The adapter implements LoadMoreModule, so
 * the library's load-more support can be attached to fetch further pages into the same list.
 */
package com.hb.zhiwenshouji.adapter;

import android.graphics.Color;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.mine.message.NoticePageItem;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import com.chad.library.adapter.base.module.LoadMoreModule;

/**
 * @Describe: 官方消息
 * **
 */
public class OfficialMessageAdapter extends BaseQuickAdapter<NoticePageItem, BaseViewHolder> implements LoadMoreModule {

    public OfficialMessageAdapter() {
        super(R.layout.adapter_official_message);
    }


    @Override
    public void convert(@NonNull BaseViewHolder holder, NoticePageItem item) {
        holder.setText(R.id.tvTime, formatTime(item.getCreateTime()));
        TextView tvStatus = holder.findView(R.id.tvStatus);
        // A viewed notice gets the read string in grey #535353. An unviewed one gets the unread
        // string in red #D40F0F. The label and the colour are chosen by the same flag, so they
        // always agree.
        tvStatus.setText(item.isViewed() ? getContext().getString(R.string.msg_read) : getContext().getString(R.string.msg_unread));
        tvStatus.setTextColor(Color.parseColor(item.isViewed() ? "#535353" : "#D40F0F"));
        holder.setText(R.id.tvTitle, item.getTitle());
        // Content goes through Html.fromHtml, so tags in the notice body are rendered as styled
        // text rather than printed literally.
        holder.setText(R.id.tvContent, Html.fromHtml(item.getContent()));
    }

    /**
     * The timestamp is read as milliseconds since the epoch and printed in the device's default
     * locale and time zone. For example, 0 shows as "1970-01-01 00:00" on a UTC device. A new
     * SimpleDateFormat is built on each call, so no formatter instance is shared between calls.
     */
    public final String formatTime(long timestamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        return sdf.format(new Date(timestamp));
    }
}
