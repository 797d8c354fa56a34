/*
 * Clears the shared shown flag, calls removeViewFromActivity, runs finishListener, then nulls
 * tourManager, in that order.
 */
package com.application.zomato.tabbed.home

class HomeGoldFabTourInitialize1(private val tour: HomeGoldFabTour) : () -> Unit {
    override fun invoke() {
        HomeGoldFabTour.tourShown = false
        tour.tourManager?.removeViewFromActivity()
        tour.finishListener()
        tour.tourManager = null
    }
}
