/*
 * Runnable that tells UploadManager a photo upload has started for the wrapper held in the given
 * result.
 */
package com.application.zomato.upload;

public final class UploadObjectWrapperRunnable implements Runnable {
    public final MultiplePhotoUploader.Result result;

    public UploadObjectWrapperRunnable(MultiplePhotoUploader.Result result) {
        this.result = result;
    }

    @Override
    public final void run() {
        UploadManager.onPhotoUploadStarted(this.result.uploadObjectWrapper);
    }
}
