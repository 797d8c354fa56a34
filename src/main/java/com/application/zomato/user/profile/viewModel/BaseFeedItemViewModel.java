/*
 * Base for feed rows in a profile list that share four click actions. The constructor builds a
 * like, comment, open and share listener. Each one pulls the current item through the subclass's
 * getItem and forwards it to the ItemActionListener given at construction, skipping the call when
 * that listener is null. Subclasses supply the item and the like state through getItem,
 * isLikedByUser and setLiked. The ExpandableState getters hand out the same four listeners.
 */
package com.application.zomato.user.profile.viewModel;

import android.view.View;

import com.application.zomato.user.profile.viewModel.interfaces.FeedListHost;
import com.zomato.restaurantkit.newRestaurant.models.FeedRecyclerViewData;
import com.zomato.ui.android.viewInterface.ExpandableState;
import com.zomato.ui.atomiclib.data.interfaces.ViewClickListener;
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel;

public abstract class BaseFeedItemViewModel<T extends FeedRecyclerViewData> extends RecyclerItemViewModel<T> implements FeedListHost, ExpandableState {
    public ViewClickListener likeToggleListener;
    public ViewClickListener commentListener;
    public ViewClickListener openListener;
    public ViewClickListener shareListener;

    /**
     * Callbacks for the four row actions; each receives the row's current item, and onLikeToggled
     * also receives the like state the row has just switched to.
     */
    public interface ItemActionListener {
        void onComment(FeedRecyclerViewData feedRecyclerViewData);

        void onLikeToggled(FeedRecyclerViewData feedRecyclerViewData, boolean liked);

        void onOpen(FeedRecyclerViewData feedRecyclerViewData);

        void onShare(FeedRecyclerViewData feedRecyclerViewData);
    }

    public abstract T getItem();

    public abstract void setLiked(boolean liked);

    /**
     * The ExpandableState values are fixed: current count 0, max count 5, never expanded; all
     * three are final, so subclasses cannot change them.
     */
    @Override
    public final int getCurrentCount() {
        return 0;
    }

    @Override
    public final int getMaxCount() {
        return 5;
    }

    @Override
    public final boolean isExpanded() {
        return false;
    }

    public BaseFeedItemViewModel(final ItemActionListener itemActionListener) {
        this.likeToggleListener = new ViewClickListener() {
            @Override
            public void onClick(View view) {
                // Flip the current like state locally, then report the new state
                boolean isEmptyFeed = BaseFeedItemViewModel.this.isLikedByUser();
                // The new state is written before it is reported, so the receiver sees the row
                // already changed; for a row that was liked, setLiked(false) runs and
                // onLikeToggled gets false.
                BaseFeedItemViewModel.this.setLiked(!isEmptyFeed);
                ItemActionListener actionListener = itemActionListener;
                if (actionListener != null) {
                    actionListener.onLikeToggled(BaseFeedItemViewModel.this.getItem(), !isEmptyFeed);
                }
            }
        };
        this.commentListener = new ViewClickListener() {
            @Override
            public void onClick(View view) {
                ItemActionListener actionListener = itemActionListener;
                if (actionListener != null) {
                    actionListener.onComment(BaseFeedItemViewModel.this.getItem());
                }
            }
        };
        this.openListener = new ViewClickListener() {
            @Override
            public void onClick(View view) {
                ItemActionListener actionListener = itemActionListener;
                if (actionListener != null) {
                    actionListener.onOpen(BaseFeedItemViewModel.this.getItem());
                }
            }
        };
        this.shareListener = new ViewClickListener() {
            @Override
            public void onClick(View view) {
                ItemActionListener actionListener = itemActionListener;
                if (actionListener != null) {
                    actionListener.onShare(BaseFeedItemViewModel.this.getItem());
                }
            }
        };
    }

    /**
     * Each ExpandableState getter returns one of the action listeners rather than a state value:
     * error gives open, loading gives comment, empty gives like toggle and content gives share, so
     * a binding reading these names wires those clicks.
     */
    @Override
    public final ViewClickListener getErrorState() {
        return this.openListener;
    }

    @Override
    public final ViewClickListener getLoadingState() {
        return this.commentListener;
    }

    @Override
    public final ViewClickListener getEmptyState() {
        return this.likeToggleListener;
    }

    @Override
    public final ViewClickListener getContentState() {
        return this.shareListener;
    }
}
