/*
 * Builds display strings from times, sizes and period codes using string resources, and copies a
 * settings map into PrefsStore. Time spans are split into whole days and whole leftover hours
 * using HOUR, and any minutes are dropped.
 */
package util;

import android.content.Context;

import com.hb.common.app.CommonApplication;
import com.hb.zhiwenshouji.R;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import prefs.PrefsStore;

/**
 * Text of times and periods as the screens show them, and the server's settings kept as settings.
 */
public class FormatUtils {
    /**
     * Because HOUR is a long, products such as 24 * HOUR are also computed as longs.
     */
    private static final long HOUR = 60 * 60 * 1000L;

    /**
     * The time left until expire (ms since the epoch) as HTML, in red once less than a day is left.
     */
    public static String formatExpireTime(long expire, Context context) {
        // left is in ms. For example, 30 hours left gives 1 day and 6 hours, and because that is
        // not under 24 hours the text is not red.
        long left = expire - System.currentTimeMillis();
        if (left <= 0) {
            // An expiry that is now or already past shows the expired text, always in red.
            return "<font color='#F61515'>" + context.getString(R.string.cphone_expired) + "</font>";
        }
        String text = context.getString(R.string.cphone_expire_left, left / (24 * HOUR), left % (24 * HOUR) / HOUR);
        // Under a day, for example 5 hours left, the day count is 0 and the whole text is wrapped
        // in the red font tag, so callers must render the result as HTML.
        return left < 24 * HOUR ? "<font color='#F61515'>" + text + "</font>" : text;
    }

    /**
     * Period unit codes: 1 minute, 2 hour, 3 day, 4 month, 5 year, 6 times; others give "".
     */
    public static String getPeriodUnitName(int unit) {
        // The index is unit - 1, so code 1 maps to minute and code 6 to times. The bounds check
        // stops 0, negative codes and codes of 7 or more from indexing out of range.
        int[] names = {R.string.minute, R.string.hour, R.string.day, R.string.month, R.string.year, R.string.number_of_times};
        return unit >= 1 && unit <= names.length ? CommonApplication.instance.getString(names[unit - 1]) : "";
    }

    /**
     * A size in bytes in the largest unit that keeps it at 1 or more, e.g. 1536 as "1.5 KB".
     */
    public static String formatSize(long bytes) {
        // For example, 1536: it is at least 1024, so size becomes 1.5 and the unit KB, and 1.5
        // ends the loop. The unit guard keeps very large sizes in TB instead of running past the
        // array.
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        double size = bytes;
        int unit = 0;
        for (; size >= 1024 && unit < units.length - 1; unit++) {
            size /= 1024;
        }
        // The pattern "0.##" keeps at most two decimals and drops trailing zeros, so 1024 bytes
        // show as "1 KB".
        return new DecimalFormat("0.##").format(size) + " " + units[unit];
    }

    /**
     * A time (ms since the epoch) as its date, e.g. "2026-08-01".
     */
    public static String formatDate(long time) {
        // Uses the default locale and time zone, with a new formatter on each call.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(time));
    }

    /**
     * A span of time (ms) in days and hours; none left for a span already past.
     */
    public static String formatRemainingTime(Context context, long time) {
        // A negative span is clamped to 0, which gives 0 days and 0 hours.
        long left = Math.max(0, time);
        return context.getString(R.string.remaining_time, left / (24 * HOUR), left % (24 * HOUR) / HOUR);
    }

    /**
     * Each entry is written under its own key, so a key that is already stored is overwritten and
     * other keys are left alone.
     */
    public static void saveSettings(Map<String, String> settings) {
        for (Map.Entry<String, String> entry : settings.entrySet()) {
            PrefsStore.putString(entry.getKey(), entry.getValue());
        }
    }
}
