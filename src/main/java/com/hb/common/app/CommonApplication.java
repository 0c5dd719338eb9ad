/*
 * Keeps the running Application in a static field and holds the shared event-stream client.
 */
package com.hb.common.app;

import android.app.Application;

import manager.SseManager;

/**
 * Application base of the common module: keeps the running instance for code that has no Context
 * of its own, and the client of the server's event stream.
 */
public class CommonApplication extends Application {
    /**
     * Null until onCreate runs. Code that reads it earlier gets null.
     */
    public static CommonApplication instance;
    /**
     * Set when the class loads, which is before onCreate.
     */
    public static SseManager sseClient = SseManager.getInstance();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
