/*
 * Sets up every screen in a fixed order: language context first, then the full-screen flag, the
 * binding and its content, the onBindingCreated hook, optional EventBus registration, and finally
 * initViews and initData. Subclasses choose their behaviour by overriding isShowStatusBar and
 * isRegisterEventBus. onDestroy undoes the registration.
 */
package com.hb.common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import event.EventMessage;
import language.LanguageConfig;

/**
 * Base of the screens: inflates the binding and sets it as the content, then runs initViews and
 * initData. A screen whose isShowStatusBar is false covers the status bar. A screen whose
 * isRegisterEventBus is true gets the event bus's messages in onEventMessage, on the thread that
 * posted them, while it exists.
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

    public boolean isShowStatusBar() {
        return true;
    }

    /**
     * Read only once, in onCreate, so changing the answer later has no effect.
     */
    public boolean isRegisterEventBus() {
        return false;
    }

    /**
     * Gives every registering screen at least one subscriber method, which EventBus requires
     * before register succeeds.
     */
    @Subscribe
    public void onEventMessage(EventMessage event) {
    }

    /**
     * Hides the status and navigation bars: the screen's content takes the whole display.
     */
    public void setFullScreen() {
        // Not called by the base. A screen calls it itself. With IMMERSIVE_STICKY, the bars return
        // only briefly after a swipe and then hide again.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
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
        // The flag is added before setContentView, so the first layout already fills the space the
        // status bar leaves.
        if (!isShowStatusBar()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        binding = inflateBinding();
        setContentView(binding.getRoot());
        // Runs after binding is set, so the hook can use the views.
        onBindingCreated();
        // Registration happens before initViews, so messages posted while the screen initialises
        // already arrive.
        if (isRegisterEventBus()) {
            EventBus.getDefault().register(this);
        }
        initViews();
        initData();
    }

    @Override
    protected void onDestroy() {
        // The check lets a screen that never registered skip unregister.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
