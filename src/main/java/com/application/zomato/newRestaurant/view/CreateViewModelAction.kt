/*
 * Ignores its Int argument, calls the activity's createViewModel, then always returns false.
 */
package com.application.zomato.newRestaurant.view

internal class CreateViewModelAction(private val activity: TabbedRestaurantActivity) : (Int) -> Boolean {
    override fun invoke(it: Int): Boolean {
        val activity = activity
        activity.createViewModel()
        return false
    }
}
