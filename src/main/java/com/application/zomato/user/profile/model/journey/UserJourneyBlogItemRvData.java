/*
 * Review-based journey item for blog posts. It reuses the review item's construction from either a
 * news feed entry or a review. It reports the review feed type, but it fixes its own view type
 * instead of resolving one.
 */
package com.application.zomato.user.profile.model.journey;

import com.application.zomato.data.NewsFeed;
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;
import com.zomato.ui.android.snippets.feed.FeedType;
import com.zomato.zdatakit.restaurantModals.Review;

public class UserJourneyBlogItemRvData extends UserJourneyReviewItemRvData {

    public UserJourneyBlogItemRvData(NewsFeed data) {
        super(data);
    }

    public UserJourneyBlogItemRvData(Review review) {
        super(review);
    }

    @Override
    public int resolveAndGetViewType(FeedType feedType, FeedHeaderSnippet.Type headerSnippetType) {
        // Both arguments are ignored. UserProfileAdapter treats 4 as the blog type and inflates
        // the blog layout with a BlogItemViewHolder for it.
        return 4;
    }

    @Override
    public FeedType getFeedType() {
        return FeedType.REVIEW;
    }

    @Override
    public boolean shouldShowFeedType() { return true; }
}
