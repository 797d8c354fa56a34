/*
 * Connects the tag pills of one review row to the row holder's interactions object. A tag tap
 * reports the review's restaurant id and the tag, and onTagSelected reports the review id. Each
 * call checks whether the holder's interactions implement ReviewItemListener at that moment, and
 * does nothing if they do not.
 */
package com.application.zomato.user.profile.viewHolder;

import com.application.zomato.user.profile.model.FeedReviewItemRvData;
import com.application.zomato.user.profile.viewModel.BaseReviewViewModel;
import com.zomato.library.mediakit.reviews.display.listener.ReviewTagListener;
import com.zomato.zdatakit.restaurantModals.Review;
import com.zomato.zdatakit.restaurantModals.ReviewTag;

public final class ReviewInteractionListener implements ReviewTagListener {
    public final ReviewItemViewHolder holder;
    public final FeedReviewItemRvData item;

    public ReviewInteractionListener(ReviewItemViewHolder holder, FeedReviewItemRvData item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onTagClick(ReviewTag tag) {
        // The restaurant id comes from the review in the item given at construction, not from the
        // tag.
        if (holder.interactions instanceof BaseReviewViewModel.ReviewItemListener) {
            ((BaseReviewViewModel.ReviewItemListener) holder.interactions).onReviewTagSelected(item.review.getRestaurant().getId(), tag);
        }
    }

    @Override
    public void onTagSelected(Review review, String s) {
        if (holder.interactions instanceof BaseReviewViewModel.ReviewItemListener) {
            ((BaseReviewViewModel.ReviewItemListener) holder.interactions).onReviewSelected(review.getReviewId());
        }
    }
}
