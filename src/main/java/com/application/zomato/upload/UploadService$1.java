/*
 * Bridges a multiple-photo upload run to its owning service. On start it posts a wrapper runnable
 * to the main thread, builds the progress notification and raises the service to the foreground,
 * using the wrapper's upload id as the notification id. On finish it posts the completion
 * runnable, leaves the foreground and cancels the progress notification through the service's
 * shared notifier.
 */
package com.application.zomato.upload;

import android.app.Notification;
import android.os.Handler;
import android.os.Looper;

import com.application.zomato.data.UploadObjectWrapper;

class UploadService$1
        implements MultiplePhotoUploader.Listener {

    public final UploadObjectWrapper uploadObjectWrapper;

    public final UploadService service;

    public UploadService$1(UploadService uploadService, UploadObjectWrapper wrapper) {
        service = uploadService;
        uploadObjectWrapper = wrapper;
    }

    @Override
    public void onUploadFinished(MultiplePhotoUploader.Result result) {
        new Handler(Looper.getMainLooper()).post(new UploadCompletionRunnable(service, result));
        service.stopForeground(true);
        service.uploadNotifier.cancelNotification();
    }

    @Override
    public void onUploadStart(MultiplePhotoUploader.Result result) {
        new Handler(Looper.getMainLooper()).post(new UploadObjectWrapperRunnable(result));
        Notification notification = service.uploadNotifier.buildProgressNotification();
        service.startForeground(uploadObjectWrapper.getUploadId(), notification);
    }
}
