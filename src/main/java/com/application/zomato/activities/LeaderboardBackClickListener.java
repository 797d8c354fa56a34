/*
 * Click handler that passes a tap on to the leaderboard screen's back-press handling, so the view
 * acts like the system back button.
 */
package com.application.zomato.activities;

import android.view.View;

public final class LeaderboardBackClickListener implements View.OnClickListener {

    public final ShowLeaderboard leaderboard;

    public LeaderboardBackClickListener(ShowLeaderboard leaderboard) {
        this.leaderboard = leaderboard;
    }

    @Override
    public void onClick(View v) {
        leaderboard.onBackPressed();
    }
}
