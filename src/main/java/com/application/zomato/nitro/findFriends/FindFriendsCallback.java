/*
 * An adapter listener that only holds the find-friends activity, so row click handlers can reach
 * it by casting.
 */
package com.application.zomato.nitro.findFriends;

public final class FindFriendsCallback implements FindFriendsAdapter.AdapterListener {

    public final NitroFindFriendsActivity activity;

    public FindFriendsCallback(NitroFindFriendsActivity activity) {
        this.activity = activity;
    }


}
