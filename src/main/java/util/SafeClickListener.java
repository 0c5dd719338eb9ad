/*
 * Wraps another click listener and drops clicks that come too close together, measured on the
 * monotonic clock.
 */
package util;

import android.os.SystemClock;
import android.view.View;

/**
 * Passes a click on only when the previous one is at least half a second old, so a double tap does
 * not run an action twice.
 */
public class SafeClickListener implements View.OnClickListener {
    private static final long MIN_INTERVAL = 500;
    private final View.OnClickListener listener;
    /**
     * Starting at -MIN_INTERVAL lets the very first click through even when elapsedRealtime is
     * still below 500 shortly after boot.
     */
    private long lastClick = -MIN_INTERVAL;

    public SafeClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // elapsedRealtime is unaffected by changes to the wall clock, so changing the time cannot
        // block clicks.
        long now = SystemClock.elapsedRealtime();
        // For example, with clicks at 1000 and 1300 ms, the second is dropped and lastClick stays
        // 1000, so a click at 1500 passes.
        if (now - lastClick >= MIN_INTERVAL) {
            lastClick = now;
            listener.onClick(v);
        }
    }
}
