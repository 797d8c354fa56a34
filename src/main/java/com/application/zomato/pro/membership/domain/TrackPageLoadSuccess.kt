/*
 * TrackPageLoadSuccess reports a page view to three trackers in turn when it is invoked. It sends
 * a UIKit page_success event with the source as var9. It then sends a CleverTap page-viewed event
 * with the backend page type, title and login state. Last, it sends an app analytics event for
 * firebase and appsflyer carrying the user id and city id.
 */
package com.application.zomato.pro.membership.domain

import com.application.zomato.app.ZomatoApp
import com.application.zomato.helpers.UserPrefsHelper
import com.library.zomato.commonskit.commons.CleverTapUtils
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.library.zomato.ordering.utils.CleverTapTracker
import com.zomato.commons.common.AnalyticEvent
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction

class TrackPageLoadSuccess(
    val trackingDataProvider: AtomicTrackingInteraction,
    val source : String,
    val backendPageType: String
) : () -> Unit{
    override fun invoke() {
        UIKitDataTrackerProviderImpl.trackEvent(trackingDataProvider, "page_success", mapOf("var9" to source))

        val event = CleverTapTracker.createEvent("Gold_Plan_Page_Viewed")
        event.addProperty(backendPageType,"Page_Source")
        event.addProperty("","Title")
        event.addProperty(ZomatoApp.getInstance().isLoggedIn(), "User_Logged_In")
        CleverTapUtils.sendEvent(event)

        // The app instance is fetched again here, and the builder reads its city id when the event
        // data is built.
        val app = ZomatoApp.getInstance()
        app.trackAnalyticsEvent(AnalyticEvent.Builder().apply {
            firebase = true
            appsflyer = true
            eventName = "GoldPlanPageViewed"
            app.let {
                eventData = hashMapOf<String, Any>(
                        "UserID" to UserPrefsHelper.getUid2(),
                        "CityID" to it.cityId
                )
            }
        }.build())
    }
}
