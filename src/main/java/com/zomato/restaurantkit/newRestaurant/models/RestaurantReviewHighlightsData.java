/*
 * Holds the highlights row's content, all fixed at construction: the highlight view models, the
 * user's rating and the flag for showing that rating. The getter returns the stored list itself,
 * so any later change to the list that was passed in also shows up in the row.
 */
package com.zomato.restaurantkit.newRestaurant.models;

import com.zomato.restaurantkit.newRestaurant.viewmodel.ReviewHighlightViewModel;
import com.zomato.zdatakit.userModals.UserRating;

import java.util.List;

/**
 * The review highlights row of a restaurant page: one view model per highlight, and the user's
 * own rating, shown when showUserRating is set.
 */
public class RestaurantReviewHighlightsData extends BaseRestaurantData implements CustomRestaurantData {

    private final List<ReviewHighlightViewModel> reviewHighlightViewModels;
    private final UserRating rating;
    private final boolean showUserRating;

    public RestaurantReviewHighlightsData(List<ReviewHighlightViewModel> reviewHighlightViewModels,
                                          UserRating rating, boolean showUserRating) {
        this.reviewHighlightViewModels = reviewHighlightViewModels;
        this.rating = rating;
        this.showUserRating = showUserRating;
    }

    public List<ReviewHighlightViewModel> getReviewHighlightViewModels() {
        return reviewHighlightViewModels;
    }

    public UserRating getRating() {
        return rating;
    }

    public boolean isShowUserRating() {
        return showUserRating;
    }

    @Override
    public int getType() {
        // The view type is fixed whatever the list holds, including an empty or null list.
        return TYPE_RESTAURANT_REVIEW_HIGHLIGHTS;
    }
}
