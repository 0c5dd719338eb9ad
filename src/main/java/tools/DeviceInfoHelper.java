/*
 * Static readers of install and device facts from PackageManager and Build. When the package
 * cannot be looked up, each returns a fallback ("" or 0) instead of throwing.
 */
package tools;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.Locale;

/**
 * Facts about the installed app and the device.
 */
public class DeviceInfoHelper {
    /**
     * The distribution channel, set in the manifest's "CHANNEL" meta-data; "" when it is missing.
     */
    public static String getChannel(Context context) {
        // The GET_META_DATA flag is required; without it metaData stays null and the lookup always
        // ends in "".
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Uses get and toString rather than getString, so a channel value that the manifest
            // parsed as a number still comes back as text.
            Object channel = info.metaData == null ? null : info.metaData.get("CHANNEL");
            return channel == null ? "" : channel.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * The phone's maker in lower case, e.g. "huawei".
     */
    public static String getManufacturer(Context context) {
        // Locale.ROOT makes the lowering the same under every phone language; under a Turkish
        // locale, for example, "I" would otherwise not become "i".
        return Build.MANUFACTURER.toLowerCase(Locale.ROOT);
    }

    /**
     * The build number: the installed version code; 0 when it can't be read.
     */
    public static int getBuildNumber(Context context) {
        try {
            // Flag 0 asks for no extra data, since only the version code is read.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
