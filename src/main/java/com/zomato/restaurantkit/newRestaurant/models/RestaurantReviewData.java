/*
 * Wraps one Review, fixed at construction, as a restaurant page row that always reports
 * TYPE_RESTAURANT_REVIEW.
 */
package com.zomato.restaurantkit.newRestaurant.models;

import com.zomato.zdatakit.restaurantModals.Review;

/**
 * One user review row of the restaurant page.
 */
public class RestaurantReviewData extends BaseRestaurantData implements CustomRestaurantData {

    private final Review review;

    public RestaurantReviewData(Review review) {
        this.review = review;
    }

    public Review getReview() {
        return review;
    }

    @Override
    public int getType() {
        return TYPE_RESTAURANT_REVIEW;
    }
}
