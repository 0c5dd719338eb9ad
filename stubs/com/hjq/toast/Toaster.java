/*
 * Stand-in for the Toaster library (com.hjq.toast), which no registry serves: the two calls the app
 * makes, showing the text as a short Android toast.
 */
package com.hjq.toast;

import android.app.Application;
import android.widget.Toast;

public final class Toaster {
    private static Application application;

    private Toaster() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static void show(CharSequence text) {
        if (application == null) {
            throw new IllegalStateException("Toaster has not been initialized");
        }
        Toast.makeText(application, text, Toast.LENGTH_SHORT).show();
    }
}
