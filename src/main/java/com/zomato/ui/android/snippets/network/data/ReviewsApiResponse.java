/*
 * Top-level result of ReviewService.getCategoryFilteredReviews: a compact restaurant object plus
 * the review sections under the reviews key.
 */
package com.zomato.ui.android.snippets.network.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;

import java.io.Serializable;

public class ReviewsApiResponse implements Serializable {

    @Expose
    @SerializedName("restaurant")
    private RestaurantCompact restaurantCompact;

    /**
     * Callers reach the list as response.getReviewSections().getReviewSections().
     */
    @Expose
    @SerializedName("reviews")
    public ReviewSectionsList reviewSections;

    public RestaurantCompact getRestaurantCompact() {
        return restaurantCompact;
    }

    public ReviewSectionsList getReviewSections() {
        return reviewSections;
    }
}
