package com.application.zomato.user.profile.model;

import com.application.zomato.data.NewsFeed;
import com.zomato.commons.helpers.ListUtils;
import com.zomato.restaurantkit.newRestaurant.models.FeedHeaderItemRvData;
import com.zomato.restaurantkit.newRestaurant.models.FeedRecyclerViewData;
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;
import com.zomato.ui.android.snippets.feed.FeedType;
import com.zomato.zdatakit.restaurantModals.Review;

/**
 * A review row of a feed: the review, with a header for its restaurant and writer.
 */
public class FeedReviewItemRvData extends FeedHeaderItemRvData {

    public Review review;
    private final String id;

    public FeedReviewItemRvData(Review review, FeedHeaderSnippet.Type headerType) {
        super(review == null ? null : review.getRestaurant(), review == null ? null : review.getUser(), headerType);
        this.review = review;
        this.id = review == null ? null : review.getId();
    }

    /**
     * The review is the feed's first object; the header takes the feed's restaurant and user.
     */
    public FeedReviewItemRvData(NewsFeed feed, FeedHeaderSnippet.Type headerType) {
        super(feed.getRestaurant(), feed.getUser(), headerType);
        this.review = ListUtils.isNullOrEmpty(feed.getObjects()) ? null : feed.getObjects().get(0).getReview();
        this.id = feed.getId();
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public int resolveAndGetViewType(FeedType feedType, FeedHeaderSnippet.Type headerType) {
        return FeedRecyclerViewData.TYPE_REVIEW;
    }

    @Override
    public FeedType getFeedType() {
        return FeedType.REVIEW;
    }
}
