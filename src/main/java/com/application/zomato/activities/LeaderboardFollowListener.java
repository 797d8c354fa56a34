/*
 * Reacts to a follow toggle on a leaderboard row. A signed-out viewer is sent to login and a
 * result is awaited. A signed-in viewer's toggle on another user is queued for upload, copied onto
 * the row's User and logged as an analytics event.
 */
package com.application.zomato.activities;

import android.content.Intent;

import com.application.zomato.data.User;
import com.application.zomato.login.v2.LoginActivityV2;
import com.application.zomato.upload.UploadManager;
import com.library.zomato.jumbo2.JumboLogger;
import com.zomato.commons.helpers.SharedPrefs;
import com.zomato.ui.android.buttons.EnabledChangeListener;

public final class LeaderboardFollowListener implements EnabledChangeListener {
    public final User user;
    public final ShowLeaderboard.LeaderboardAdapter leaderboardHolder;

    public LeaderboardFollowListener(ShowLeaderboard.LeaderboardAdapter leaderboardHolder, User user) {
        this.leaderboardHolder = leaderboardHolder;
        this.user = user;
    }

    @Override
    public void onEnabledChanged(boolean isEnabled) {
        // A stored uid of 0, which is also the default when none is saved, counts as signed out.
        // Request code 200 lets the screen react when login returns.
        if (SharedPrefs.getInt("uid", 0) == 0) {
            Intent signup = LoginActivityV2.Companion.newIntent(leaderboardHolder.outer, "LeaderboardFollow");
            signup.putExtra("REQUEST_CODE", 200);
            leaderboardHolder.outer.startActivityForResult(signup, 200);
        } else if (user.getId() != SharedPrefs.getInt("uid", 0)) {
            String eventName = isEnabled ? "follow_foodie" : "unfollow_foodie";
            UploadManager.followUser(user.getId(), isEnabled ? 1 : 0);
            user.setFollowedByBrowser(isEnabled);
            JumboLogger.trackEvent(eventName, "leaderboard_page", "", "", "button_tap");
        }
    }
}
