package com.hb.common.base;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

/**
 * Base of the screens: inflates the binding and sets it as the content, then runs initViews and
 * initData. A screen whose isShowStatusBar is false covers the status bar.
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
     * Hides the status and navigation bars: the screen's content takes the whole display.
     */
    public void setFullScreen() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!isShowStatusBar()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        binding = inflateBinding();
        setContentView(binding.getRoot());
        onBindingCreated();
        initViews();
        initData();
    }
}
