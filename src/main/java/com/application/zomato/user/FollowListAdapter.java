/*
 * Recycler adapter for a follow list that holds user rows and an optional trailing progress
 * footer. Items of type 2 get a padded progress-footer view, and every other type gets a user row
 * whose FollowViewHolder holds a NitroUserSnippet and its view model. Binding copies a
 * UserListRecyclerViewData into that view model and attaches new follow-toggle and row-click
 * listeners, which find this adapter again through FollowAdapterBinder. FollowListPresenter hides
 * the footer before it appends each page of rows.
 */
package com.application.zomato.user;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.application.zomato.helpers.UserPrefsHelper;
import com.library.zomato.ordering.order.menucustomization.viewholders.ProgressFooterViewHolder;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.android.nitro.snippets.user.NitroUserSnippet;
import com.zomato.ui.android.sexyadapter.SexyAdapter;
import com.zomato.ui.atomiclib.data.CustomRecyclerViewData;

public final class FollowListAdapter extends SexyAdapter {
    /**
     * Resolved once when the adapter is built, and used as the footer's top and bottom padding.
     */
    public final int sidePadding = ResourceHelper.getDimensionPixelSize(R.dimen.nitro_side_padding);
    /**
     * FollowItemClickListener reaches this through FollowAdapterBinder and casts it to
     * UserFollowFragmentCallback.
     */
    public FollowActionListener listener;

    public FollowListAdapter(FollowActionListener listener) {
        this.listener = listener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // View type 2 is the progress footer
        if (viewType == 2) {
            View view = inflater.inflate(R.layout.progress_footer, viewGroup, false);
            // Only vertical padding is applied, with left and right left at zero.
            view.setPadding(0, sidePadding, 0, sidePadding);
            return new ProgressFooterViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.user_list_item, viewGroup, false);
            // Each user-row holder gets its own FollowAdapterBinder pointing at this adapter.
            return new FollowViewHolder(view, new FollowAdapterBinder(this));
        }
    }

    /**
     * Showing appends a new type-2 item on every call. Hiding removes only the last item, and only
     * when it is a footer, so an empty list or a list ending in a user row is left unchanged.
     */
    public final void setFooterVisible(boolean visible) {
        if (visible) {
            CustomRecyclerViewData data = new CustomRecyclerViewData();
            data.setType(2);
            addItem(data);
        } else if (getItems().size() > 0 && ((CustomRecyclerViewData) getItems().get(getItemCount() - 1)).getType() == 2)
            removeItem(getItemCount() - 1);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer holders have nothing to bind.
        if (!(holder instanceof FollowViewHolder)) return;

        // The cast requires every non-footer item to be a UserListRecyclerViewData.
        UserListRecyclerViewData data = (UserListRecyclerViewData) getItems().get(position);
        FollowViewHolder followViewHolder = (FollowViewHolder) holder;
        followViewHolder.snippetData.userName = data.name;
        ResourceHelper.getString(R.string.dropdown_follow);
        // Only the row at position 0 gets a top separator, while every row gets a bottom
        // separator.
        followViewHolder.snippetData.showTopSeparator = followViewHolder.getAdapterPosition() == 0;
        followViewHolder.snippetData.setShowBottomSeparator(true);

        followViewHolder.snippetData.topSeparatorType = 0;
        followViewHolder.snippetData.notifyPropertyChanged(725);

        followViewHolder.snippetData.bottomSeparatorType = 0;
        followViewHolder.snippetData.notifyPropertyChanged(56);

        followViewHolder.snippetData.imageUrl = data.profileImage.getThumbUrl();
        followViewHolder.snippetData.userFollowingBack = data.isFollowed;
        followViewHolder.snippetData.updateFollowersText(data.reviewsCount, data.followersCount, 0);
        // The follow button is hidden on the signed-in user's own row, where the uid equals the
        // row's userId.
        followViewHolder.snippetData.showFollowButton = UserPrefsHelper.getUid() != data.userId;
        followViewHolder.snippetData.verified = data.isVerified;

        // The snippet receives the view model only after all its fields are set, and both
        // listeners are recreated on every bind so they capture this holder.
        followViewHolder.snippet.setCompleteSnippetData(followViewHolder.snippetData);
        followViewHolder.snippet.setFollowButtonClickInterface(new FollowToggleListener(followViewHolder));
        followViewHolder.snippet.setSnippetClickListener(new FollowItemClickListener(followViewHolder));
    }

    // ------------- BEGIN VIEW HOLDER CLASS --------------------------------
    public static final class FollowViewHolder extends RecyclerView.ViewHolder {
        public NitroUserSnippet snippet;
        public com.zomato.ui.android.nitro.snippets.user.data.UserSnippetViewModel snippetData;
        public FollowHolderCallback listener;

        /**
         * Looks up the snippet view once and creates a view model for this holder, which is
         * refilled on each bind.
         */
        public FollowViewHolder(View itemView, FollowHolderCallback listener) {
            super(itemView);
            snippet = itemView.findViewById(R.id.snippet);
            snippetData = new com.zomato.ui.android.nitro.snippets.user.data.UserSnippetViewModel<>();
            this.listener = listener;
        }

        /**
         * This interface has no methods; the listeners cast the implementation to
         * FollowAdapterBinder to reach the adapter.
         */
        public interface FollowHolderCallback {
        }
    }

    /**
     * This interface has no methods; FollowItemClickListener casts the implementation to
     * UserFollowFragmentCallback.
     */
    public interface FollowActionListener {
    }
}
