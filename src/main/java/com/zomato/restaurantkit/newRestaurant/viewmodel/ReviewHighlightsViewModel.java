/*
 * Holds one review-highlights row for binding. setItem casts its argument to
 * RestaurantReviewHighlightsData and copies the highlight view models, user rating and show-rating
 * flag into public fields. It then calls notifyChange once, so every binding re-reads them
 * together.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel;

import com.zomato.restaurantkit.newRestaurant.listeners.RestaurantActions;
import com.zomato.restaurantkit.newRestaurant.models.RestaurantReviewHighlightsData;
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel;
import com.zomato.zdatakit.userModals.UserRating;

import java.util.List;

public final class ReviewHighlightsViewModel extends RecyclerItemViewModel {
    
    public List<ReviewHighlightViewModel> highlights;

    public UserRating rating;

    public boolean showUserRating;
    
    public RestaurantActions listener;
    
    public ReviewHighlightsViewModel(final RestaurantActions listener) {
        this.listener = listener;
    }


    @Override
    public final void setItem(final Object o) {
        // Any other argument type throws ClassCastException, and null throws on the first getter
        // call.
        final RestaurantReviewHighlightsData restaurantReviewHighlightsData = (RestaurantReviewHighlightsData)o;
        this.highlights = restaurantReviewHighlightsData.getReviewHighlightViewModels();
        this.rating = restaurantReviewHighlightsData.getRating();
        this.showUserRating = restaurantReviewHighlightsData.isShowUserRating();
        this.notifyChange();
    }
}
