/*
 * Opens the SearchUser activity when the search row is tapped, starting it from the find-friends
 * activity reached through the adapter's listener.
 */
package com.application.zomato.nitro.findFriends;

import android.content.Intent;
import android.view.View;

import com.application.zomato.activities.SearchUser;

public final class SearchUserClickListener implements View.OnClickListener {

    public final FindFriendsAdapter adapter;

    public SearchUserClickListener(FindFriendsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        FindFriendsAdapter.AdapterListener listener = adapter.listener;

        if (listener == null) {
            return;
        }

        // Assumes the listener is a FindFriendsCallback; when the adapter has no listener, the
        // click does nothing.
        FindFriendsCallback friendsCallback = (FindFriendsCallback) listener;


        Intent i = new Intent(friendsCallback.activity, SearchUser.class);
        friendsCallback.activity.startActivity(i);
    }



}
