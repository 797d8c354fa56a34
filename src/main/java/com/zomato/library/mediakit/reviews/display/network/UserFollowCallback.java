/*
 * Posts a DetailedEvent about a user, with code 300 when follow is true and 301 otherwise, then
 * passes the request outcome on to the delegate.
 */
package com.zomato.library.mediakit.reviews.display.network;

import com.application.zomato.upload.UploadManager;
import com.zomato.commons.helpers.SharedPrefs;
import com.zomato.library.mediakit.ResultCallback;
import com.zomato.ui.android.snippets.network.observable.DetailedEvent;
import com.zomato.ui.android.snippets.network.observable.EventObservable;
import com.zomato.zdatakit.userModals.UserCompact;
import com.zomato.zdatakit.userModals.UserFollowResponse;

public final class UserFollowCallback implements ResultCallback {
    public final boolean follow;
    public final ResultCallback delegate;
    public final int userId;

    public UserFollowCallback(int userId, ResultCallback delegate, boolean follow) {
        this.delegate = delegate;
        this.follow = follow;
        this.userId = userId;
    }

    public void postEvent(Object response, boolean isSuccess) {
        DetailedEvent event = new DetailedEvent(follow ? 300 : 301,
                SharedPrefs.getUid(), userId, response, 0, isSuccess, "");
        EventObservable.instance.postDetailed(event);
    }

    @Override
    public void onFailure(Throwable throwable) {
        // The event posts before the delegate runs, on failure as on success, so event observers
        // see the outcome first.
        postEvent(null, false);
        delegate.onFailure(throwable);
    }

    @Override
    public void onSuccess(Object data) {
        UserCompact user = null;
        UserFollowResponse.Container s = (UserFollowResponse.Container) data;

        // Success means a UserCompact came back; a null container or response gives a null payload
        // and false, yet the delegate still gets the container.
        if (s != null && s.getResp() != null) {
            user = s.getResp().getUser();
        }

        postEvent(user, user != null);
        delegate.onSuccess(s);
    }
}
