/*
 * Delivers a finished review upload result. It hands the upload object, review details and status
 * to UploadManager, then shows a short toast with the truncated message when the message is not
 * blank. It then notifies ReviewObservable. On success it also records app-rating event 2 if a
 * current context exists. On failure it only signals that the write-review flow finished.
 */
package com.application.zomato.upload;

import android.widget.Toast;

import com.application.zomato.app.AppLifecycleCallbacks;
import com.application.zomato.app.ZomatoApp;
import com.application.zomato.appRating.AppRatingManager;
import com.zomato.commons.helpers.Strings;
import com.zomato.ui.android.snippets.network.observable.ObservableSourceType;
import com.zomato.ui.android.snippets.network.observable.ReviewObservable;

public final class ResultPoster implements Runnable {
    public final ReviewUploader.Result result;

    public ResultPoster(ReviewUploader.Result result) {
        this.result = result;
    }

    @Override
    public final void run() {
        final ReviewUploader.Result resultToPost = this.result;
        int type = UploadService.UPLOAD_TYPE_NONE;
        UploadManager.onReviewUploaded(resultToPost.uploadObject, resultToPost.reviewDetails, resultToPost.status);
        if (!Strings.isBlank(resultToPost.getMessage())) {
            // Toast needs a thread with a Looper, so run() must execute on one, such as the main
            // thread.
            Toast.makeText(ZomatoApp.instance.getApplicationContext(), UploadBroadcastReciever.truncateMessage(resultToPost.getMessage()), Toast.LENGTH_SHORT).show();
        }

        if (resultToPost.status) {
            ReviewObservable.getInstance().notifyReviewFinished(resultToPost.reviewDetails, ObservableSourceType.WRITE_REVIEW);
            android.content.Context currentContext = AppLifecycleCallbacks.getCurrentContext();
            // With no current context the rating event is skipped, but the success notification
            // above has already been sent.
            if (currentContext != null) {
                AppRatingManager.getInstance(currentContext).recordEvent(2, "");
            }
        } else {
            ReviewObservable.getInstance().notifyFinished(ObservableSourceType.WRITE_REVIEW);
        }
    }
}
