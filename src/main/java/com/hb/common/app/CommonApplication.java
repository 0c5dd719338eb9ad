package com.hb.common.app;

import android.app.Application;

/**
 * Application base of the common module: keeps the running instance for code that has no Context
 * of its own.
 */
public class CommonApplication extends Application {
    public static CommonApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
