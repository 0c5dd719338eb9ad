/*
 * Loads the image with Glide as a Bitmap. When it arrives, it is inserted into the MediaStore and
 * a toast reports success, a failed save or a failed download.
 */
package util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hb.zhiwenshouji.R;
import com.hjq.toast.Toaster;

/**
 * Saves a QR code image (by its address) to the device's pictures.
 */
public class QrCodeUtils {
    public static void saveQrCode(Context context, String url) {
        // The application context ties the Glide request to the app rather than the caller's
        // screen, so leaving the screen does not cancel the save.
        Context appContext = context.getApplicationContext();
        Glide.with(appContext).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                // insertImage returns the new image's address, or null; null selects the
                // save-failed text.
                String saved = MediaStore.Images.Media.insertImage(appContext.getContentResolver(), bitmap, "qrcode", null);
                Toaster.show(appContext.getString(saved != null ? R.string.qr_code_saved : R.string.file_save_failed));
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // Only a failed download reaches this method; a failed save is reported above.
                Toaster.show(appContext.getString(R.string.download_fail));
            }

            // There is nothing to release, because the bitmap is used only inside onResourceReady.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}
