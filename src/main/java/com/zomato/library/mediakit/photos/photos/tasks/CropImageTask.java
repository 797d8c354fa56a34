/*
 * Decodes an image from a URI string on a background thread, rotates it by its EXIF angle plus an
 * extra angle, optionally crops it to a frame drawn in view coordinates, and returns the first
 * execute argument's c applied to that bitmap. onPreExecute and onPostExecute run on the UI thread
 * and drive the EditPhotoActivity reached through the listener: they show the progress container,
 * then hide it and either finish cancelled or save the bitmap and finish with both paths.
 */
package com.zomato.library.mediakit.photos.photos.tasks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;

import com.zomato.android.zmediakit.photos.photos.PhotoMediaUtils;
import com.zomato.commons.logging.CrashReporter;
import com.zomato.library.mediakit.photos.crop.CropBitmapUtils;
import com.zomato.library.mediakit.photos.photos.ExifUtils;
import com.zomato.library.mediakit.photos.photos.listeners.PhotoSaveListener;
import com.zomato.library.mediakit.photos.photos.view.EditPhotoActivity;
import com.zomato.library.mediakit.photos.photos.view.EditPhotoActivity.PhotoEditCallback;

import java.lang.ref.WeakReference;

public final class CropImageTask extends AsyncTask<com.zomato.photofilters.imageprocessors.a, Void, Bitmap> {

    /**
     * Crop frame in viewRect's coordinate space; null keeps the whole rotated image.
     */
    public Rect cropRect;
    /**
     * Extra degrees added to the EXIF rotation read from the file.
     */
    public int rotation;
    /**
     * Only its width and height are read, as the size the crop frame was drawn against.
     */
    public Rect viewRect;
    public final String imagePath;
    public final PhotoSaveListener listener;
    /**
     * Held weakly so a running task does not keep the context alive; each use re-checks get(), and
     * with no context nothing is decoded, so the result is null.
     */
    public WeakReference<Context> contextRef;

    public CropImageTask(String imagePath, Rect cropRect, Rect viewRect, int rotation, Context context, PhotoSaveListener listener) {
        this.rotation = rotation;
        this.cropRect = cropRect;
        this.viewRect = viewRect;
        this.imagePath = imagePath;
        this.listener = listener;
        contextRef = new WeakReference<>(context);
    }

    @Override
    public final Bitmap doInBackground(com.zomato.photofilters.imageprocessors.a... params) {
        Bitmap bitmap = null;

        try {
            Uri uri = Uri.parse(imagePath);
            Bitmap original = null;
            if (contextRef != null && contextRef.get() != null)
                original = PhotoMediaUtils.decodeUri(contextRef.get(), uri, null);

            if (original != null) {
                // Without a context no rotation is applied at all
                int totalRotation = 0;
                if (contextRef != null && contextRef.get() != null)
                    totalRotation = ExifUtils.getExifRotation(contextRef.get(), uri) + rotation;

                Matrix matrix = new Matrix();
                matrix.postRotate(totalRotation);

                // Rotation swaps the sides for 90 or 270 degrees, e.g. a 4000x3000 photo with EXIF
                // 90 becomes 3000x4000, which is why the crop is scaled against rotated and not
                // original.
                Bitmap rotated = Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight(), matrix, true);

                Bitmap temp;
                if (cropRect != null) {
                    // Scale the crop rect from view coordinates to bitmap coordinates
                    float widthRatio = (float) rotated.getWidth() / viewRect.width();
                    float heightRatio = (float) rotated.getHeight() / viewRect.height();
                    int left = (int) (cropRect.left * widthRatio);
                    int top = (int) (cropRect.top * heightRatio);

                    // The crop rect and the image rect are rounded apart, so a frame at the image's
                    // edge can scale a pixel past the bitmap; the size is kept inside it.
                    temp = Bitmap.createBitmap(
                            rotated,
                            left,
                            top,
                            Math.min(rotated.getWidth() - left, (int) (cropRect.width() * widthRatio)),
                            Math.min(rotated.getHeight() - top, (int) (cropRect.height() * heightRatio)),
                            null, true);
                } else {
                    temp = rotated;
                }

                if (contextRef != null && contextRef.get() != null)
                    temp = CropBitmapUtils.recycleThroughFile(contextRef.get(), temp);

                // With no first argument or no bitmap the task yields null, which onPostExecute
                // treats as a cancel.
                bitmap = params[0] != null && temp != null ? params[0].c(temp) : null;
            }
        } catch (OutOfMemoryError e) {
            // An out-of-memory decode or copy is reported and leaves bitmap null, so the activity
            // still finishes with RESULT_CANCELED.
            CrashReporter.logException(e);
        }

        return bitmap;

    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();

        if (listener != null) {
            // The listener must be a PhotoEditCallback, since its activity is read directly.
            EditPhotoActivity activity = ((PhotoEditCallback) listener).activity;
            activity.viewProgressContainer.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public final void onPostExecute(Bitmap bitmap) {
        // A null result finishes with RESULT_CANCELED and nothing is saved.
        if (listener != null) {
            EditPhotoActivity activity = ((PhotoEditCallback) listener).activity;
            activity.viewProgressContainer.setVisibility(View.GONE);
            if (bitmap == null) {
                activity.setResult(Activity.RESULT_CANCELED);
                activity.finish();
                return;
            }
            // The path returned by saveMedia goes back as new_path next to original_path, and the
            // result is set before finish so the caller receives both.
            String newPath = PhotoMediaUtils.saveMedia(activity.getApplicationContext(), bitmap, null, activity.fileName);
            Intent intent = new Intent();
            intent.putExtra("original_path", activity.originalPath);
            intent.putExtra("new_path", newPath);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }
}
