/*
 * Wraps a review as a journey review list item, and always turns off its feed-type label by
 * returning false from shouldShowFeedType.
 */
package com.application.zomato.user.expertDetail.model;

import com.application.zomato.user.profile.model.journey.UserJourneyReviewItemRvData;
import com.zomato.zdatakit.restaurantModals.Review;

public class ExpertReviewData extends UserJourneyReviewItemRvData {
    public ExpertReviewData(Review media) {
        super(media);
    }

    @Override
    public boolean shouldShowFeedType() {
        return false;
    }
}
