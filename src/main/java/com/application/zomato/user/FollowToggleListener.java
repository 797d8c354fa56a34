/*
 * Handles the follow button of a follow-list row. It looks up the row's user through the holder's
 * FollowAdapterBinder, sends an unfollow when the user is currently followed and a follow
 * otherwise, and then flips the item's isFollowed flag locally.
 */
package com.application.zomato.user;

import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.upload.UploadManager;
import com.zomato.ui.android.buttons.EnabledChangeListener;

public final class FollowToggleListener implements EnabledChangeListener {
    public final FollowListAdapter.FollowViewHolder holder;

    public FollowToggleListener(FollowListAdapter.FollowViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onEnabledChanged(boolean enabled) {
        FollowListAdapter.FollowViewHolder.FollowHolderCallback listener = holder.listener;
        int position = holder.getAdapterPosition();
        // Rows whose holder has no adapter position are ignored.
        if (position != RecyclerView.NO_POSITION) {
            UserListRecyclerViewData userData = (UserListRecyclerViewData) ((FollowAdapterBinder) listener).adapter.getItems().get(position);
            boolean following = userData.isFollowed;
            int followerId = ((UserListRecyclerViewData) ((FollowAdapterBinder) listener).adapter.getItems().get(position)).userId;
            // For example, when isFollowed is true, followUser(id, 0) is sent and the flag becomes
            // false; when it is false, followUser(id, 1) is sent and the flag becomes true.
            if (following) {
                UploadManager.followUser(followerId, 0);
            } else {
                UploadManager.followUser(followerId, 1);
            }
            ((UserListRecyclerViewData) ((FollowAdapterBinder) listener).adapter.getItems().get(position)).isFollowed = !following;
        }
    }
}
