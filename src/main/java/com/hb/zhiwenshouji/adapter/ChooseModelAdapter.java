/*
 * Binds one model choice row, showing only each ModelBean's model name in the item_choose_model
 * layout.
 */
package com.hb.zhiwenshouji.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.cloudphone.ModelBean;

public class ChooseModelAdapter extends BaseQuickAdapter<ModelBean, BaseViewHolder> {

    public ChooseModelAdapter() {
        super(R.layout.item_choose_model);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, ModelBean item) {
        // getView throws if the layout has no tvName, whereas findView would return null.
        TextView tvName = baseViewHolder.getView(R.id.tvName);
        tvName.setText(item.getModelName());
    }
}
