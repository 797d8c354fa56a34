package com.zomato.library.mediakit.photos.photos.crop;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.AsyncTask;

/**
 * Cuts the frame chosen in a CropImageView out of its bitmap off the main thread and hands the
 * frame and the cut bitmap to the callback.
 */
public class BitmapCropper extends AsyncTask<Void, Void, Bitmap> {
    private final CropImageView cropView;
    private final CropCallback callback;
    private final Rect cropRect;
    private final Rect imageRect;
    private final Bitmap source;

    public BitmapCropper(CropImageView cropView, CropCallback callback) {
        this.cropView = cropView;
        this.callback = callback;
        // Read on the calling (main) thread, before the view can change.
        this.cropRect = cropView.getCropRect();
        this.imageRect = cropView.getImageRect();
        this.source = cropView.getBitmap();
    }

    @Override
    protected Bitmap doInBackground(Void... voids) {
        if (source == null || cropRect == null || imageRect == null
                || imageRect.width() <= 0 || imageRect.height() <= 0) {
            return null;
        }
        // View pixels of the shown image to bitmap pixels
        float scaleX = source.getWidth() / (float) imageRect.width();
        float scaleY = source.getHeight() / (float) imageRect.height();
        int left = Math.max(0, Math.round(cropRect.left * scaleX));
        int top = Math.max(0, Math.round(cropRect.top * scaleY));
        int width = Math.min(source.getWidth() - left, Math.round(cropRect.width() * scaleX));
        int height = Math.min(source.getHeight() - top, Math.round(cropRect.height() * scaleY));
        if (width <= 0 || height <= 0) {
            return null;
        }
        return Bitmap.createBitmap(source, left, top, width, height);
    }

    @Override
    protected void onPostExecute(Bitmap cropped) {
        if (callback != null) {
            callback.onCropped(cropRect, cropped);
        }
    }
}
