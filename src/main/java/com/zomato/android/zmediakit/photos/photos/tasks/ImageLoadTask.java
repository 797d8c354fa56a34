/*
 * Background task that saves each given image through PhotoMediaUtils.saveMedia and wraps each
 * saved result in a Photo. On the main thread it then passes their uris to an
 * ImagesPickedListener. The context is held weakly, so any image reached after the context is
 * collected is skipped and the listener gets fewer paths than it sent. The result keeps the input
 * order.
 */
package com.zomato.android.zmediakit.photos.photos.tasks;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

import com.zomato.android.zmediakit.photos.photos.PhotoMediaUtils;
import com.zomato.android.zmediakit.photos.photos.model.Photo;
import com.zomato.android.zmediakit.photos.photos.view.CameraActivity;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class ImageLoadTask extends AsyncTask<Void, Void, ArrayList<Photo>> {
    public ArrayList<String> imagePaths;
    public CameraActivity.ImagesPickedListener callback;
    public WeakReference<Context> contextRef;

    public ImageLoadTask(ArrayList<String> imagePaths, CameraActivity.ImagesPickedListener callback, Context context) {
        this.imagePaths = imagePaths;
        this.callback = callback;
        contextRef = new WeakReference<>(context);
    }

    @Override
    public final ArrayList<Photo> doInBackground(Void... voids) {
        int len = imagePaths.size();

        ArrayList<Photo> photos = new ArrayList<>(len);
        for (int i = 0; i < len; i++) {
            String imgUri = imagePaths.get(i);
            // The check runs once per image because the context can be collected partway through
            // the loop.
            if (contextRef != null && contextRef.get() != null) {
                Photo photo = new Photo(PhotoMediaUtils.saveMedia(contextRef.get(), null, imgUri, Uri.parse(imgUri).getPath().split(File.separator)[Uri.parse(imgUri).getPath().split(File.separator).length - 1]));
                photos.add(photo);
            }
        }

        return photos;
    }

    @Override
    public final void onPostExecute(ArrayList<Photo> savedPhotos) {
        // The listener takes paths, so each saved photo is handed on as its saved image uri.
        ArrayList<String> savedPaths = new ArrayList<>(savedPhotos.size());
        for (Photo photo : savedPhotos) {
            savedPaths.add(photo.getImageUri());
        }
        callback.onImagesPicked(savedPaths);
    }
}
