/*
 * Runnable that, when run, tells UploadManager that the review upload for the stored result's
 * upload object has started. It then notifies the shared ReviewObservable instance of a
 * WRITE_REVIEW start.
 */
package com.application.zomato.upload;

import com.zomato.ui.android.snippets.network.observable.ObservableSourceType;
import com.zomato.ui.android.snippets.network.observable.ReviewObservable;

public final class ReviewUploadRunnable implements Runnable {
    public final ReviewUploader.Result result;

    @Override
    public final void run() {
        final int i = UploadService.UPLOAD_TYPE_NONE;
        UploadManager.onReviewUploadStarted(result.uploadObject);
        ReviewObservable.getInstance().notifyStarted(ObservableSourceType.WRITE_REVIEW);
    }

    public ReviewUploadRunnable(ReviewUploader.Result result) {
        this.result = result;
    }
}
