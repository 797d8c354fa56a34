package com.application.zomato.newRestaurant.tracking

import com.library.zomato.jumbo2.tables.AnalyticsEvent2

class TrackingHelper {

    companion object {

        /**
         * Sends one AnalyticsEvent2; omitted fields are empty strings, while explicit nulls pass
         * through unchanged.
         */
        fun sendJumboEvent(event_code: String?, event_name: String? = "", product: String? = "", platform: String? = "",
                       service: String? = "", entity_id: String? = ""){
            var event = AnalyticsEvent2.Builder()
            event.eventCode=event_code

            event.service=service
            event.eventName=event_name

            event.platform=platform
            event.product=product
            event.entityId=entity_id
            event.send()
        }

    }
}
