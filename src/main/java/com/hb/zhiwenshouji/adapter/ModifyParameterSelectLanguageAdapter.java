/*
 * Lists LanguageSelectBean entries so the user can pick a language, pairing each name with a
 * select or unselect icon. The icon reflects only the bean's selected flag, so changing the
 * selection means updating the beans and refreshing the adapter.
 */
package com.hb.zhiwenshouji.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.cloudphone.LanguageSelectBean;

/**
 * @Describe:
 * *修改参数-选择语言适配器
 * **
 */
public class ModifyParameterSelectLanguageAdapter extends BaseQuickAdapter<LanguageSelectBean, BaseViewHolder> {

    public ModifyParameterSelectLanguageAdapter(){
        super(R.layout.adapter_modify_parameter_select_language);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder,  LanguageSelectBean item) {
        holder.setText(R.id.tvName,item.getName());
        ImageView ivSelect = holder.findView(R.id.ivSelect);
        // Setting an image for both states keeps recycled rows from showing a stale selection.
        ivSelect.setImageResource(item.isSelected()? R.drawable.ic_common_select:R.drawable.ic_common_unselect);
    }
}
