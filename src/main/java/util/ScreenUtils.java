/*
 * Reads the size from the context's current display metrics, so the values follow its
 * configuration, for example swapping on rotation.
 */
package util;

import android.content.Context;

/**
 * Screen width and height in pixels.
 */
public class ScreenUtils {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
