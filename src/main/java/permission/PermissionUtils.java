/*
 * A builder for one request: permission() collects names, and callback() stores the listener and
 * starts next(). Each pass of next() does one of three things: it opens one settings page, asks
 * for all remaining dialog permissions in one batch, or reports once nothing unasked is missing.
 * The asked list means each permission is requested at most once, so the passes end. nextKey gives
 * every registry registration a distinct key across instances.
 */
package permission;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions on Android's own API: {@code request(activity).permission(...).callback(...)}
 * asks for those not yet granted and reports the outcome. Managing all files and installing
 * packages are granted on a settings page rather than in the permission dialog: that page opens
 * first, and the permission is checked again on return.
 */
public class PermissionUtils {
    /**
     * Yields keys "permission#0", "permission#1" and so on, one per launch.
     */
    private static int nextKey;

    private final ComponentActivity activity;
    private final List<String> permissions = new ArrayList<>();
    /**
     * Permissions already requested in this run; later passes skip them even while they are still
     * denied, which keeps next() from asking again in a loop.
     */
    private final List<String> asked = new ArrayList<>();
    private PermissionCallback callback;

    private PermissionUtils(ComponentActivity activity) {
        this.activity = activity;
    }

    public static PermissionUtils request(ComponentActivity activity) {
        return new PermissionUtils(activity);
    }

    public static boolean hasPermission(Context context, String permission) {
        if (Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
            // Before Android 11 this counts as granted when READ_EXTERNAL_STORAGE is granted.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? Environment.isExternalStorageManager()
                    : hasPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (Manifest.permission.REQUEST_INSTALL_PACKAGES.equals(permission)) {
            // Before Android 8 there is no per-app switch, so it counts as granted.
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.O || context.getPackageManager().canRequestPackageInstalls();
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * A permission added twice is listed twice: asked makes it requested once, but report places
     * it in its list twice.
     */
    public PermissionUtils permission(String permission) {
        // Before Android 11 reading the storage is what managing all files stands for.
        permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission) && Build.VERSION.SDK_INT < Build.VERSION_CODES.R
                ? Manifest.permission.READ_EXTERNAL_STORAGE : permission);
        return this;
    }

    /**
     * Starts the request; the callback hears its outcome once every permission has been asked for.
     */
    public void callback(PermissionCallback callback) {
        // The callback must not be null, since report calls it without a check.
        this.callback = callback;
        next();
    }

    private void next() {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (asked.contains(permission) || hasPermission(activity, permission)) {
                continue;
            }
            String settings = settingsPage(permission);
            // Settings permissions go one at a time and before the batch: after the launch this
            // pass returns, and the result callback starts the next pass.
            if (settings != null) {
                asked.add(permission);
                Intent intent = new Intent(settings, Uri.parse("package:" + activity.getPackageName()));
                // The activity result is ignored; the following pass checks the permission again
                // with hasPermission.
                launch(new ActivityResultContracts.StartActivityForResult(), intent, result -> next());
                return;
            }
            missing.add(permission);
        }
        // Trace for CAMERA then MANAGE_EXTERNAL_STORAGE on Android 11+, both missing: pass 1 puts
        // CAMERA in missing, reaches storage and opens its page, discarding missing; pass 2 asks
        // for CAMERA; pass 3 finds both asked or granted and reports.
        if (!missing.isEmpty()) {
            asked.addAll(missing);
            launch(new ActivityResultContracts.RequestMultiplePermissions(), missing.toArray(new String[0]), result -> next());
            return;
        }
        report();
    }

    private void report() {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean never = false;
        for (String permission : permissions) {
            if (hasPermission(activity, permission)) {
                granted.add(permission);
            } else {
                denied.add(permission);
                // Set only for a denied dialog permission whose rationale is now false, since a
                // rationale does not apply to settings permissions.
                never |= settingsPage(permission) == null && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            }
        }
        // Both callbacks can fire: with one permission granted and one denied, onGranted gets all
        // = false and then onDenied runs; with an empty list, neither fires.
        if (!granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            callback.onDenied(denied, never);
        }
    }

    private static String settingsPage(String permission) {
        if (Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION;
        }
        if (Manifest.permission.REQUEST_INSTALL_PACKAGES.equals(permission) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES;
        }
        return null;
    }

    /**
     * Asks once through the activity's result registry, at any point of its life.
     */
    private <I, O> void launch(ActivityResultContract<I, O> contract, I input, ActivityResultCallback<O> then) {
        // A list serves as a mutable holder so that the lambda can reach the launcher that
        // register returns, which does not exist yet when the lambda is created.
        List<ActivityResultLauncher<I>> launcher = new ArrayList<>();
        // Each launch gets its own key, and unregistering inside the callback frees that key and
        // removes this callback from the registry.
        launcher.add(activity.getActivityResultRegistry().register("permission#" + nextKey++, contract, result -> {
            launcher.get(0).unregister();
            then.onActivityResult(result);
        }));
        launcher.get(0).launch(input);
    }
}
