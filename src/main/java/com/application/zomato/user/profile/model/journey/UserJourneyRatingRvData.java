/*
 * Rating journey item for a news feed entry at a given position. It uses a restaurant-only header
 * and always asks for its feed type to be shown.
 */
package com.application.zomato.user.profile.model.journey;

import com.application.zomato.data.NewsFeed;
import com.application.zomato.user.profile.model.FeedRatingItemRvData;
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;

public class UserJourneyRatingRvData extends FeedRatingItemRvData {
    public UserJourneyRatingRvData(NewsFeed data, int position) {
        super(data, position, FeedHeaderSnippet.Type.RESTAURANT_ONLY);
    }

    @Override
    public boolean shouldShowFeedType() { return true; }
}
