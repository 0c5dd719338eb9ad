/*
 * Binds the top level of the read-only user permission tree, where each row has a name and a fold
 * arrow over a nested list of FunctionAccreditChildrenUserAdapter second-level rows. Tapping a row
 * folds or unfolds its nested list and stores the state in the bean's show flag. That flag is read
 * back on every bind, so the fold state stays with the bean as rows are recycled.
 */
package com.hb.zhiwenshouji.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.mine.member.WebAccountMenuAuthBean;

public class FunctionAccreditUserAdapter extends BaseQuickAdapter<WebAccountMenuAuthBean,BaseViewHolder> {

    /**
     * Handed down to the nested adapters. No adapter in this user tree casts it, so it need not be
     * an activity.
     */
    public Context context;

    public FunctionAccreditUserAdapter(Context context) {
        super(R.layout.item_function_accredit_user);
        this.context = context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, WebAccountMenuAuthBean baseEntity) {
        // The row's own context is used just for the nested layout manager.
        Context context = holder.itemView.getContext();
        TextView tv_name = holder.getView(R.id.tv_name);
        ImageView iv_cresting = holder.getView(R.id.iv_cresting);
        RecyclerView recycler_view = holder.getView(R.id.recycler_view);
        tv_name.setText(baseEntity.getAclName());

        // Replaced on every bind so the listener toggles this bean and this row's views. It reads
        // visibility first, then writes the new state to the bean.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recycler_view.getVisibility() == View.VISIBLE) {
                    recycler_view.setVisibility(View.GONE);
                    iv_cresting.setImageResource(R.drawable.ic_common_enter_right_black);
                    baseEntity.setShow(false);
                } else {
                    recycler_view.setVisibility(View.VISIBLE);
                    iv_cresting.setImageResource(R.drawable.ic_common_enter_bottom_black);
                    baseEntity.setShow(true);
                }
            }
        });
        // The arrow's visibility is never changed at this level, so a childless row still shows it
        // and can be toggled, opening an empty list.
        if (baseEntity.isShow()) {
            recycler_view.setVisibility(View.VISIBLE);
            iv_cresting.setImageResource(R.drawable.ic_common_enter_bottom_black);
        } else {
            recycler_view.setVisibility(View.GONE);
            iv_cresting.setImageResource(R.drawable.ic_common_enter_right_black);
        }
        // A null or empty children list clears the nested list's adapter, which a recycled holder
        // may still have. The expand icon stays visible here, unlike at the second level.
        if (baseEntity.getChildren() != null && baseEntity.getChildren().size() > 0) {
            // A fresh second-level adapter and layout manager are built on each bind that has
            // children.
            BaseQuickAdapter baseQuickAdapter = new FunctionAccreditChildrenUserAdapter(this.context);
            recycler_view.setLayoutManager(new LinearLayoutManager(context));
            recycler_view.setAdapter(baseQuickAdapter);
            baseQuickAdapter.setList(baseEntity.getChildren());
        } else {
            recycler_view.setAdapter(null);
        }
    }
}
