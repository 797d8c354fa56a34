/*
 * Sends restaurant page tracking events through CustomEventMetric. sendEvent copies a name and up
 * to six text values onto a TrackingEvent and sends it, and each track method fixes an event name
 * and the order of its values. Values a caller leaves out are sent as empty strings.
 */
package com.application.zomato.newRestaurant.tracking

import com.library.zomato.jumbo2.tables.CustomEventMetric

class RestaurantTracker() {


    companion object {

        fun sendEvent(
            eventName: String?,
            param1: String?="",
            param2: String?="",
            param3: String? = "",
            param4: String? = "",
            param5: String? = "",
            param6: String? = ""
        ) {

            var event = CustomEventMetric.TrackingEvent()
            event.eventName = eventName

            event.param1 = param1
            event.param2 = param2
            event.param3 = param3
            event.param4 = param4
            event.param5 = param5
            event.param6 = param6
            event.send()
        }

        fun trackResSeeAll(resId: String, source: String?, index: String) {
            // Five values are passed, so the sixth parameter takes its empty default.
            sendEvent(
                "ResSeeAllTapped", resId, source, index, "", ""
            )
        }

        fun trackScannedMenus(resId: String, source: String?, index: String, isSelected: Boolean) {
            // isSelected goes out as the text true or false in the fourth field.
            sendEvent("ResScannedMenusTapped", resId, source, index, isSelected.toString(), "")
        }

        fun trackSimilarRestaurantImpression(
            rank: Int,
            index: Int,
            resId: Int,
            resName: String?
        ) {

            // Order sent: rank, index and resId, an empty fourth field, then resName in the fifth;
            // the sixth stays empty.
            sendEvent(
                "res_page_similar_restaurant_impression", rank.toString(), index.toString(), resId.toString(), "", resName
            )
        }

        fun trackActions(resId:String?, actionType:String?){
            sendEvent("ResActionsTapped",resId,actionType,"","","")
        }
    }
}
