/*
 * Binds the top level of a three-level expandable permission tree. Each row shows a name, an auth
 * check icon and an arrow over a nested list of second-level rows from
 * FunctionAccreditChildrenAdapter. A check tap passes the bean to the hosting activity's
 * onAuthSelectClick. A row tap folds or unfolds the nested list and records the choice in the
 * bean's show flag, which the next bind reads back.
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
import com.hb.zhiwenshouji.activity.FunctionAccreditActivity;
import com.hb.zhiwenshouji.bean.mine.member.WebAccountMenuAuthBean;

public class FunctionAccreditAdapter extends BaseQuickAdapter<WebAccountMenuAuthBean, BaseViewHolder> {


    /**
     * Must be a FunctionAccreditActivity, because the check listener casts it. It is also handed
     * to the nested adapters, which cast it the same way.
     */
    public Context context;

    public FunctionAccreditAdapter(Context context) {
        super(R.layout.item_function_accredit);
        this.context = context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, WebAccountMenuAuthBean baseEntity) {
        // Shadows the field; this row's own context serves just the nested layout manager below.
        Context context = holder.itemView.getContext();
        TextView tv_name = holder.getView(R.id.tv_name);
        ImageView iv_select = holder.getView(R.id.iv_select);
        ImageView iv_cresting = holder.getView(R.id.iv_cresting);
        RecyclerView recycler_view = holder.getView(R.id.recycler_view);
        tv_name.setText(baseEntity.getAclName());
        // Listeners are set anew on every bind so they capture this bean and these views, not
        // those of a recycled row's earlier bean.
        iv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((FunctionAccreditActivity)FunctionAccreditAdapter.this.context).onAuthSelectClick(baseEntity);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggling reads the current view visibility rather than the bean, then writes the
                // new state back to the bean.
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
        // Restores fold state from the bean on every bind, since recycled views may still hold
        // another row's visibility and arrow.
        if (baseEntity.isShow()) {
            recycler_view.setVisibility(View.VISIBLE);
            iv_cresting.setImageResource(R.drawable.ic_common_enter_bottom_black);
        } else {
            recycler_view.setVisibility(View.GONE);
            iv_cresting.setImageResource(R.drawable.ic_common_enter_right_black);
        }
        // The check icon follows isHasAuth as of this bind. The check listener above changes no
        // view itself, so the icon updates when the row is bound again.
        if (baseEntity.isHasAuth()) {
            iv_select.setImageResource(R.drawable.ic_common_select);
        }else {
            iv_select.setImageResource(R.drawable.ic_common_unselect);
        }
        // Children are bound only when getCount() is positive, and a new child adapter is built on
        // every bind. A row without children clears the one a recycled holder still has.
        if (baseEntity.getCount() > 0) {
            // The nested adapter gets the field context, not the row's, because its own check
            // listener casts that context to the activity.
            BaseQuickAdapter baseQuickAdapter = new FunctionAccreditChildrenAdapter(this.context);
            recycler_view.setLayoutManager(new LinearLayoutManager(context));
            recycler_view.setAdapter(baseQuickAdapter);
            baseQuickAdapter.setList(baseEntity.getChildren());
        }else {
            recycler_view.setAdapter(null);
        }
    }
}
