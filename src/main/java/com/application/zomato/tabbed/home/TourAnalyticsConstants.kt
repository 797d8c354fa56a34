/*
 * Groups guided-tour analytics event names and values; the companion holds a guided-tour flag read
 * from shared preferences, with false as the default.
 */
package com.application.zomato.tabbed.home

import com.zomato.commons.helpers.SharedPrefs

class TourAnalyticsConstants {

    companion object {
        const val GUIDED_TOUR = "guided_tour"

        /**
         * Read once, when the companion initialises, so later preference changes do not update it.
         */
        var guidedTourEnabled = SharedPrefs.getBoolean(GUIDED_TOUR, false)
    }

    val tourDidEnd = "tour_did_end"
    val tourSkipButtonTapped = "tour_skip_button_tapped"
    val tourBackgroundTapped = "tour_background_tapped"
    val tourNextButtonTapped = "tour_next_button_tapped"

    val passiveValue = "passive"
    val buttonTapValue = "button_tap"
    val tourHomePage = "tour_home_page"
    val pageOrderKey = "PAGE_ORDER"
}
