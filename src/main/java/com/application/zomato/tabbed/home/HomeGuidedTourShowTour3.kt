/*
 * Logs a lifecycle event when the tour advances past a step, with the step number as its position.
 * The event is named background-tapped when the advance came from a background touch and
 * next-button-tapped otherwise. It calls no listener afterwards.
 */
package com.application.zomato.tabbed.home

import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.AnalyticsEvent2
import com.zomato.ui.android.tour.models.NextTouch

class HomeGuidedTourShowTour3(
    private val tourConstants: TourAnalyticsConstants
) : (Int, NextTouch) -> Unit {
    override fun invoke(stepNumber: Int, nextTouch: NextTouch) {
        val tourNextButtonTappedEvent = AnalyticsEvent2(AnalyticsEvent2.Builder().apply {
            // Any NextTouch other than BACKGROUND is logged as a next-button tap.
            eventName = if (nextTouch == NextTouch.BACKGROUND)
                tourConstants.tourBackgroundTapped
            else
                tourConstants.tourNextButtonTapped
            tapValue = tourConstants.buttonTapValue
            position = stepNumber.toString()
            page = tourConstants.tourHomePage
            pageOrderKey = tourConstants.pageOrderKey
        })
        JumboLogger.sendLifecycleEvent(tourNextButtonTappedEvent)
    }
}
