/*
 * Holds an optional TourManager, a finish callback, and a flag shared across all instances.
 */
package com.application.zomato.tabbed.home

import com.zomato.ui.android.tour.TourManager

class HomeGoldFabTour() {
    var tourManager: TourManager? = null

    var finishListener = {}

    companion object {
        var tourShown = false
    }
}
