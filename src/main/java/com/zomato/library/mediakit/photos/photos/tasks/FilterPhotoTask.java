/*
 * Runs a bitmap through the object passed to execute, then rotates the result, in the background.
 * The constructor copies the source at once, so all work uses that private copy; onPostExecute
 * then shows the result in the listener activity's image or crop view.
 */
package com.zomato.library.mediakit.photos.photos.tasks;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.AsyncTask;
import android.view.View;

import com.zomato.library.mediakit.photos.photos.listeners.PhotoFilterListener;
import com.zomato.library.mediakit.photos.photos.view.EditPhotoActivity;

/**
 * A task that applies a filter to a copy of a bitmap and rotates the result.
 *
 */
public final class FilterPhotoTask extends AsyncTask {
    public PhotoFilterListener listener;
    public Bitmap bitmap;
    public int rotation;

    public FilterPhotoTask(Bitmap source, int rotation, PhotoFilterListener listener){
        this.rotation = rotation;
        // Processing uses this mutable copy, so it never touches the caller's bitmap.
        bitmap = source.copy(source.getConfig(), true);
        this.listener = listener;
    }

    @Override
    public final Object doInBackground(Object[] objects) {
        Bitmap bitmap = null;
        // The first execute argument must be an array of this type, else the cast throws; a null
        // first element makes the task return null.
        com.zomato.photofilters.imageprocessors.a chain = ((com.zomato.photofilters.imageprocessors.a[]) objects)[0];
        if(chain != null) {
            bitmap = chain.c(this.bitmap);
            if (bitmap != null) {
                Matrix matrix = new Matrix();
                matrix.postRotate(rotation);

                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }
        }
        return bitmap;
    }

    @Override
    public final void onPostExecute(Object o) {
        Bitmap bitmap = (Bitmap)o;
        if(listener != null){
            // The listener must be an EditPhotoActivity, else this cast throws; a null result
            // leaves the views unchanged.
            EditPhotoActivity activity = (EditPhotoActivity) listener;
            if (bitmap != null) {
                // With tool 3 selected, the crop view gets its own copy and is shown in place of
                // the image view.
                if (activity.selectedTool == 3) {
                    activity.cropView.setBitmap(bitmap.copy(bitmap.getConfig(), true));
                    activity.imageView.setVisibility(View.INVISIBLE);
                    activity.cropView.setVisibility(View.VISIBLE);
                } else {
                    activity.imageView.setVisibility(View.VISIBLE);
                    activity.imageView.setImageBitmap(bitmap);
                }
            }
        }
    }
}
