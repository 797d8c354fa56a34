/*
 * Review journey item built from either a review or a news feed entry. Both constructors pass a
 * restaurant-only header to the parent, and the feed type is always shown. The blog item extends
 * it to pin its own view type.
 */
package com.application.zomato.user.profile.model.journey;

import com.application.zomato.data.NewsFeed;
import com.application.zomato.user.profile.model.FeedReviewItemRvData;
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;
import com.zomato.zdatakit.restaurantModals.Review;

public class UserJourneyReviewItemRvData extends FeedReviewItemRvData {

    public UserJourneyReviewItemRvData(Review data) {
        super(data, FeedHeaderSnippet.Type.RESTAURANT_ONLY);
    }

    public UserJourneyReviewItemRvData(NewsFeed data) {
        super(data, FeedHeaderSnippet.Type.RESTAURANT_ONLY);
    }

    @Override
    public boolean shouldShowFeedType() { return true; }
}
