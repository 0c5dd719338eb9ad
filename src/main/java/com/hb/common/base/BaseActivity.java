package com.hb.common.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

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
