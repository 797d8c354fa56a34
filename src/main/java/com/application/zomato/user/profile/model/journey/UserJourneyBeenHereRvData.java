/*
 * Rating-based journey feed item that reports the been-here feed type and always asks for that
 * type to be shown, using a header that carries only the restaurant.
 */
package com.application.zomato.user.profile.model.journey;

import com.application.zomato.data.NewsFeed;
import com.application.zomato.user.profile.model.FeedRatingItemRvData;
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;
import com.zomato.ui.android.snippets.feed.FeedType;

public class UserJourneyBeenHereRvData extends FeedRatingItemRvData {

    public UserJourneyBeenHereRvData(NewsFeed data, int position) {
        super(data, position, FeedHeaderSnippet.Type.RESTAURANT_ONLY);
    }

    @Override
    public FeedType getFeedType() {
        return FeedType.BEEN_HERE;
    }

    @Override
    public boolean shouldShowFeedType() { return true; }
}
