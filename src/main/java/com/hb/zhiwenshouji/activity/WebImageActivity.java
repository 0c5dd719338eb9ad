/*
 * Full-screen viewer that reads the "url" string extra of the launching intent and has Glide load
 * it into the single ImageView. Because the request is tied to this activity through
 * Glide.with(this), it follows the activity's lifecycle.
 */
package com.hb.zhiwenshouji.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.hb.common.base.BaseActivity;
import com.hb.zhiwenshouji.databinding.ActivityWebImageBinding;

/**
 * An image by its address ("url"), on the whole screen.
 */
@Route(path = "/mine/web/WebImageActivity")
public class WebImageActivity extends BaseActivity<ActivityWebImageBinding> {

    @Override
    public ActivityWebImageBinding inflateBinding() {
        return ActivityWebImageBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        Glide.with(this).load(getIntent().getStringExtra("url")).into(binding.ivImage);
    }
}
