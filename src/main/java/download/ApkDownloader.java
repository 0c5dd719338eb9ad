/*
 * One shared instance with one OkHttpClient runs downloads asynchronously. OkHttp calls back on
 * its own threads, so every toast and the installer start are posted to the main-thread handler.
 * The file lands in cache/apk under the URL's last path segment, replacing any earlier file of
 * that name, and install wraps it in a content URI before opening it.
 */
package download;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.hb.zhiwenshouji.R;
import com.hjq.toast.Toaster;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

/**
 * Downloads an update's APK into the app's cache and hands it to the package installer through the
 * app's FileProvider (authority: package name + ".fileprovider", paths in xml/file_paths).
 */
public class ApkDownloader {
    private static final ApkDownloader INSTANCE = new ApkDownloader();
    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static ApkDownloader getInstance() {
        return INSTANCE;
    }

    /**
     * Fetches the file in the background; a failed download or write shows a toast, a finished one
     * opens the installer.
     */
    public void download(Context context, String url) {
        // For a URL ending in /app/update.apk the file becomes cache/apk/update.apk; any query
        // string is not part of the name.
        File apkFile = new File(new File(context.getCacheDir(), "apk"), Uri.parse(url).getLastPathSegment());
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                mainHandler.post(() -> Toaster.show(context.getString(R.string.download_fail)));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                // A non-2xx answer is closed and sent down the same failure path as a network
                // error, so it shows the download-failed toast.
                if (!response.isSuccessful()) {
                    response.close();
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                // Creates cache/apk if it is absent; the result is not checked, so a failure here
                // surfaces as an IOException when the sink opens.
                apkFile.getParentFile().mkdirs();
                // try-with-resources closes the sink, which flushes its buffer, before install is
                // posted, so the installer only ever sees a fully written file.
                try (BufferedSink sink = Okio.buffer(Okio.sink(apkFile))) {
                    sink.writeAll(response.body().source());
                } catch (IOException e) {
                    // A write failure shows a different toast from a download failure, and install
                    // is never reached.
                    mainHandler.post(() -> Toaster.show(context.getString(R.string.file_save_failed)));
                    return;
                }
                mainHandler.post(() -> install(context, apkFile));
            }
        });
    }

    private static void install(Context context, File apkFile) {
        Uri apkUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apkFile);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        // NEW_TASK lets the installer start from a context that is not an activity; the URI grant
        // lets the installer read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
