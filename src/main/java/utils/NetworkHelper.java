/*
 * Two checks: a synchronous one on the active network's state, and an asynchronous one that opens
 * an HTTP connection to the base_url setting, falling back to the base_url string resource, and
 * reports through NetworkCallback.
 */
package utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.hb.zhiwenshouji.R;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import prefs.PrefsStore;

/**
 * Network checks before connecting to a phone: whether the device is online, and whether the
 * platform server (the base_url setting) answers.
 */
public class NetworkHelper {
    public interface NetworkCallback {
        void onResult(boolean isOk);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo is null when no network is active, for example in flight mode, and
        // that counts as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Asks the server on a background thread; the callback runs on that thread.
     */
    public static void checkNetwork(Context context, NetworkCallback callback) {
        // The address is read on the calling thread, before the worker thread starts.
        String baseUrl = PrefsStore.getString("base_url", context.getString(R.string.base_url));
        new Thread(() -> {
            boolean ok;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl).openConnection();
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(5000);
                // Any HTTP status, even 404 or 500, counts as reachable. Only a failure to connect
                // or read within 5 s each, or a response that is not valid HTTP (-1), gives false.
                ok = connection.getResponseCode() > 0;
                connection.disconnect();
            } catch (IOException e) {
                ok = false;
            }
            // Because the callback runs on the worker thread, code that touches views inside it
            // must switch to the main thread first.
            callback.onResult(ok);
        }).start();
    }
}
