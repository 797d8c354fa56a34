/*
 * The host given to SuggestedUsersLoader; it only holds a reference to the find-friends activity
 * that created the loader.
 */
package com.application.zomato.nitro.findFriends;

public final class FindFriendsRequestListener implements SuggestedUsersLoader.FindFriendsHost {
    public final NitroFindFriendsActivity activity;

    public FindFriendsRequestListener(NitroFindFriendsActivity activity) {
        this.activity = activity;
    }
}
