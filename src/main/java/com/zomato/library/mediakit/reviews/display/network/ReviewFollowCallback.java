/*
 * Turns the outcome of a request about a review into a code-800 DetailedEvent that carries the
 * returned comment, if any, and passes the same outcome on to the delegate.
 */
package com.zomato.library.mediakit.reviews.display.network;

import com.library.zomato.ordering.feed.model.action.FeedReviewActionCallback;
import com.zomato.commons.helpers.SharedPrefs;
import com.zomato.library.mediakit.ResultCallback;
import com.zomato.ui.android.snippets.network.data.CommentDetails;
import com.zomato.ui.android.snippets.network.data.CommentEnvelope;
import com.zomato.ui.android.snippets.network.observable.DetailedEvent;
import com.zomato.ui.android.snippets.network.observable.EventObservable;

/**
 * A callback that wraps over a user defined ResultCallback.
 * Routes the network response callback to observable and user defined callback.
 */
public final class ReviewFollowCallback implements ResultCallback {
    public final ResultCallback delegate;
    public final int reviewId;

    /**
     * @param reviewId - a reference id to the review item linked to .
     * @param delegate - a user defined ResultCallback.
     */
    public ReviewFollowCallback(int reviewId, FeedReviewActionCallback delegate) {
        this.delegate = delegate;
        this.reviewId = reviewId;
    }

    @Override
    public void onFailure(Throwable throwable) {
        // On failure the delegate hears first; the event then posts with id -1, no payload, the
        // review id in the fifth argument and success false.
        delegate.onFailure(throwable);

        DetailedEvent event =
                new DetailedEvent(800, SharedPrefs.getUid(), -1, null,
                        reviewId, false, "");
        EventObservable.instance.postDetailed(event);
    }

    @Override
    public void onSuccess(Object data) {
        CommentEnvelope commentEnvelope = (CommentEnvelope) data;
        CommentDetails commentDetails = null;
        if (commentEnvelope != null && commentEnvelope.getResponse() != null) {
            commentDetails = commentEnvelope.getResponse().getComment();
        }
        // A missing envelope, response or comment gives id -1 and success false; the long comment
        // id is narrowed to int for the event, while the review id goes in the fifth argument.
        long commentId = commentDetails == null ? -1L : commentDetails.getId();
        DetailedEvent event =
                new DetailedEvent(800, SharedPrefs.getUid(), (int) (commentId),
                        commentDetails, reviewId, commentDetails != null, "");
        EventObservable.instance.postDetailed(event);

        delegate.onSuccess(commentEnvelope);
    }
}
