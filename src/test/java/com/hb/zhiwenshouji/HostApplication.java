/*
 * Prepares ARouter for a Robolectric run before the app starts: it clears the router's leftover
 * static state by reflection, writes the route-table class names and the installed version into
 * the router's cache preferences, and only then hands over to the app's own onCreate.
 */
package com.hb.zhiwenshouji;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.hb.zhiwenshouji.application.ZwsjApplication;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

/**
 * The app's Application as Robolectric runs it. On a phone ARouter finds its route tables by
 * scanning the APK's dex files, which Robolectric has not got; this hands it their class names the
 * way it caches them after a scan. Robolectric also keeps ARouter's static state between tests, so
 * that is reset first. Everything else is the app's own start.
 */
public class HostApplication extends ZwsjApplication {
    private static final String ROUTES = "com.alibaba.android.arouter.routes.ARouter$$";

    @Override
    public void onCreate() {
        resetRouter();
        // Each name is the fixed prefix plus a suffix, so ROUTES + "Root$$app" gives the class
        // name ending in "ARouter$$Root$$app"; a set means the same table can't be listed twice.
        Set<String> tables = new HashSet<>();
        tables.add(ROUTES + "Root$$app");
        tables.add(ROUTES + "Root$$arouterapi");
        tables.add(ROUTES + "Providers$$arouterapi");
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            // commit() writes synchronously, so the cache is in place before super.onCreate runs;
            // the version fields are read from the installed package, as a real scan would record
            // them.
            getSharedPreferences("SP_AROUTER_CACHE", MODE_PRIVATE).edit()
                    .putStringSet("ROUTER_MAP", tables)
                    .putString("LAST_VERSION_NAME", info.versionName)
                    .putInt("LAST_VERSION_CODE", info.versionCode)
                    .commit();
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // This must stay last: the reset and the seeded cache are only useful if the app's own
        // start comes after them.
        super.onCreate();
    }

    private static void resetRouter() {
        try {
            LogisticsCenter.suspend();
            for (String cls : new String[] {"com.alibaba.android.arouter.launcher.ARouter",
                    "com.alibaba.android.arouter.launcher._ARouter"}) {
                // Both launcher classes keep a private static hasInit flag; setting it to false on
                // the class itself (null receiver) marks the router as not yet initialized for the
                // next test.
                Field hasInit = Class.forName(cls).getDeclaredField("hasInit");
                hasInit.setAccessible(true);
                hasInit.setBoolean(null, false);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
