/*
 * Displays a user's VIP level as a badge: an inflated layout with a background container, a
 * diamond icon and a gradient-coloured text label. Both constructors inflate the layout and look
 * up the three child views. updateLevel then sets the label text and, for levels 1 to 5, switches
 * the background drawable, icon and gradient colour pair to that level's theme.
 */
package com.hb.zhiwenshouji.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.hb.zhiwenshouji.R;

import log.Logger;

/**
 * Description : Vip等级显示控件
 */
public class VipLevelView extends LinearLayout {

    public LinearLayout container;
    public ImageView icon;
    public GradientColorTextView levelText;


    public VipLevelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }


    /**
     * Inflates with attachToRoot set to true, so the layout's children become children of this
     * view and the lookups below find them inside it.
     */
    public final void initView(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.vip_level_drawable_layout, this, true);
        container = view.findViewById(R.id.llVip);
        icon = view.findViewById(R.id.ivVip);
        levelText = view.findViewById(R.id.tvSkuCode);
    }


    public VipLevelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * 设置VIP等级
     *
     * @param userLevel 用户等级
     * @param levelDesc 等级描述
     */
    public void updateLevel(int userLevel, String levelDesc) {
        Logger.debug("VipLevelView", "" + (container != null) + "---" + (container != null) + "---" + (container != null) + "-" + userLevel + "-" + levelDesc);
        // Returns early if any child view is missing from the inflated layout, so a layout without
        // one of these ids leaves the badge unchanged instead of throwing.
        if (container == null || icon == null || levelText == null)
            return;
        // The text is set before the switch, so it updates for every level value.
        levelText.setText(levelDesc);

        // Only levels 1 to 5 have a theme. Any other value, such as 0 or 6, keeps the background,
        // icon and colours already applied, or the layout's defaults on the first call.
        switch (userLevel) {
            case 1:
                container.setBackgroundResource(R.drawable.bg_radius_15dp_vip_low_shadow);
                icon.setImageResource(R.drawable.ic_common_vip_diamond);
                levelText.setGradientColors(getResources().getColor(R.color.color_vip), getResources().getColor(R.color.color_vip_second));
                break;
            case 2:
                container.setBackgroundResource(R.drawable.bg_radius_15dp_gvip_low_shadow);
                icon.setImageResource(R.drawable.ic_common_gvip_diamond);
                levelText.setGradientColors(getResources().getColor(R.color.color_gvip), getResources().getColor(R.color.color_gvip_second));
                break;
            case 3:
                container.setBackgroundResource(R.drawable.bg_radius_15dp_kvip_low_shadow);
                icon.setImageResource(R.drawable.ic_common_kvip_diamond);
                levelText.setGradientColors(getResources().getColor(R.color.color_kvip), getResources().getColor(R.color.color_kvip_second));
                break;
            case 4:
                container.setBackgroundResource(R.drawable.bg_radius_15dp_xvip_low_shadow);
                icon.setImageResource(R.drawable.ic_common_xvip_diamond);
                levelText.setGradientColors(getResources().getColor(R.color.color_xvip), getResources().getColor(R.color.color_xvip_second));
                break;
            case 5:
                container.setBackgroundResource(R.drawable.bg_radius_15dp_cvip_low_shadow);
                icon.setImageResource(R.drawable.ic_common_cvip_diamond);
                levelText.setGradientColors(getResources().getColor(R.color.color_cvip), getResources().getColor(R.color.color_cvip_second));
                break;
        }
    }
}
