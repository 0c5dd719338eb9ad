/*
 * Loads one agreement document into a WebView and sets the matching title, chosen by the
 * agreement_type intent extra: 1 user agreement, 2 privacy policy, 3 purchase agreement, 4
 * disclaimer, 5 cloud drive agreement. LanguageConfig picks the page language. With language type
 * 1 it depends on whether the language string contains "zh". Type 3 always loads the default page,
 * and any other type loads the lang=en variant. A missing or unknown type reads as 0, matches no
 * case, and leaves the title and WebView as they were.
 */
package com.hb.zhiwenshouji.activity;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hb.common.base.BaseActivity;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.databinding.ActivityAgreementBinding;

import language.LanguageConfig;

import log.Logger;

@Route(path = "/mine/setting/activity/AgreementActivity")
public class AgreementActivity extends BaseActivity<ActivityAgreementBinding> {
    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        // A missing extra defaults to 0, which no case handles, so the page stays blank and
        // untitled.
        int agreementType = getIntent().getIntExtra("agreement_type", 0);
        String language = LanguageConfig.getInstance().getLanguage();
        int languageType = LanguageConfig.getInstance().getLanguageType();
        Logger.debug("cccccc","language------------->"+language +"----"+languageType);
        switch (agreementType) {
            case 1://用户协议
                binding.titleBar.setTitle(getResources().getText(R.string.mine_agreement_user));
                // Trace for type 1: "zh-CN" loads the default page, while "en-US" or an empty or
                // null language loads the lang=en variant.
                if(languageType == 1) {
                    if(!TextUtils.isEmpty(language) && language.contains("zh")) {
                        binding.webView.loadUrl("https://www.company.example/agreement");
                    }else{
                        binding.webView.loadUrl("https://www.company.example/agreement?lang=en");
                    }

                }else if(languageType == 3){
                    // Language type 3 ignores the language string and always loads the default
                    // page.
                    binding.webView.loadUrl("https://www.company.example/agreement");

                }else{
                    // Any language type other than 1 or 3 falls back to the lang=en variant.
                    binding.webView.loadUrl("https://www.company.example/agreement?lang=en");
                }
                break;
            case 2:// 隐私政策
                // The privacy policy uses the same three-way language choice as the user
                // agreement.
                binding.titleBar.setTitle(getResources().getText(R.string.mine_agreement_privacy));
                if(languageType == 1) {
                    if(!TextUtils.isEmpty(language) && language.contains("zh")) {

                        binding.webView.loadUrl("https://www.company.example/privacy");
                    }else{
                        binding.webView.loadUrl("https://www.company.example/privacy?lang=en");
                    }
                }else if(languageType == 3){
                    binding.webView.loadUrl("https://www.company.example/privacy");

                }else{
                    binding.webView.loadUrl("https://www.company.example/privacy?lang=en");
                }

                break;
            case 3:// 购买协议界面
                // The purchase agreement picks its page the same way, with only the title and page
                // differing.
                binding.titleBar.setTitle(getResources().getText(R.string.purchase_agreement));
                if(languageType == 1) {
                    if(!TextUtils.isEmpty(language) && language.contains("zh")) {

                        binding.webView.loadUrl("https://www.company.example/purchase");
                    }else{
                        binding.webView.loadUrl("https://www.company.example/purchase?lang=en");
                    }
                }else if(languageType == 3){
                    binding.webView.loadUrl("https://www.company.example/purchase");

                }else{
                    binding.webView.loadUrl("https://www.company.example/purchase?lang=en");
                }
                break;
            case 4:// 免责声明
                // The disclaimer follows the same language rule. Its addresses use a different
                // host form than cases 1 to 3.
                binding.titleBar.setTitle(getResources().getText(R.string.mine_agreement_disclaimer));
                if(languageType == 1) {
                    if(!TextUtils.isEmpty(language) && language.contains("zh")) {

                        binding.webView.loadUrl("https://company.example/disclaimer");
                    }else{
                        binding.webView.loadUrl("https://company.example/disclaimer?lang=en");
                    }
                }else if(languageType == 3){
                    binding.webView.loadUrl("https://company.example/disclaimer");

                }else{
                    binding.webView.loadUrl("https://company.example/disclaimer?lang=en");
                }
                break;
            case 5://云盘协议
                // The cloud drive agreement uses the same rule and host form as the disclaimer.
                binding.titleBar.setTitle(getResources().getText(R.string.mine_agreement_clouddrive));
                if(languageType == 1) {
                    if(!TextUtils.isEmpty(language) && language.contains("zh")) {
                        binding.webView.loadUrl("https://company.example/cloud-drive");
                    }else{
                        binding.webView.loadUrl("https://company.example/cloud-drive?lang=en");
                    }
                }else if(languageType == 3){
                    binding.webView.loadUrl("https://company.example/cloud-drive");

                }else{
                    binding.webView.loadUrl("https://company.example/cloud-drive?lang=en");
                }
                break;
        }
    }

    @Override
    public ActivityAgreementBinding inflateBinding() {
        return ActivityAgreementBinding.inflate(getLayoutInflater());
    }
}
