package com.hb.common.base;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import event.EventMessage;
import language.LanguageConfig;

/**
 * Base of the screens: inflates the binding and sets it as the content, then runs initViews and
 * initData. A screen gets the event bus's messages in handleEvent, on the thread that posted them,
 * while it exists.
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

    @Subscribe
    public void handleEvent(EventMessage message) {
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
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
