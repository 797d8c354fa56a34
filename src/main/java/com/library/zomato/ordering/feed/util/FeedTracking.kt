/*
 * Adds extra key-value pairs to the serialized common payload of each tracking item, then sends
 * the items as one click event through the logger's tracking provider.
 */
package com.library.zomato.ordering.feed.util

import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData

object FeedTracking {

    /**
     * Each item's stored payload is parsed into a map and given the external entries, which
     * replace keys that are already there. For example, {var1: x, a: 1} plus {var1:
     * showRestaurant} becomes {var1: showRestaurant, a: 1}. The item objects are changed in place,
     * and items whose payload does not parse are sent unchanged. A null list sends nothing.
     */
    fun addCommonPayload(
        externalPayload: HashMap<String, String>,
        trackingData: List<TrackingData>?
    ) {
        val newList: List<TrackingData>? = trackingData?.map { data ->
            val payload: HashMap<String, String>? =
                ZomatoNetworkHelper.getStoredObject(HashMap::class.java, data.commonPayload) as HashMap<String, String>?
            if (payload != null) {
                payload.putAll(externalPayload)
                val newPayload = ZomatoNetworkHelper.serialize(payload)
                data.commonPayload = newPayload
            }
            data
        }
        if (newList != null) {
            trackEvents(newList)
        }
    }

    fun trackEvents(trackingData: List<TrackingData>) {
        // If there is no logger or tracking provider, the event is dropped without an error.
        com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackClick(
            BaseTrackingData().apply { trackingDataList = trackingData }, null
        )
    }

    fun trackShowRestaurant(trackingData: List<TrackingData>?) {
        val externalPayload: HashMap<String, String> = hashMapOf("var1" to "showRestaurant")
        addCommonPayload(externalPayload, trackingData)
    }

    /**
     * Builds a single tracking item by hand, so there is no existing payload to merge into.
     */
    fun trackDismiss() {
        val trackingData = TrackingData(
            "jevent",
            ZomatoNetworkHelper.serialize(hashMapOf("var1" to "dismiss")),
            TrackingData.EventNames(ZomatoNetworkHelper.serialize(hashMapOf("ename" to "FeedWelcomeAction")))
        )
        trackEvents(listOf(trackingData))
    }

}
