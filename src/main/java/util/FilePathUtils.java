/*
 * Turns three image sources into Bitmaps or file paths using BitmapFactory and the
 * ContentResolver. None of the methods catches errors, so bad input reaches the caller as a null
 * result or an exception.
 */
package util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;

/**
 * Images from the app's resources, from Base64 text and from the phone's files.
 */
public class FilePathUtils {
    public static Bitmap loadBitmapFromResource(Context context, int resId) {
        // Returns null when the resource cannot be decoded as a bitmap, for example a vector
        // drawable.
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }

    public static Bitmap decodeBase64ToBitmap(String base64) {
        // Throws IllegalArgumentException for text that is not Base64. Bytes that are not an image
        // decode to a null bitmap.
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * The file a picked image is stored in: a file address's own path, else the path the media
     * store gives for it (null if it gives none).
     */
    public static String getPath(Context context, Uri uri) {
        // A file address already names its path, so no query is needed.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Asks only for the DATA column. try-with-resources closes the cursor on every return.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[] {MediaStore.MediaColumns.DATA}, null, null, null)) {
            // A null cursor, an empty cursor and a row with no path all yield null.
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }
}
