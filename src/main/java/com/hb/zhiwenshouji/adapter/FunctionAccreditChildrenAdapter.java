/*
 * Binds the second level of the permission tree. Each row repeats the top level's name, check icon
 * and fold arrow, with a nested list of leaf rows from FunctionAccreditChildrenChildrenAdapter.
 * Check taps go to the hosting FunctionAccreditActivity's onAuthSelectClick with the row's bean.
 * Row taps fold or unfold the nested list and save the state in the bean's show flag, which each
 * bind reads back.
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

public class FunctionAccreditChildrenAdapter extends BaseQuickAdapter<WebAccountMenuAuthBean, BaseViewHolder> {


    /**
     * Received from the parent adapter and cast to FunctionAccreditActivity on check taps, so it
     * must be that activity. It is also passed to the leaf adapter.
     */
    public Context context;

    public FunctionAccreditChildrenAdapter(Context context) {
        super(R.layout.item_function_accredit_children);
        this.context = context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, WebAccountMenuAuthBean baseEntity) {
        // Local context, taken from the row view, is used for the nested layout manager alone.
        Context context = holder.itemView.getContext();
        TextView tv_name = holder.getView(R.id.tv_name);
        ImageView iv_select = holder.getView(R.id.iv_select);
        ImageView iv_cresting = holder.getView(R.id.iv_cresting);
        RecyclerView recycler_view = holder.getView(R.id.recycler_view);
        tv_name.setText(baseEntity.getAclName());
        // Set on every bind so the listener holds the bean now shown in this possibly recycled
        // row.
        iv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((FunctionAccreditActivity)FunctionAccreditChildrenAdapter.this.context).onAuthSelectClick(baseEntity);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row tap toggles the nested list even when there are no children. The list is
                // then empty and the arrow hidden, but the bean's show flag still changes.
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
        // Applied on every bind so a recycled row shows this bean's fold state, not the last
        // bean's.
        if (baseEntity.isShow()) {
            recycler_view.setVisibility(View.VISIBLE);
            iv_cresting.setImageResource(R.drawable.ic_common_enter_bottom_black);
        } else {
            recycler_view.setVisibility(View.GONE);
            iv_cresting.setImageResource(R.drawable.ic_common_enter_right_black);
        }
        // The check icon reflects isHasAuth as of this bind; the tap listener above changes no
        // view itself.
        if (baseEntity.isHasAuth()) {
            iv_select.setImageResource(R.drawable.ic_common_select);
        }else {
            iv_select.setImageResource(R.drawable.ic_common_unselect);
        }
        // Unlike the top level, the expand icon is hidden when getCount() is zero, so rows without
        // children show no expand hint. The icon image is still set above; only its visibility
        // changes here. Such a row also clears the child adapter a recycled holder still has.
        if (baseEntity.getCount() > 0) {
            iv_cresting.setVisibility(View.VISIBLE);
            // The leaf adapter receives the field context, not the row's, because its check
            // listener casts it to the activity.
            BaseQuickAdapter baseQuickAdapter = new FunctionAccreditChildrenChildrenAdapter(this.context);
            recycler_view.setLayoutManager(new LinearLayoutManager(context));
            recycler_view.setAdapter(baseQuickAdapter);
            baseQuickAdapter.setList(baseEntity.getChildren());
        }else {
            iv_cresting.setVisibility(View.GONE);
            recycler_view.setAdapter(null);
        }
    }
}
