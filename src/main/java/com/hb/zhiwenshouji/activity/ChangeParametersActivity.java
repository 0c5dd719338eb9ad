/*
 * Shows, read only, the phone passed under "change_parameters" and its proxy host. Both the title
 * and the text depend on whether that host is empty. Nothing is loaded or sent.
 */
package com.hb.zhiwenshouji.activity;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hb.common.base.BaseActivity;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;
import com.hb.zhiwenshouji.databinding.ActivityPhoneParametersBinding;

/**
 * The action sheet's proxy entry ("set proxy", or "change IP" for a phone that has one), opened
 * with the phone under "change_parameters". Nothing in the app sets a proxy, so it shows the phone
 * and its current proxy host only.
 */
@Route(path = "/cloudphone/activity/ChangeParametersActivity")
public class ChangeParametersActivity extends BaseActivity<ActivityPhoneParametersBinding> {
    @Override
    public ActivityPhoneParametersBinding inflateBinding() {
        return ActivityPhoneParametersBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews() {
        ContainerBean container = (ContainerBean) getIntent().getSerializableExtra("change_parameters");
        String proxy = container.getCphoneProxyHost();
        // A null or empty host picks the proxies title; any other host picks the change-IP title.
        binding.tvTitle.setText(TextUtils.isEmpty(proxy) ? R.string.cphone_proxies : R.string.cphone_change_ip);
        // The format arguments are the remark, the alias, then the host, or the "none" text when
        // the host is empty.
        binding.tvContent.setText(getString(R.string.cphone_proxy_current, container.getCtrRemark(),
                container.getCtrAlias(), TextUtils.isEmpty(proxy) ? getString(R.string.cphone_proxy_none) : proxy));
    }

    @Override
    public void initData() {

    }
}
