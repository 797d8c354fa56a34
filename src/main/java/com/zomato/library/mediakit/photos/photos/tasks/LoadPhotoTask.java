/*
 * Loads a photo from a URI string off the main thread and delivers it to EditPhotoActivity.
 * doInBackground reads the photo's rotation, records its full size with a bounds-only decode,
 * loads a bitmap scaled for the mode and rotates it. onPostExecute runs on the main thread: mode 1
 * installs the bitmap as the activity's editable image, mode 2 hands it to a PhotoFilterTask, and
 * other modes deliver nothing.
 */
package com.zomato.library.mediakit.photos.photos.tasks;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import com.application.zomato.R;
import com.zomato.android.zmediakit.photos.photos.PhotoMediaUtils;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.commons.logging.CrashReporter;
import com.zomato.library.mediakit.photos.crop.CropBitmapUtils;
import com.zomato.library.mediakit.photos.photos.ExifUtils;
import com.zomato.library.mediakit.photos.photos.listeners.PhotoLoadListener;
import com.zomato.library.mediakit.photos.photos.view.EditPhotoActivity;
import com.zomato.library.mediakit.photos.photos.view.EditPhotoCallback;
import com.zomato.library.mediakit.photos.photos.view.NoOpTouchListener;

import java.lang.ref.WeakReference;

/**
 * Decodes the photo at the given URI, downscales it for the requested mode
 * and rotates it by the rotation read for the photo.
 */
public final class LoadPhotoTask extends AsyncTask {
    public PhotoLoadListener listener;
    public WeakReference<Context> contextRef;
    // 1: scale to the screen width, 2: scale to a fifth of the screen width
    public int mode;
    public int thumbnailWidth;
    public int screenWidth;
    public int rotation;
    public int imageHeight = 0;
    public int imageWidth = 0;

    public LoadPhotoTask(final Context context,
                         int loadMode,
                         PhotoLoadListener listener) {
        mode = loadMode;
        contextRef = new WeakReference<>(context);
        this.listener = listener;
        // Uses the system display width; for example, 1080 pixels gives a thumbnailWidth of 216 by
        // integer division.
        screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        thumbnailWidth = screenWidth / 5;
    }

    /**
     * Reads the image bounds, then decodes a downscaled and rotated bitmap.
     */
    @Override
    public final Object doInBackground(Object[] params) {
        Bitmap bitmap = null;
        Uri imageUri = Uri.parse(((String[]) params)[0]);

        // Rotation is read first and kept in the field, because onPostExecute copies it into the
        // activity.
        rotation = ExifUtils.getExifRotation(contextRef.get(), imageUri);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Asks BitmapFactory only for the image's size, filling outWidth and outHeight without
        // allocating pixels.
        options.inJustDecodeBounds = true;

        try {
            if (contextRef != null && contextRef.get() != null)
                bitmap = PhotoMediaUtils.decodeUri(contextRef.get(), imageUri, options);

            // The full image size is kept in fields, while the bitmap from the bounds pass is
            // replaced below.
            imageHeight = options.outHeight;
            imageWidth = options.outWidth;

            int scalePixels = 0;
            // Any mode other than 1 or 2 leaves the target size at 0.
            if (mode == 1) scalePixels = screenWidth;
            else if (mode == 2)
                scalePixels = thumbnailWidth;

            if (contextRef != null && contextRef.get() != null)
                bitmap = CropBitmapUtils.loadScaledBitmap(imageUri, contextRef.get(), scalePixels, new Rect());

            if (bitmap != null){
                Matrix matrix = new Matrix();
                matrix.postRotate(rotation);

                // If rotating runs out of memory, the error is logged and the unrotated scaled
                // bitmap is returned.
                try {
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                }catch (OutOfMemoryError e){
                    CrashReporter.logException(e);
                }
            }
        } catch (OutOfMemoryError e) {
            CrashReporter.logException(e);
        }
        return bitmap;
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
    }

    /**
     * Alerts the listener of the Bitmap when
     * the task has finished executing
     */
    @Override
    public final void onPostExecute(Object object) {
        Bitmap bitmap = (Bitmap) object;

        if(listener != null){
            // In both handled modes the listener must be an EditPhotoActivity, and any other mode
            // does nothing.
            switch(mode){
                case 2: {
                    EditPhotoActivity editPhotoActivity = ((EditPhotoActivity)listener);
                    if(bitmap != null) {
                        // In thumbnail mode the bitmap feeds a PhotoFilterTask on the shared
                        // thread pool, and the activity is given the started task to track; a null
                        // bitmap starts nothing.
                        PhotoFilterTask task = new PhotoFilterTask(editPhotoActivity.getApplicationContext(), bitmap, new EditPhotoCallback(editPhotoActivity));
                        editPhotoActivity.trackFilterTask(task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]));
                    }
                    break;
                }
                case 1: {
                    if (bitmap != null) {
                        final int maxSize = 400;
                        final int widthOut = (int)(bitmap.getWidth() / (float) imageWidth  * maxSize);
                        final int heightOut = (int)(bitmap.getHeight() / (float) imageHeight * maxSize);
                        int minSize = Math.max(widthOut, heightOut);
                    }
                    EditPhotoActivity editPhotoActivity = (EditPhotoActivity) listener;
                    if (bitmap == null) {
                        // A failed load only shows a toast and leaves the activity's bitmaps
                        // unchanged.
                        Toast.makeText(editPhotoActivity, ResourceHelper.getString(R.string.cannot_load_image), Toast.LENGTH_SHORT).show();
                    } else {
                        // Initial and current rotation start equal, and sourceBitmap and
                        // adjustBitmap refer to the same bitmap object.
                        editPhotoActivity.initialRotation = rotation;
                        editPhotoActivity.rotation = rotation;
                        editPhotoActivity.sourceBitmap = bitmap;
                        editPhotoActivity.adjustBitmap = bitmap;
                        editPhotoActivity.imageView.setImageBitmap(bitmap);
                        // Once the image is shown, the image view's touch listener is replaced
                        // with a NoOpTouchListener.
                        editPhotoActivity.imageView.setOnTouchListener(new NoOpTouchListener());
                    }
                    break;
                }
            }

        }
    }
}
