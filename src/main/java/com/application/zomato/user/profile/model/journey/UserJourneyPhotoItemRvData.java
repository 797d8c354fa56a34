/*
 * Photo journey item built from one photo, a list of photos or a news feed entry. Every route uses
 * a restaurant-only header, and the feed type is always shown.
 */
package com.application.zomato.user.profile.model.journey;

import com.application.zomato.data.NewsFeed;
import com.application.zomato.user.profile.model.FeedPhotoItemRvData;
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;

import java.util.ArrayList;
import java.util.Collections;

public class UserJourneyPhotoItemRvData extends FeedPhotoItemRvData {

    public UserJourneyPhotoItemRvData(ZPhotoDetails photoDetails) {
        // A null photo gives an empty list rather than a list holding null. The singleton list is
        // wrapped in an ArrayList because the delegated constructor takes that type.
        this(photoDetails == null
                ? new ArrayList<ZPhotoDetails>()
                : new ArrayList<>(Collections.singletonList(photoDetails)));
    }

    public UserJourneyPhotoItemRvData(ArrayList<ZPhotoDetails> photoDetailsList) {
        super(photoDetailsList, FeedHeaderSnippet.Type.RESTAURANT_ONLY);
    }

    public UserJourneyPhotoItemRvData(NewsFeed data) {
        super(data, FeedHeaderSnippet.Type.RESTAURANT_ONLY);
    }

    @Override
    public boolean shouldShowFeedType() { return true; }
}
