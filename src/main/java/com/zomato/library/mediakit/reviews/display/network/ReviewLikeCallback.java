/*
 * Reports the outcome of a request on a review, identified by a string id, to its delegate and as
 * a code-802 DetailedEvent tagged with text built from the request code.
 */
package com.zomato.library.mediakit.reviews.display.network;

import com.zomato.commons.helpers.SharedPrefs;
import com.zomato.library.mediakit.ResultCallback;
import com.zomato.ui.android.snippets.network.observable.DetailedEvent;
import com.zomato.ui.android.snippets.network.observable.EventObservable;
import com.zomato.zdatakit.userModals.BaseResponse;

import com.library.zomato.ordering.feed.model.action.FeedLikeActionCallback;

import unnamed.ViewBuilderUtils;

public final class ReviewLikeCallback implements ResultCallback {
    public final int requestCode;
    public final ResultCallback delegate;
    public final String reviewId;

    public ReviewLikeCallback(int uuid, FeedLikeActionCallback delegate, String reviewId) {
        this.delegate = delegate;
        this.reviewId = reviewId;
        this.requestCode = uuid;
    }

    /**
     * reviewId must be a decimal integer string, because Integer.parseInt throws
     * NumberFormatException otherwise; the fifth event argument is always -1.
     */
    public void postEvent(Object response, boolean isSuccess) {
        DetailedEvent event =
                new DetailedEvent(802, SharedPrefs.getUid(), Integer.parseInt(reviewId),
                        response, -1, isSuccess, ViewBuilderUtils.appendIntAndBuild(new StringBuilder(), requestCode, ""));

        EventObservable.instance.postDetailed(event);
    }

    @Override
    public void onFailure(Throwable throwable) {
        delegate.onFailure(throwable);
        postEvent(null, false);
    }

    @Override
    public void onSuccess(Object data) {
        // Success is reported only when both the container and its inner response exist; the
        // delegate then receives the container, possibly null, after the event.
        BaseResponse resp = null;
        BaseResponse.Container s = (BaseResponse.Container) data;

        if (s != null) {
            resp = s.getResp();
        }
        postEvent(resp, resp != null);
        delegate.onSuccess(s);
    }
}
