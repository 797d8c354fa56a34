package com.zomato.library.mediakit.photos.photos;

import android.content.Context;
import android.net.Uri;

import androidx.exifinterface.media.ExifInterface;

import com.zomato.commons.logging.CrashReporter;

import java.io.InputStream;

/**
 * Reads how far a photo must be turned to stand upright, from its EXIF orientation.
 */
public final class ExifUtils {

    private ExifUtils() {
    }

    /**
     * Clockwise degrees (0, 90, 180 or 270) the image at uri must be rotated; 0 when the image
     * carries no orientation or cannot be read.
     */
    public static int getExifRotation(Context context, Uri uri) {
        try (InputStream inputStream = context.getContentResolver().openInputStream(uri)) {
            if (inputStream == null) {
                return 0;
            }
            return new ExifInterface(inputStream).getRotationDegrees();
        } catch (Exception e) {
            CrashReporter.logException(e);
            return 0;
        }
    }
}
