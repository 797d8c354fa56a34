/*
 * Forwards app analytics events to the Facebook App Events logger on the tracking dispatcher, so
 * callers return before anything is logged. Both public methods route each event through logEvent,
 * which copies known fb_ keys from the event data into a parameter bundle and then logs either a
 * valued event or a purchase. Exceptions from a single event are caught and reported to
 * CrashReporter, so in the bulk method one bad event does not stop the rest.
 */
package com.application.zomato.app

import android.os.Bundle
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.zomato.commons.common.AnalyticEvent
import com.zomato.commons.concurrency.AppDispatchers
import com.zomato.commons.logging.CoroutineErrorHandler
import com.zomato.commons.logging.CrashReporter
import java.math.BigDecimal
import java.util.Currency
import kotlinx.coroutines.launch

object FacebookTrackingHelper {

    /**
     * Shared by every launch below as its coroutine context element.
     */
    private val logger = CoroutineErrorHandler(null)

    fun sendEventToFacebook(appEventsLogger: AppEventsLogger, zAnalyticEvent: AnalyticEvent) {

        AppDispatchers.trackingDispatcher.launch(logger) {
            try {
                logEvent(appEventsLogger, zAnalyticEvent)
            } catch (e: Exception) {
                CrashReporter.logException(e)
            }
        }
    }

    fun sendBulkEventsToFacebook(
        appEventsLogger: AppEventsLogger,
        zAnalyticEvents: List<AnalyticEvent>) {
        AppDispatchers.trackingDispatcher.launch(logger) {
            for (zAnalyticEvent in zAnalyticEvents) {
                try {
                    logEvent(appEventsLogger, zAnalyticEvent)
                } catch (e: Exception) {
                    CrashReporter.logException(e)
                }
            }
        }
    }

    private fun logEvent(appEventsLogger: AppEventsLogger, zAnalyticEvent: AnalyticEvent) {
        val facebookParameters = Bundle()
        // Each optional key is copied only when present; values are cast to String?, so a
        // non-string value throws and the caller's catch reports it without logging the event.
        if (zAnalyticEvent.eventData.containsKey("fb_content_name")) {
            facebookParameters.putString(
                "fb_content_name",
                zAnalyticEvent.eventData["fb_content_name"] as String?
            )
        }
        if (zAnalyticEvent.eventData.containsKey("fb_currency")) {
            facebookParameters.putString(
                AppEventsConstants.EVENT_PARAM_CURRENCY,
                zAnalyticEvent.eventData["fb_currency"] as String?
            )
        }
        if (zAnalyticEvent.eventData.containsKey("fb_content_type")) {
            facebookParameters.putString(
                AppEventsConstants.EVENT_PARAM_CONTENT_TYPE,
                zAnalyticEvent.eventData["fb_content_type"] as String?
            )
        }
        if (zAnalyticEvent.eventData.containsKey("fb_content")) {
            facebookParameters.putString(
                AppEventsConstants.EVENT_PARAM_CONTENT,
                zAnalyticEvent.eventData["fb_content"] as String?
            )
        }
        // The content id is converted with toString, so numeric ids are accepted as well.
        if (zAnalyticEvent.eventData.containsKey("fb_content_id")) {
            facebookParameters.putString(
                AppEventsConstants.EVENT_PARAM_CONTENT_ID,
                zAnalyticEvent.eventData["fb_content_id"].toString()
            )
        }

        val eventName = zAnalyticEvent.eventName
        // Content-view and add-to-cart events are logged with unit_cost as their value; every
        // other event name is treated as a purchase.
        when {
            ("fb_mobile_content_view" == eventName || "fb_mobile_add_to_cart" == eventName) -> {
                // unit_cost must be present and a Double, otherwise the cast throws.
                val unitCost =
                    zAnalyticEvent.eventData["unit_cost"] as Double
                appEventsLogger.logEvent(zAnalyticEvent.eventName, unitCost, facebookParameters)
            }
            else -> {
                // grand_total may be absent and is then passed to logPurchase as null.
                val grandTotal =
                    zAnalyticEvent.eventData["grand_total"] as BigDecimal?
                val currency = zAnalyticEvent.eventData["fb_currency"] as String?
                if (currency == null || currency.isEmpty()) {
                    // An absent or empty fb_currency means no purchase is logged at all.
                    return
                }
                // getInstance expects an ISO 4217 code, for example "INR"; an unrecognised code
                // throws IllegalArgumentException, which the caller's catch reports.
                val currencyCode = Currency.getInstance(currency)
                appEventsLogger.logPurchase(grandTotal, currencyCode, facebookParameters)
            }
        }
    }
}
