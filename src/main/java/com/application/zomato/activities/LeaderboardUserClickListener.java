/*
 * Opens a profile when a leaderboard user is tapped. The signed-in viewer's own entry goes to the
 * stats page, with name, thumbnail, verification, review count and level colour already filled in.
 * Anyone else's entry opens the public profile and logs a visit event.
 */
package com.application.zomato.activities;

import android.content.Intent;
import android.view.View;

import com.application.zomato.data.User;
import com.application.zomato.user.profile.views.UserProfileActivity;
import com.application.zomato.user.stats.UserStatsPage;
import com.library.zomato.jumbo2.JumboLogger;
import com.zomato.commons.helpers.SharedPrefs;

public final class LeaderboardUserClickListener implements View.OnClickListener {

    public final User user;
    public final ShowLeaderboard.LeaderboardAdapter leaderboardHolder;

    public LeaderboardUserClickListener(ShowLeaderboard.LeaderboardAdapter adapter, User user) {
        leaderboardHolder = adapter;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        int id = user.getId();
        // Ids of 0 or below are ignored, so rows without a real user do nothing when tapped.
        if (id > 0) {
            // This is compared with the stored uid. A signed-out viewer reads as 0, which the
            // check above already excludes, so this branch only matches a real signed-in user.
            if (id == SharedPrefs.getInt("uid", 0)) {
                // Own profile opens the stats page instead of the public profile
                Intent intent = new Intent(leaderboardHolder.outer, UserStatsPage.class);
                intent.putExtra("USERID", user.getId());
                intent.putExtra("stats_user_name", user.get_name());
                intent.putExtra("stats_user_thumb", user.get_thumb_image());
                intent.putExtra("stats_user_verified", user.isVerifiedUser());
                intent.putExtra("stats_num_reviews", user.getReviewsCount());
                intent.putExtra("color", user.getLevelColor());
                leaderboardHolder.outer.startActivity(intent);
            } else {
                Intent intent = new Intent(leaderboardHolder.outer, UserProfileActivity.class);
                intent.putExtra("USERID", id);
                intent.putExtra("source", "leaderboard_page");
                leaderboardHolder.outer.startActivity(intent);
                JumboLogger.trackEvent("visited_user_profile", "leaderboard_page", "", "", "button_tap");
            }
        }
    }
}
