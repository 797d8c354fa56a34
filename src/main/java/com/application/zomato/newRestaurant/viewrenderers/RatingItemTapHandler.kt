/*
 * On a tap on star index, tracks a tap_to_rate event, sends the index as a rating through the
 * renderer's listener and returns whether the user is logged in.
 */
package com.application.zomato.newRestaurant.viewrenderers

import com.application.zomato.app.AppNavigator

class RatingItemTapHandler(private val renderer: RestaurantRatingViewRenderer) : (Int) -> Boolean {
    override fun invoke(index: Int): Boolean {
        renderer.restaurantInteractionListener.trackRatingEvent("tap_to_rate", index, null)
        renderer.restaurantInteractionListener.onRatingSelected("res_page_star", index.toDouble(), null)
        return AppNavigator.isLoggedIn()
    }

}
