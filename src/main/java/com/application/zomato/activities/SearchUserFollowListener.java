/*
 * Handles the follow toggle on a search-results row. A viewer whose id is 0 is sent to login,
 * awaiting result 200. A signed-in viewer toggling someone else flips the User's followed flag,
 * adjusts its follower count and queues the change for upload. An analytics event is logged at the
 * end on every path.
 */
package com.application.zomato.activities;

import android.content.Intent;

import com.application.zomato.data.User;
import com.application.zomato.login.v2.LoginActivityV2;
import com.application.zomato.upload.UploadManager;
import com.library.zomato.jumbo2.JumboLogger;
import com.zomato.ui.android.buttons.EnabledChangeListener;

public final class SearchUserFollowListener implements EnabledChangeListener {

    public final User followedUser;
    public final SearchUser.UserAdapter searchUserHolder;

    public SearchUserFollowListener(SearchUser.UserAdapter searchUserHolder, User followedUser) {
        this.searchUserHolder = searchUserHolder;
        this.followedUser = followedUser;
    }

    @Override
    public void onEnabledChanged(boolean isEnabled) {
        String eventName = "follow_foodie";
        if (searchUserHolder.outer.currentUserId == 0) {
            Intent signup = LoginActivityV2.Companion.newIntent(searchUserHolder.outer, "SearchUserFollow");
            signup.putExtra("REQUEST_CODE", 200);
            searchUserHolder.outer.startActivityForResult(signup, 200);
        } else if (followedUser.getId() != searchUserHolder.outer.currentUserId) {
            if (!isEnabled) {
                eventName = "unfollow_foodie";
            }

            // Both branches send the inverse of the current followed flag, not isEnabled itself,
            // and then flip the flag. Following adds one follower and unfollowing removes one, so
            // 10 followers become 11 or 9.
            if (isEnabled) {
                UploadManager.followUser(followedUser.getId(),
                        followedUser.getFollowedByBrowser() ? 0 : 1);
                followedUser.setFollowedByBrowser(!followedUser.getFollowedByBrowser());
                followedUser.setFollowersCount(followedUser.getFollowersCount() + 1);

            } else {
                UploadManager.followUser(followedUser.getId(),
                        followedUser.getFollowedByBrowser() ? 0 : 1);
                followedUser.setFollowedByBrowser(!followedUser.getFollowedByBrowser());
                followedUser.setFollowersCount(followedUser.getFollowersCount() - 1);
                JumboLogger.trackEvent("unfollow_foodie_dialog_confirm",
                        "search_foodies_page",
                        "", "", "button_tap");
            }
        }
        // This runs on every path, including the signed-out one, where the event name is still
        // follow_foodie.
        JumboLogger.trackEvent(eventName,
                "search_foodies_page",
                "", "", "button_tap");
    }
}
