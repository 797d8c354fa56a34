package com.application.zomato.upload;

/**
 * Tells UploadManager that the review upload for this result's upload object has started.
 */
public final class ReviewUploadStartRunnable implements Runnable {
    public final ReviewUploader.Result result;

    public ReviewUploadStartRunnable(ReviewUploader.Result result) {
        this.result = result;
    }

    @Override
    public final void run() {
        UploadManager.onReviewUploadStarted(this.result.uploadObject);
    }
}
