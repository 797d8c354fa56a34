package com.application.zomato.user.profile.model;

import com.application.zomato.data.NewsFeed;
import com.zomato.commons.helpers.ListUtils;
import com.zomato.restaurantkit.newRestaurant.models.FeedHeaderItemRvData;
import com.zomato.restaurantkit.newRestaurant.models.FeedRecyclerViewData;
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;
import com.zomato.ui.android.snippets.feed.FeedType;
import com.zomato.zdatakit.userModals.UserCompact;
import com.zomato.zdatakit.userModals.UserRating;

/**
 * A rating row of a feed: the user's rating of a restaurant and when it was given. The snippet
 * asking for a review or photos shows only on the browsing user's own ratings.
 */
public class FeedRatingItemRvData extends FeedHeaderItemRvData {

    public UserRating userRating;
    public String friendlyTime;
    public boolean showAddReviewPhotoSnippet;
    private final String id;

    public FeedRatingItemRvData(NewsFeed feed, int browserId, FeedHeaderSnippet.Type headerType) {
        super(feed.getRestaurant(), feed.getUser(), headerType);
        this.userRating = ListUtils.isNullOrEmpty(feed.getObjects()) ? null : feed.getObjects().get(0).getRating();
        this.friendlyTime = feed.getFriendlyTime();
        UserCompact user = feed.getUser();
        this.showAddReviewPhotoSnippet = user != null && user.getId() == browserId;
        this.id = feed.getId();
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public int resolveAndGetViewType(FeedType feedType, FeedHeaderSnippet.Type headerType) {
        return FeedRecyclerViewData.TYPE_RATING;
    }

    /**
     * A plain rating has no feed type label of its own (FeedType has none); the bound label is
     * cleared. Been-here rows override this.
     */
    @Override
    public FeedType getFeedType() {
        return null;
    }
}
