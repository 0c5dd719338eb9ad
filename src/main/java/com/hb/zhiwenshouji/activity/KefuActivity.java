package com.hb.zhiwenshouji.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hb.common.base.BaseActivity;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.mine.SubstationGetInfoBean;
import com.hb.zhiwenshouji.databinding.ActivityAgreementBinding;

import manager.SubstationManager;

/**
 * Online customer service: the web page the contact configuration names, under a title bar.
 */
@Route(path = "/mine/kefu/activity/KefuActivity")
public class KefuActivity extends BaseActivity<ActivityAgreementBinding> {

    @Override
    public ActivityAgreementBinding inflateBinding() {
        return ActivityAgreementBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews() {
        binding.titleBar.setTitle(getText(R.string.mine_online_kefu));
        binding.webView.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    public void initData() {
        SubstationGetInfoBean info = SubstationManager.getInstance().getSubstationInfo();
        if (info != null) {
            binding.webView.loadUrl(info.getOnlineCustomerService());
        }
    }
}
