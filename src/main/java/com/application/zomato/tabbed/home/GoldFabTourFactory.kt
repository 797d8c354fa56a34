/*
 * A private factory that creates a new HomeGoldFabTour on every call.
 */
package com.application.zomato.tabbed.home

private object GoldFabTourFactory : () -> HomeGoldFabTour {
    override fun invoke(): HomeGoldFabTour = HomeGoldFabTour()
}
