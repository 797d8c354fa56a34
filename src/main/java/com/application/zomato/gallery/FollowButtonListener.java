/*
 * Reacts to a follow button in the likes list by either sending the user to log in or toggling the
 * follow state of one liker. When logged in, a current user id of 0 opens the login screen for
 * result; otherwise the follow request goes out and the local Follow is flipped immediately.
 */
package com.application.zomato.gallery;

import android.content.Intent;

import com.application.zomato.app.AppNavigator;
import com.application.zomato.login.v2.LoginActivityV2;
import com.application.zomato.upload.UploadManager;
import com.zomato.ui.android.buttons.EnabledChangeListener;
import com.zomato.zdatakit.userModals.Follow;

public final class FollowButtonListener implements EnabledChangeListener {
    public final ZPhotoCommentsLikes.LikesAdapter adapter;
    public final Follow follow;

    public FollowButtonListener(ZPhotoCommentsLikes.LikesAdapter likesAdapter, Follow follow) {
        this.adapter = likesAdapter;
        this.follow = follow;
    }

    @Override
    public final void onEnabledChanged(boolean actionEnabled) {

        if(AppNavigator.isLoggedIn()) {
            // Logged in but with a current user id of 0, the login screen is started for result
            // with request code 200, also placed in the extras.
            if (adapter.likes.currentUserId == 0) {
                Intent openLoginForResult = LoginActivityV2.Companion.newIntent(adapter.likes.activity, "FollowButton");
                openLoginForResult.putExtra("REQUEST_CODE", 200);
                adapter.likes.startActivityForResult(openLoginForResult, 200);
            } else if (follow.get_id() != adapter.likes.currentUserId) {
                if (follow.get_isFollowed()) {
                    follow.setFollowRunning(true);
                    // Since isFollowed is still true here, the value sent is 0; the local flag is
                    // flipped only after the request is queued.
                    UploadManager.followUser(follow.get_id(), !follow.get_isFollowed()? 1 : 0);
                    follow.setIsFollowed(false);
                } else {
                    follow.setFollowRunning(true);
                    // isFollowed is false here, so 1 is sent and the flag is then set to true.
                    UploadManager.followUser(follow.get_id(), !follow.get_isFollowed()? 1 : 0);
                    follow.setIsFollowed(true);
                }
            }
        } else {
            // Not logged in at all: the general login flow opens without waiting for a result.
            AppNavigator.openLogin(false, adapter.likes.activity, "FollowButton", null);
        }
    }
}
