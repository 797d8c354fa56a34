package com.zomato.library.mediakit.photos.photos.crop;

import android.graphics.Bitmap;
import android.graphics.Rect;

/**
 * Hears the result of a BitmapCropper run. Callers override only what they need.
 */
public interface CropCallback {
    /**
     * cropRect is relative to the shown image (CropImageView.getImageRect), in view pixels;
     * cropped is the matching part of the view's bitmap, or null when there was nothing to crop.
     */
    default void onCropped(Rect cropRect, Bitmap cropped) {
    }
}
