/*
 * Handles the Retry tap on the home list's no-content view. Each tap logs a custom event tagged
 * with the home search failure type, then asks the fragment's view model to fetch initial data
 * again.
 */
package com.library.zomato.ordering.home

import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.utils.SCREEN_FAILURE_TYPE
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData

/**
 * When user clicks Retry
 */
class HomeNoContentRetryListener(
    val fragment: HomeListFragment,
    val requestType: RequestType?
) : BaseNitroOverlay.OverlayClickInterface<NitroOverlayData> {
    override fun onOverlayClick(t: NitroOverlayData) {
        /**
         * No Content View Retry Button Click
         */
        val screenFailureType = SCREEN_FAILURE_TYPE.HOME_SEARCH_SCREEN_FAILURE
        val builder = CustomEventMetric.Builder()
        builder.eventName = "NO_CONTENT_VIEW_RETRY_CLICKED"
        builder.eventValue = screenFailureType.name
        JumboLogger.log(builder.build())
        // A listener built without a request type retries as a NORMAL request.
        val type = requestType ?: RequestType.NORMAL
        // The event is still logged when the fragment is detached, but no fetch starts, since the
        // view model is not touched.
        if (fragment.isAdded) {
            fragment.viewModel.getInitialData(type)
        }
    }
}
