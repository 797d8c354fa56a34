package com.application.zomato.pro.common

import com.application.zomato.pro.homepage.view.ProHomePageInitModel
import com.application.zomato.pro.planPage.v1.data.ProHomePageData
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.atomiclib.init.providers.TrackingProvider
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.atomiclib.utils.toQueryString
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object ProTrackingHelper {

    /**
     * Coroutine wrapper for tracking.
     * Ensures execution runs on a background thread (Dispatchers.Default) and catches exceptions.
     */
    fun execute(block: () -> Unit) {
        // Errors thrown while tracking are reported here instead of crashing the app.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            CrashReporter.logException(throwable)
        }

        // Launches a fire-and-forget task on the Default dispatcher (CPU/Background)
        GlobalScope.launch(exceptionHandler) {
            block()
        }
    }

    /**
     * Track when the plan page data fails to load.
     */
    fun trackPageLoadFailure(initModel: ProHomePageInitModel) {
        // The failure event carries the page's deeplink params as a query string.
        execute {
            val event = CustomEventMetric.trackingEvent()
            event.eventName = "ProPlanPageLoadFailed"
            event.queryParams = initModel.deeplinkParams.toQueryString()
            event.send()
        }
    }

    /**
     * Track when the plan page data loads successfully.
     */
    fun trackPageLoadSuccess(data: ProHomePageData?) {
        execute {
            // Null data sends nothing, and that check runs inside the launched task.
            val trackingData = data ?: return@execute
            UIKitDataTrackerProviderImpl.trackEvent(trackingData, "page_success")
        }
    }

    /**
     * Track when the user taps the activation button inside the sheet.
     */
    fun trackActivationSheetButtonTap(trackingDataProvider: AtomicTrackingInteraction?, code: String?) {
        execute {
            // With no tracking data, nothing is sent. A null code still goes into var6 as null.
            val trackingData = trackingDataProvider ?: return@execute
            UIKitDataTrackerProviderImpl.trackAll(trackingData, "tap", mapOf("var6" to code), null, null)
        }
    }
}
