/*
 * Formats with android.text.format.DateFormat, which uses the HH pattern as given, so 14:05 shows
 * as 14:05 and not as 2:05 PM.
 */
package util;

import android.text.format.DateFormat;

/**
 * A time as the lists and details show it.
 */
public class TimeFormatter {
    /**
     * ms since the epoch, as year-month-day hour:minute in the phone's time zone.
     */
    public static String formatTime(long time) {
        return DateFormat.format("yyyy-MM-dd HH:mm", time).toString();
    }
}
