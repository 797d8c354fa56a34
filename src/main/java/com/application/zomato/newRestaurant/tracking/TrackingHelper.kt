/*
 * Builds and sends one AnalyticsEvent2 from optional strings that default to empty; the pageName
 * argument fills the builder's eventName, and the eventName argument fills entityId.
 */
package com.application.zomato.newRestaurant.tracking

import com.library.zomato.jumbo2.tables.AnalyticsEvent2

class TrackingHelper {

    companion object {

        fun sendJumboEvent(event_code: String?, pageName: String? = "", product: String? = "", platform: String? = "",
                       service: String? = "", eventName: String? = ""){
            var event = AnalyticsEvent2.Builder()
            event.eventCode=event_code

            event.service=service
            event.eventName=pageName

            event.platform=platform
            event.product=product
            event.entityId=eventName
            event.send()
        }

    }
}
