/*
 * Reads the first item of the primary clip as text, checking every step where the clip may be
 * empty.
 */
package util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * This device's clipboard.
 */
public class ClipboardUtils {
    /**
     * The text on the clipboard, or null when it holds none.
     */
    public static String getClipboardText(Context context) {
        // An empty clipboard, a clip with no items and an item that holds only a URI or an intent
        // all end in null here, not in an exception.
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
            return null;
        }
        // toString flattens styled text, so any spans on the copied text are dropped.
        return clip.getItemAt(0).getText().toString();
    }
}
