/*
 * Runs when the guided tour ends. It logs a tour-did-end lifecycle event with the passive tap
 * value, then calls the skip-or-finish listener. It takes no step number, so unlike the skip and
 * next events, position is left unset.
 */
package com.application.zomato.tabbed.home

import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.AnalyticsEvent2

class HomeGuidedTourShowTour4(
    private val tourConstants: TourAnalyticsConstants,
    private val skipOrFinishListener: () -> Unit
) : () -> Unit {

    override fun invoke() {
        val tourDidEnd = AnalyticsEvent2(AnalyticsEvent2.Builder().apply {
            eventName = tourConstants.tourDidEnd
            tapValue = tourConstants.passiveValue
            page = tourConstants.tourHomePage
            pageOrderKey = tourConstants.pageOrderKey
        })
        JumboLogger.sendLifecycleEvent(tourDidEnd)
        skipOrFinishListener()
    }
}
