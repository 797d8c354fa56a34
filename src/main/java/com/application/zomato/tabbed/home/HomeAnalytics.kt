/*
 * Sends home-screen analytics. trackEvent builds a CustomEventMetric tracking event from its text
 * fields and hands it to JumboLogger, and the other methods fill in those fields for particular
 * events. trackHomePageLoaded also ends the cold-start and warm-start performance traces and logs
 * a UI event. For the gold and order tabs it also registers an analytics event through
 * AppInitializer. The object's mutable fields are shared by the whole process, and
 * wasLocationCacheHit is read here but not written.
 */
package com.application.zomato.tabbed.home

import com.application.zomato.app.AppInitializer
import com.application.zomato.app.ZomatoApp
import com.application.zomato.helpers.UserPrefsHelper
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.location.LocationSession
import com.zomato.android.zcommons.baseClasses.UI_EVENT_TYPE
import com.zomato.android.zcommons.baseClasses.UI_TYPE
import com.zomato.commons.common.AnalyticEvent
import com.zomato.commons.helpers.orEmpty
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.perftrack.PerfTraceManager
import com.zomato.ui.lib.data.tab.PageTypeEnum
import java.util.UUID

object HomeAnalytics {

    var lastOrderId = "0"
    var counter = 0

    /**
     * Read by trackHomePageLoaded as the was_location_cache_hit trace attribute.
     */
    var wasLocationCacheHit = false

    /**
     * A random UUID made once, when the object is first used; trackEvent's sessionId parameter
     * shadows it, so events do not carry it automatically.
     */
    var sessionId: String = UUID.randomUUID().toString()

    fun trackEvent(
        eventName: String,
        category: String? = "",
        action: String? = "",
        label: String? = "",
        value: String? = "",
        extra: String? = "",
        sessionId: String? = ""
    ) {
        CustomEventMetric.TrackingEvent().also { tt ->
            tt.eventName = eventName
            tt.category = category
            tt.action = action
            tt.label = label
            tt.value = value
            tt.extra = extra
            // Dimension 15 carries the sessionId argument, which is an empty string when the
            // caller passes none.
            tt.setDimension(15, sessionId)
            JumboLogger.logEventWithUrl(tt.build(), "")
        }
    }

    fun trackHomePageLoaded(tab: String) {
        // The current place's cell id is passed as the session id, or an empty string when there
        // is no place.
        trackEvent(
            eventName = "HomePageLoaded",
            category = tab,
            sessionId = LocationController.getPlace()?.placeCellId ?: ""
        )

        val traceAttributes = hashMapOf(
            "tab" to tab,
            "was_location_cache_hit" to wasLocationCacheHit.toString()
        )

        // Both start traces are stopped with the same attributes, for example tab "home" with
        // was_location_cache_hit "false".
        PerfTraceManager.stopTrace(traceName = "app_cold_start", attributesMap = traceAttributes)
        PerfTraceManager.stopTrace(traceName = "app_warm_start", attributesMap = traceAttributes)
        CrashReporter.logUiEvent(eventType = UI_EVENT_TYPE.LOADED, clazz = UI_TYPE.FRAGMENT, message = tab)
        // The gold and order tabs each add an event flagged for AppsFlyer that carries the user id
        // and city id; the order event is also flagged for Firebase.
        if (tab == PageTypeEnum.PAGE_GOLD.pageType) {
            val builder = AnalyticEvent.Builder()
            builder.appsflyer = true
            builder.eventName = "GoldSearchPageViewed"
            builder.eventData = hashMapOf<String, Any>("UserID" to UserPrefsHelper.getUid(), "CityID" to ZomatoApp.instance.cityId)
            AppInitializer.registerCallback(AnalyticEvent(builder))
        }
        if (tab == PageTypeEnum.PAGE_ORDER.pageType) {
            val builder = AnalyticEvent.Builder()
            builder.appsflyer = true
            builder.firebase = true
            builder.eventName = "O2HomeViewed"
            builder.eventData = hashMapOf<String, Any>("UserID" to UserPrefsHelper.getUid(), "CityID" to ZomatoApp.instance.cityId)
            AppInitializer.registerCallback(AnalyticEvent(builder))
        }
    }

    fun trackOrderStatusFailure(statusCode: Long, orderId: String, type: String?, apiCallId: String?) {
        // The positional arguments map to category = orderId, action = statusCode as text, label =
        // type and value = apiCallId.
        trackEvent("OrderStatusAppFailure", orderId, statusCode.toString(), type, apiCallId)
    }

    fun trackEmptyHomeList(tab: String?, placeCellId: String?) {
        // A null placeCellId becomes an empty action string.
        trackEvent(eventName = "V14HomePageEmptyList", category = tab, action = placeCellId.orEmpty(), label = LocationSession.getSessionId())
    }
}
