/*
 * Single callback contract for the restaurant page. It merges the restaurant action, ads, magic
 * cell, generic post, recommendation, refresh, full-screen video and item filter listeners, and
 * adds its own methods for action items, bookings, section headers, tabs and ratings, so that one
 * implementer can receive the page's view callbacks.
 */
package com.application.zomato.newRestaurant.listeners;

import com.application.zomato.newRestaurant.models.models_v14.rendererdata.RestaurantSectionHeaderRendererData;
import com.application.zomato.newRestaurant.viewmodel.AdsRecyclerViewModel;
import com.application.zomato.newRestaurant.viewmodel.RefreshListener;
import com.application.zomato.newRestaurant.viewmodel.ResEditorialReviewVideoViewModel;
import com.application.zomato.newRestaurant.viewmodel.UserRecommendationViewModel;
import com.application.zomato.user.profile.viewModel.GenericPostViewModel;
import com.application.zomato.views.customViews.nitro.MagicCellViewHolder;
import com.zomato.android.book.models.BookingDetails;
import com.zomato.restaurantkit.newRestaurant.listeners.RestaurantActions;
import com.zomato.restaurantkit.newRestaurant.recyclerview.adapters.ItemFilterListener;
import com.zomato.ui.atomiclib.data.action.ActionItemData;

public interface RestaurantInteractionListener extends RestaurantActions, AdsRecyclerViewModel.AdsDataListener, MagicCellViewHolder.OnMagicCellClickListener, GenericPostViewModel.GenericPostCallbacks, UserRecommendationViewModel.ActionListener, RefreshListener, ResEditorialReviewVideoViewModel.FullScreenListener, ItemFilterListener {
    /**
     * Handles an action item attached to a tapped element; what the action does is left to the
     * implementer.
     */
    void onActionItemClick(ActionItemData actionItemData);

    void onBookingClick(BookingDetails bookingDetails);

    /**
     * Receives the header data once that section header has been rendered.
     */
    void onSectionHeaderRendered(RestaurantSectionHeaderRendererData restaurantSectionHeaderRendererData);

    /**
     * Receives the index of the tab that was selected.
     */
    void onTabSelected(int i);

    /**
     * Sends a rating tap event: its name, the tapped star and the source.
     */
    void trackRatingEvent(String eventName, int rating, String source);

    /**
     * The rating row's star value changed (0 when the user resets it).
     */
    void onRatingChanged(int rating);
}
