/*
 * Opens the profile of the user in a tapped follow-list row. It resolves the row's position, reads
 * that item's user id from the adapter through the holder's FollowAdapterBinder, then follows the
 * adapter's listener to the UserFollowFragment and starts UserProfileActivity from it.
 */
package com.application.zomato.user;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.user.profile.views.UserProfileActivity;
import com.zomato.ui.atomiclib.data.interfaces.SnippetClickListener;

public final class FollowItemClickListener implements SnippetClickListener {
    public final FollowListAdapter.FollowViewHolder holder;

    public FollowItemClickListener(FollowListAdapter.FollowViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        FollowListAdapter.FollowViewHolder.FollowHolderCallback listener = holder.listener;
        // getAdapterPosition returns NO_POSITION while the holder is unbound or its item is
        // pending removal, and a click in that state is ignored.
        int position = holder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            FollowListAdapter.FollowActionListener listener1 = ((FollowAdapterBinder) listener).adapter.listener;
            int userId = ((UserListRecyclerViewData) ((FollowAdapterBinder) listener).adapter.getItems().get(position)).userId;
            // The casts require the adapter listener to be a UserFollowFragmentCallback and the
            // presenter's view to be a UserFollowFragment; any other type throws
            // ClassCastException.
            UserFollowFragment fragment = (UserFollowFragment) ((UserFollowFragmentCallback) listener1).fragment.presenter.view;
            Intent intent = new Intent(fragment.getContext(), UserProfileActivity.class);
            // The tapped user's id and a fixed source tag go to the profile screen as extras.
            intent.putExtra("USERID", userId);
            intent.putExtra("source", "followers_page");
            fragment.startActivity(intent);
        }
    }
}
