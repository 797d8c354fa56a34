/*
 * Backs a rating prompt row. It stores the bound item, gives the header its click listener and
 * secondary data, and reports a fixed expandable state. setItem notifies every bound property. The
 * two RatingItemListener methods are never called from this class.
 */
package com.application.zomato.user.profile.viewModel;

import com.application.zomato.user.profile.model.FeedRatingItemRvData;
import com.application.zomato.user.profile.views.customViews.AddReviewPhotoView;
import com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces.FeedHeaderProvider;
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;
import com.zomato.ui.android.viewInterface.ExpandableState;
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel;

public final class RatingItemViewModel extends RecyclerItemViewModel implements FeedHeaderProvider, ExpandableState {
    public RatingItemListener listener;

    public RatingItemViewModel(RatingItemListener listener) {
        this.listener = listener;
    }

    public FeedRatingItemRvData item;
    /**
     * PhotoEventListener needs no methods here, so an empty instance is used.
     */
    public AddReviewPhotoView.PhotoEventListener photoListener = new AddReviewPhotoView.PhotoEventListener() {
    };

    @Override
    public void setItem(Object obj) {
        item = (FeedRatingItemRvData) obj;
        notifyChange();
    }

    @Override
    public FeedHeaderSnippet.SnippetClickListener getHeaderPrimary() {
        // The listener from the constructor is the header's primary click listener.
        return listener;
    }

    @Override
    public FeedHeaderSnippet.SnippetData getHeaderSecondary() {
        return (item == null) ? null : item.feedHeaderSnippetData;
    }

    /**
     * These values are fixed whatever the item holds: never expanded, a maximum of 5 and a current
     * count of 0.
     */
    @Override
    public boolean isExpanded() {
        return false;
    }

    @Override
    public int getMaxCount() {
        return 5;
    }

    @Override
    public int getCurrentCount() {
        return 0;
    }

    public interface RatingItemListener extends FeedHeaderSnippet.SnippetClickListener {
        void onRatingSelected(FeedRatingItemRvData item);

        void onRatingDismissed(FeedRatingItemRvData item);
    }
}
