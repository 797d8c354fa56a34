/*
 * Reports the end of a multi-photo upload to UploadManager. If the wrapper's upload object list is
 * empty, it reports success with the uploaded photos. It also records an app-rating event when a
 * current context exists. Otherwise it reports failure with no photo list.
 */
package com.application.zomato.upload;

import android.content.Context;

import com.application.zomato.app.AppLifecycleCallbacks;
import com.application.zomato.appRating.AppRatingManager;

public final class UploadCompletionRunnable implements Runnable {
    public final UploadService service;
    public final MultiplePhotoUploader.Result result;

    public UploadCompletionRunnable(UploadService uploadService, MultiplePhotoUploader.Result result) {
        this.service = uploadService;
        this.result = result;
    }

    @Override
    public final void run() {
        MultiplePhotoUploader.Result result = this.result;
        if (result.uploadObjectWrapper.getUploadObjects().isEmpty()) {
            UploadManager.notifyPhotosUploaded(result.uploadObjectWrapper, result.uploadedPhotos, Boolean.TRUE);
            Context context = AppLifecycleCallbacks.getCurrentContext();
            // With no current context the rating event is skipped, but success has already been
            // reported.
            if (context != null) {
                AppRatingManager.getInstance(context).recordEvent(3, "");
            }
            return;
        }
        UploadManager.notifyPhotosUploaded(result.uploadObjectWrapper, null, Boolean.FALSE);
    }
}
