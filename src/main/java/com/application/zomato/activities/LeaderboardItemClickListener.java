/*
 * Keeps a row's view and position so that a tap asks the leaderboard screen to load the
 * leaderboard for that position, with the view passed along.
 */
package com.application.zomato.activities;

import android.view.View;

import com.zomato.ui.atomiclib.data.interfaces.ClickListener;

public final class LeaderboardItemClickListener implements ClickListener {

    public final ShowLeaderboard leaderboard;
    public final View view;
    public final int position;

    public LeaderboardItemClickListener(ShowLeaderboard leaderboard, View view, int position) {
        this.leaderboard = leaderboard;
        this.view = view;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        leaderboard.loadLeaderboard(position, view);
    }
}
