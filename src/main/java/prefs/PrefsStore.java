package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.hb.common.app.CommonApplication;

/**
 * The app's key-value settings, kept in one SharedPreferences file.
 */
public class PrefsStore {
    private static SharedPreferences prefs() {
        return CommonApplication.instance.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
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
