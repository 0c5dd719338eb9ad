package util;

import android.content.Context;

import com.hb.common.app.CommonApplication;
import com.hb.zhiwenshouji.R;

import java.util.Map;

import prefs.PrefsStore;

/**
 * Text of times and periods as the screens show them, and the server's settings kept as settings.
 */
public class FormatUtils {
    private static final long HOUR = 60 * 60 * 1000L;

    /**
     * The time left until expire (ms since the epoch) as HTML, in red once less than a day is left.
     */
    public static String formatExpireTime(long expire, Context context) {
        long left = expire - System.currentTimeMillis();
        if (left <= 0) {
            return "<font color='#F61515'>" + context.getString(R.string.cphone_expired) + "</font>";
        }
        String text = context.getString(R.string.cphone_expire_left, left / (24 * HOUR), left % (24 * HOUR) / HOUR);
        return left < 24 * HOUR ? "<font color='#F61515'>" + text + "</font>" : text;
    }

    /**
     * Period unit codes: 1 minute, 2 hour, 3 day, 4 month, 5 year, 6 times; others give "".
     */
    public static String getPeriodUnitName(int unit) {
        int[] names = {R.string.minute, R.string.hour, R.string.day, R.string.month, R.string.year, R.string.number_of_times};
        return unit >= 1 && unit <= names.length ? CommonApplication.instance.getString(names[unit - 1]) : "";
    }

    public static void saveSettings(Map<String, String> settings) {
        for (Map.Entry<String, String> entry : settings.entrySet()) {
            PrefsStore.putString(entry.getKey(), entry.getValue());
        }
    }
}
