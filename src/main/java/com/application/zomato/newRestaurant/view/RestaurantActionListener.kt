/*
 * Sends taps on the restaurant screen's floating buttons to RestaurantTracker as an action name
 * plus the restaurant id. The id is read through a nullable chain on each tap, so null is sent
 * when the view model or repository is missing. Directions is the only button that does more than
 * track: it also opens the map bottom sheet.
 */
package com.application.zomato.newRestaurant.view

import com.application.zomato.R
import com.application.zomato.newRestaurant.tracking.RestaurantTracker
import com.application.zomato.newRestaurant.widgets.floating.FloatingUIListener
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.zdatakit.restaurantModals.BottomSheetType

/**
 * The activity is read again on every callback, so each tap uses whatever view model it holds at
 * that moment.
 */
class RestaurantActionListener(private val activity: TabbedRestaurantActivity
    ) :FloatingUIListener {
    override fun onCallClicked() {
        RestaurantTracker.trackActions(
            activity.viewModel?.restaurantRepository?.resId?.toString(),
            "call"
        )
    }

    override fun onDirectionsClicked() {
        RestaurantTracker.trackActions(
            activity.viewModel?.restaurantRepository?.resId?.toString(),
            "direction"
        )
        // Tracking runs first, then the MAP bottom sheet opens with the map string as its title.
        activity.showBottomSheet(
            BottomSheetType.MAP,
            ResourceHelper.getString(R.string.map)
        )
    }

    /**
     * This method only records "share"; it starts no share action itself.
     */
    override fun onShareClicked() {
        RestaurantTracker.trackActions(
            activity.viewModel?.restaurantRepository?.resId?.toString(),
            "share"
        )


    }

    override fun onBookmarkClicked() {
        RestaurantTracker.trackActions(
            activity.viewModel?.restaurantRepository?.resId?.toString(),
            "bookmark"
        )
    }

    override fun onAddPhotoClicked() {
        RestaurantTracker.trackActions(
            activity.viewModel?.restaurantRepository?.resId?.toString(),
            "photo_upload"
        )
    }

    override fun onAddReviewClicked() {
        RestaurantTracker.trackActions(
            activity.viewModel?.restaurantRepository?.resId?.toString(),
            "write_review"
        )
    }

    override fun onOptionClicked() {

    }





}
