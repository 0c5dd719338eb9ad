/*
 * Reads and writes typed app settings in one private SharedPreferences file through static calls,
 * so no instance is ever made. Every call looks the file up again through
 * CommonApplication.instance, which must already be set before the first call. Writes go through
 * apply(), so the next get sees the new value at once while the disk write happens later, and a
 * failed disk write is never reported to the caller.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.hb.common.app.CommonApplication;

import java.util.HashSet;
import java.util.Set;

/**
 * The app's key-value settings, kept in one SharedPreferences file.
 */
public class PrefsStore {
    private static SharedPreferences prefs() {
        return CommonApplication.instance.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    /**
     * A key must be read with the getter for the type it was stored as, or SharedPreferences
     * throws ClassCastException.
     */
    public static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static long getLong(String key, long defValue) {
        return prefs().getLong(key, defValue);
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    /**
     * A copy of the stored set, which the caller may change and put back.
     */
    public static Set<String> getStringSet(String key, Set<String> defValue) {
        // Passing null as the default lets the method tell a missing key from a stored set. A
        // default supplied by the caller comes back as that same object, not a copy.
        Set<String> set = prefs().getStringSet(key, null);
        return set == null ? defValue : new HashSet<>(set);
    }

    public static void putStringSet(String key, Set<String> value) {
        prefs().edit().putStringSet(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static void remove(String key) {
        prefs().edit().remove(key).apply();
    }
}
