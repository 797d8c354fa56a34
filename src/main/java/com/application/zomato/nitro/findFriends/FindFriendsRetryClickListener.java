/*
 * Handles a retry click on the adapter's overlay by reaching the activity's SuggestedUsersLoader
 * through the adapter's listener and asking it to fetch users again.
 */
package com.application.zomato.nitro.findFriends;

import android.view.View;

import com.zomato.ui.atomiclib.data.interfaces.RefreshClickListener;

public final class FindFriendsRetryClickListener implements RefreshClickListener {
    public final FindFriendsAdapter adapter;

    public FindFriendsRetryClickListener(FindFriendsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        FindFriendsAdapter.AdapterListener listener = adapter.listener;

        if (listener == null) {
            return;
        }

        // The cast assumes the adapter's listener is a FindFriendsCallback, as
        // NitroFindFriendsActivity installs it; nothing is fetched while the presenter is still
        // null.
        SuggestedUsersLoader presenter = ((FindFriendsCallback) listener).activity.presenter;

        if (presenter != null) {
            presenter.fetchUsers();
        }
    }


}
