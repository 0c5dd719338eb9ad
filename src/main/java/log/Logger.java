/*
 * Writes debug lines to logcat; String.valueOf turns a null message into the text "null".
 */
package log;

import android.util.Log;

/**
 * The app's debug log.
 */
public class Logger {
    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
