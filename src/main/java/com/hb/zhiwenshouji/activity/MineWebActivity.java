/*
 * Sets the title bar from the "title" extra in initViews and loads the "url" extra into the web
 * view in initData. Both values come from whichever screen routes here.
 */
package com.hb.zhiwenshouji.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hb.common.base.BaseActivity;
import com.hb.zhiwenshouji.databinding.ActivityAgreementBinding;

/**
 * A web page by its address ("url"), under a title bar ("title").
 */
@Route(path = "/mine/web/MineWebActivity")
public class MineWebActivity extends BaseActivity<ActivityAgreementBinding> {

    @Override
    public ActivityAgreementBinding inflateBinding() {
        return ActivityAgreementBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews() {
        binding.titleBar.setTitle(getIntent().getStringExtra("title"));
    }

    @Override
    public void initData() {
        // The extra is passed to loadUrl unchanged.
        binding.webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
