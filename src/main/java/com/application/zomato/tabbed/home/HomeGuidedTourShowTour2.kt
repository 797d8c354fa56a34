/*
 * Skip handler for a guided tour step. Given the step number, it logs a skip-tapped lifecycle
 * event that uses the step as its position, then runs the supplied skip-or-finish listener.
 */
package com.application.zomato.tabbed.home

import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.AnalyticsEvent2

class HomeGuidedTourShowTour2(
    private val tourConstants: TourAnalyticsConstants,
    private val skipOrFinishListener: () -> Unit
) : (Int) -> Unit {
    override fun invoke(stepNumber: Int) {
        val tourSkippedEvent = AnalyticsEvent2(AnalyticsEvent2.Builder().apply {
            eventName = tourConstants.tourSkipButtonTapped
            tapValue = tourConstants.buttonTapValue
            position = stepNumber.toString()
            page = tourConstants.tourHomePage
            pageOrderKey = tourConstants.pageOrderKey
        })
        JumboLogger.sendLifecycleEvent(tourSkippedEvent)
        // Runs only after the event has been handed to JumboLogger.
        skipOrFinishListener()
    }
}
