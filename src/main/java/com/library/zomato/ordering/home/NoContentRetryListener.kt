/*
 * Handles a tap on the no-content overlay. It logs a retry event tagged with the failure type of
 * the home search screen, then reloads the initial data of the fragment with the FILTERS request
 * type.
 */
package com.library.zomato.ordering.home

import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.utils.SCREEN_FAILURE_TYPE
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData

class NoContentRetryListener(val fragment: HomeListFragment) : BaseNitroOverlay.OverlayClickInterface<NitroOverlayData> {
    override fun onOverlayClick(data: NitroOverlayData?) {
        val type = SCREEN_FAILURE_TYPE.HOME_SEARCH_SCREEN_FAILURE
        JumboLogger.logEvent(
            CustomEventMetric.TrackingEvent().also {
                it.eventName = "NO_CONTENT_VIEW_RETRY_CLICKED"
                it.eventValue = type.name
            }.build(),
        )
        // The event is logged even when the fragment is detached, but the reload is skipped unless
        // the fragment is still added.
        if (fragment.isAdded) {
            fragment.viewModel.getInitialData(RequestType.FILTERS)
        }
    }
}
