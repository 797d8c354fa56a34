/*
 * Links each FollowViewHolder back to its FollowListAdapter, whose items and listener the row
 * listeners reach by casting to this class.
 */
package com.application.zomato.user;

public final class FollowAdapterBinder implements FollowListAdapter.FollowViewHolder.FollowHolderCallback {
    public final FollowListAdapter adapter;

    public FollowAdapterBinder(FollowListAdapter adapter) {
        this.adapter = adapter;
    }
}
