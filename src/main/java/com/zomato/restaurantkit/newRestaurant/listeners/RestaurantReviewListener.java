package com.zomato.restaurantkit.newRestaurant.listeners;

import com.zomato.ui.atomiclib.data.action.ActionItemData;

/**
 * The write-review tap of the restaurant page: the source that asked for it, the rating it starts
 * at (Int.MIN_VALUE when none was chosen) and the button's click action, if any.
 */
public interface RestaurantReviewListener {

    void onWriteReviewClicked(String source, double rating, ActionItemData actionItemData);
}
