/*
 * Keeps one WebView for the whole app in a static field, creates it on the first non-empty
 * address, and reloads that same view for each later address.
 */
package web;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;

/**
 * Loads a web page ahead of time (the online customer service), so it opens quickly later.
 */
public class WebPreloader {
    private static WebView webView;

    public static void preload(Context context, String url) {
        // A null or empty address does nothing and creates no view.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (webView == null) {
            // The application context keeps the static view from holding on to an Activity.
            webView = new WebView(context.getApplicationContext());
        }
        webView.loadUrl(url);
    }
}
