/*
 * Extends ZEvent with ad metadata and impression tracking, uses the event id as both dataId and
 * content, and reports view type 1024.
 */
package com.application.zomato.search.events.model

import com.application.zomato.tracking.TrackingHelper
import com.zomato.ui.android.mvvm.recyclerview.DataIdentifiable
import com.zomato.ui.atomiclib.utils.rv.data.TrackableData
import com.zomato.zdatakit.restaurantModals.KeyValue
import com.zomato.zdatakit.restaurantModals.ZEvent
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class EventData: ZEvent(), DataIdentifiable, TrackableData {

    /**
     * Only Gson fills this from ads_meta_data, because the setter is private. The repository reads
     * it to send serve tracking.
     */
    @SerializedName("ads_meta_data")
    @Expose
    var adsMetaDeta: ArrayList<KeyValue>? = null
        private set

    var isTracked: Boolean = false

    override val dataId: String
        get() = "$id"

    override fun getType(): Int {
        return 1024
    }

    val content: String
        get() = "$id"

    override fun shouldTrack(): Boolean {
        return !isTracked
    }

    /**
     * Sends only the ad metadata, with no custom metric, and marks the event so shouldTrack turns
     * false.
     */
    override fun trackImpression(position: Int) {
        TrackingHelper.trackImpression(adsMetaDeta)
        isTracked = true
    }
}
