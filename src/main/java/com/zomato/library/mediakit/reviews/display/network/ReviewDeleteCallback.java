package com.zomato.library.mediakit.reviews.display.network;

import com.zomato.commons.helpers.SharedPrefs;
import com.zomato.library.mediakit.ResultCallback;
import com.zomato.ui.android.snippets.network.observable.DetailedEvent;
import com.zomato.ui.android.snippets.network.observable.EventObservable;
import com.zomato.zdatakit.restaurantModals.Review;
import com.zomato.zdatakit.userModals.ReviewDeleteResponse;

/**
 * A callback that wraps over a user defined ResultCallback.
 * Routes the network response callback to observable and user defined callback.
 */
public final class
ReviewDeleteCallback implements ResultCallback {
    public final ResultCallback delegate;
    public final int reviewId;

    /**
     * @param reviewId - a reference id to the review item linked to .
     * @param delegate - a user defined ResultCallback.
     */
    public ReviewDeleteCallback(int reviewId, ResultCallback delegate) {
        this.delegate = delegate;
        this.reviewId = reviewId;
    }

    @Override
    public void onFailure(Throwable throwable) {
        // Observers receive the delete event before the delegate is called, on both paths.
        DetailedEvent event =
                new DetailedEvent(102, SharedPrefs.getUid(), reviewId, null, 0, false, "");
        EventObservable.instance.postDetailed(event);
        delegate.onFailure(throwable);
    }

    @Override
    public void onSuccess(Object data) {
        ReviewDeleteResponse.Container r = (ReviewDeleteResponse.Container) data;
        Review review = null;
        // A null container or response leaves review null. The event then reports failure, while
        // the delegate still receives the container.
        if (r != null && r.getResponse() != null) {
            review = r.getResponse().getReview();
        }

        DetailedEvent event =
                new DetailedEvent(102, SharedPrefs.getUid(), reviewId, review, 0, review != null, "");
        EventObservable.instance.postDetailed(event);
        delegate.onSuccess(r);
    }
}
