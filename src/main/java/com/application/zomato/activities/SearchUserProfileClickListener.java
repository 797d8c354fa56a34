/*
 * Opens the public profile of a tapped search result and logs the visit along with the row's place
 * in the list.
 */
package com.application.zomato.activities;

import android.content.Intent;
import android.view.View;

import com.application.zomato.data.User;
import com.application.zomato.user.profile.views.UserProfileActivity;
import com.library.zomato.jumbo2.JumboLogger;
import com.zomato.ui.atomiclib.data.interfaces.SnippetClickListener;

public final class SearchUserProfileClickListener implements SnippetClickListener {

    public final User user;
    public final SearchUser.UserAdapter searchUserHolder;
    public final int position;

    public SearchUserProfileClickListener(SearchUser.UserAdapter searchUserHolder, User user, int position) {
        this.searchUserHolder = searchUserHolder;
        this.user = user;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        int visitedUserId = user.getId();

        // Ids of 0 or below are skipped, so nothing opens and nothing is logged.
        if (visitedUserId > 0) {
            Intent intent = new Intent(searchUserHolder.outer, UserProfileActivity.class);
            intent.putExtra("USERID", visitedUserId);
            intent.putExtra("source", "Search user");
            searchUserHolder.outer.startActivity(intent);
            // The position is zero-based, so it is logged plus one, and the first row is reported
            // as 1.
            JumboLogger.trackEvent("visited_user_profile",
                    "search_foodies_page",
                    "", String.valueOf(position + 1),
                    "button_tap");
        }
    }
}
