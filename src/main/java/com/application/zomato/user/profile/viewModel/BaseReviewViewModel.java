/*
 * Backs one review row of a feed. It holds the bound item and a local like count, and its
 * listeners send taps on the header, images, review text and full-post button to one
 * ReviewItemListener. setItem replaces the item, reloads likesCount from the review and notifies
 * every bound property. setLiked then changes the review's liked flag and the local count
 * together, without a reload. Subclasses fix T to a narrower row type, as BlogItemViewModel does.
 */
package com.application.zomato.user.profile.viewModel;

import com.application.zomato.user.profile.model.FeedReviewItemRvData;
import com.application.zomato.user.profile.viewModel.interfaces.FeedHeaderListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.restaurantkit.newRestaurant.models.FeedRecyclerViewData;
import com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces.FeedHeaderProvider;
import com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces.FeedItemListener;
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;
import com.zomato.ui.atomiclib.data.interfaces.ActionClickListener;
import com.zomato.ui.atomiclib.data.interfaces.ClickListener;
import com.zomato.zdatakit.interfaces.ImageBindListener;
import com.zomato.zdatakit.interfaces.ItemCallback;
import com.zomato.zdatakit.interfaces.ReviewListener2;
import com.zomato.zdatakit.restaurantModals.Review;
import com.zomato.zdatakit.restaurantModals.ReviewTag;

public class BaseReviewViewModel<T extends FeedReviewItemRvData> extends BaseFeedItemViewModel implements FeedHeaderProvider {
    public T item;
    public int likesCount;
    public ReviewItemListener listener;
    /**
     * listener and callback start as the same object from the constructor. Both are public, so
     * either can be reassigned on its own.
     */
    public ReviewItemListener callback;

    public BaseReviewViewModel(final ReviewItemListener listener) {
        super(listener);
        this.listener = listener;
        this.callback = listener;
        itemListener = new ItemCallback() {
            @Override
            public void onItemSelected(Object item) {
                // The whole bound item is reported from the view model field, not the object
                // passed to onItemSelected; the qualified this is needed because the parameter
                // shadows the field.
                if (listener != null)
                    listener.onHeaderItemAction(BaseReviewViewModel.this.item);

            }

            @Override
            public void onPositionChanged(int index) {
                if (listener != null) {
                    listener.onHeaderTap(index);
                }
            }
        };
        // This callback and itemListener capture the constructor's listener parameter, not the
        // field, so reassigning the listener field later does not change where they report.
        imageListener = new ImageBindListener() {
            @Override
            public void bindImage(int index, RoundedImageView view) {
                if (listener != null) {
                    // Forwards the image index together with the bound item; item here is the view
                    // model field.
                    listener.onFeedItemClicked(index, item);
                }
            }
        };
    }

    public ItemCallback itemListener;

    /**
     * A tap on the review text opens the review, as a tapped tag row does.
     */
    public ClickListener reviewTextClickListener = new ClickListener() {
        @Override
        public void onClick(android.view.View v) {
            // This reads the listener field at click time, unlike the callbacks built in the
            // constructor.
            if (listener != null && item != null && item.review != null) {
                listener.onReviewSelected(item.review.getReviewId());
            }
        }
    };

    public ImageBindListener imageListener;

    /** A tap on "full post" opens the item, as openListener does. */
    public ActionClickListener onFullPostClick = new ActionClickListener() {
        @Override
        public void onClick(android.view.View v) {
            openListener.onClick(v);
        }
    };

    @Override
    public boolean isLikedByUser() {
        if (item != null && item.review != null) {
            return item.review.isLikedByBrowser();
        }
        return false;
    }

    @Override
    public int getLikesCount() {
        // Returns the local count that setItem loads and setLiked adjusts; the review's own count
        // is not read again.
        return likesCount;
    }

    @Override
    public FeedHeaderSnippet.SnippetClickListener getHeaderPrimary() {
        return listener;
    }

    @Override
    public FeedHeaderSnippet.SnippetData getHeaderSecondary() {
        return (item == null) ? null : item.feedHeaderSnippetData;
    }

    @Override
    public FeedRecyclerViewData getItem() {
        return item;
    }

    @Override
    public void setLiked(boolean liked) {
        // With no item or review the call does nothing, not even a notify. A review loaded with 4
        // likes shows 5 after setLiked(true), then 4 again after setLiked(false).
        if (item != null && item.review != null) {
            item.review.setLikedByBrowser(liked);
            if (liked) {
                likesCount++;
                notifyPropertyChanged(303);
            } else {
                likesCount--;
                notifyPropertyChanged(303);
            }
        }
    }

    @Override
    public String getImpression() {
        if (item != null && item.review != null)
            return item.review.getImpression();

        // With no item or review the impression is empty.
        return "";
    }

    @Override
    public int getCommentsCount() {
        if (item != null && item.review != null) {
            return item.review.getAllCommentsCount();
        }
        return 0;
    }

    @Override
    public void setItem(Object obj) {
        item = (T) obj;
        // A null item or null review gives a count of 0.
        likesCount = (item == null || item.review == null) ? 0 : item.review.getLikesCount();
        // notifyChange refreshes every bound property, not just the count.
        notifyChange();
    }

    /**
     * It combines the header, feed item and click interfaces, so the one object given to the
     * constructor also serves as the header's primary click listener through getHeaderPrimary.
     */
    public interface ReviewItemListener extends ItemActionListener, FeedHeaderListener, ReviewListener2, FeedItemListener, FeedHeaderSnippet.SnippetClickListener, FeedItemViewModel.ItemClickListener {
        void onReviewSelected(int reviewId);

        void onReviewTagSelected(int restaurantId, ReviewTag tag);

        void onReviewAction(Review review);
    }
}
