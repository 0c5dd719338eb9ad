/*
 * Binds expandable help center groups: each row loads the group icon with Glide, shows the group
 * name and hosts a nested list of its questions. On every bind it builds a fresh
 * HelpCenterChildAdapter for the group's faqs and forwards taps on a question to the
 * ChildClickListener. The group's expandable flag drives both the arrow image and whether the
 * nested list is shown.
 */
package com.hb.zhiwenshouji.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.mine.help.HelpCenterBean;
import com.hb.zhiwenshouji.bean.mine.help.HelpCenterItem;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public class HelpCenterGroupAdapter
        extends BaseQuickAdapter<HelpCenterBean, BaseViewHolder> {
    public HelpCenterGroupAdapter() {
        super(R.layout.adapter_help_center_expand);
    }

    /**
     * Read when a question is tapped, not when the row is bound, so a listener set after binding
     * still receives clicks.
     */
    public ChildClickListener listener;

    @Override
    public void convert(@NonNull BaseViewHolder holder, HelpCenterBean data) {


        ImageView iv = holder.findView(R.id.iv);
        Glide.with(getContext()).load(data.getIcon()).into(iv);
        holder.setText(R.id.tv, data.getName());

        RecyclerView recyclerView = holder.findView(R.id.recyclerView);
        // A new child adapter and layout manager are attached on every bind, so a recycled row
        // never keeps the previous group's questions.
        HelpCenterChildAdapter adapter = new HelpCenterChildAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setList(data.getFaqs());
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (listener != null) {
                    listener.onChildClick((HelpCenterItem) adapter.getData().get(position));
                }
            }
        });

        ImageView iv_point = holder.findView(R.id.ivPoint);
        if (data.isExpandable()) {
            iv_point.setImageDrawable(getContext().getDrawable(R.drawable.ic_common_help_group_arrow_top));
        } else {
            iv_point.setImageDrawable(getContext().getDrawable(R.drawable.ic_common_help_group_arrow_right));
        }
        // Collapsed groups use GONE, so the nested list takes no space in the row.
        recyclerView.setVisibility(data.isExpandable() ? View.VISIBLE : View.GONE);
    }

    public void setChildClickListener(ChildClickListener listener) {
        this.listener = listener;
    }

    public interface ChildClickListener {
        void onChildClick(HelpCenterItem item);
    }

}
