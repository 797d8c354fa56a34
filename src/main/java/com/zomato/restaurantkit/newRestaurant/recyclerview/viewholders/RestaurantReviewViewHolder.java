/*
 * Binding view holder for a restaurant review row, pairing RestaurantReviewData with a
 * RestaurantReviewViewModel. It takes a prebuilt binding and view model and only forwards them to
 * BindingViewHolder.
 */
package com.zomato.restaurantkit.newRestaurant.recyclerview.viewholders;

import androidx.databinding.ViewDataBinding;

import com.zomato.restaurantkit.newRestaurant.models.RestaurantReviewData;
import com.zomato.restaurantkit.newRestaurant.viewmodel.RestaurantReviewViewModel;
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder;

public final class RestaurantReviewViewHolder extends BindingViewHolder<RestaurantReviewData, RestaurantReviewViewModel> {
    public RestaurantReviewViewHolder(ViewDataBinding viewDataBinding, RestaurantReviewViewModel restaurantReviewViewModel) {
        super(viewDataBinding, restaurantReviewViewModel);
    }
}
