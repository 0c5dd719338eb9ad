/*
 * Binds one row of the app store operation popup, showing only the name of each
 * StoreOperatePopupBean in the adapter_dialog_app_store layout.
 */
package com.hb.zhiwenshouji.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.mine.app_store.StoreOperatePopupBean;

public class AppStoreDialogAdapter extends BaseQuickAdapter<StoreOperatePopupBean, BaseViewHolder> {
    public AppStoreDialogAdapter(){
        super(R.layout.adapter_dialog_app_store);
    }
    @Override
    public void convert(@NonNull BaseViewHolder holder, StoreOperatePopupBean item) {
        // The name is the only field of the bean that is shown.
        holder.setText(R.id.tvName,item.getName());
    }
}
