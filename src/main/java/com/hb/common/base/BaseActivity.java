package com.hb.common.base;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import language.LanguageConfig;

/**
 * Base of the screens: inflates the binding and sets it as the content, then runs initViews and
 * initData.
 */
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {
    public VB binding;

    public abstract VB inflateBinding();

    public abstract void initViews();

    public abstract void initData();

    /**
     * Runs between setting the content and initViews.
     */
    protected void onBindingCreated() {
    }

    /**
     * The screen shows the language chosen in the settings.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LanguageConfig.getInstance().attach(newBase));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = inflateBinding();
        setContentView(binding.getRoot());
        onBindingCreated();
        initViews();
        initData();
    }
}
