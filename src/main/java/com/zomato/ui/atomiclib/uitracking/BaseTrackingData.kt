/*
 * Carries five tracking lists filled from the JSON keys named in @SerializedName, plus an
 * isTracked flag that has no JSON key. extractAndSaveBaseTrackingData copies these lists from
 * another AtomicTrackingInteraction. The companion factories wrap a single list in a fresh object.
 */
package com.zomato.ui.atomiclib.uitracking

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Base of server data that carries tracking. Subclasses built on the client copy the tracking of
 * the network data they wrap with [extractAndSaveBaseTrackingData].
 */
open class BaseTrackingData : AtomicTrackingInteraction, Serializable {

    @Expose
    @SerializedName("tracking_data")
    override var trackingDataList: List<TrackingData>? = null

    @Expose
    @SerializedName("clever_tap_tracking_data")
    override var cleverTapTrackingDataList: List<TrackingData>? = null

    @Expose
    @SerializedName("apps_flyer_tracking_data")
    override var appsFlyerTrackingDataList: List<TrackingData>? = null

    @Expose
    @SerializedName("app_event_meta_data")
    override var appsEventMetaDataList: List<TrackingData>? = null

    @Expose
    @SerializedName("firestore_tracking_data")
    override var firestoreTrackingList: List<TrackingData>? = null

    /**
     * This flag has no JSON key, so it starts false on every new object and is left for callers to
     * set.
     */
    override var isTracked: Boolean = false

    /**
     * Subclasses can override these two methods to turn impression or click tracking off; here
     * both stay on.
     */
    override fun disableImpressionTracking(): Boolean = false

    override fun disableClickTracking(): Boolean = false

    /**
     * Copies the list references, so both objects share the same lists. A null argument leaves
     * this object unchanged, and isTracked is never copied.
     */
    fun extractAndSaveBaseTrackingData(data: AtomicTrackingInteraction?) {
        if (data == null) return
        trackingDataList = data.trackingDataList
        cleverTapTrackingDataList = data.cleverTapTrackingDataList
        appsFlyerTrackingDataList = data.appsFlyerTrackingDataList
        appsEventMetaDataList = data.appsEventMetaDataList
        firestoreTrackingList = data.firestoreTrackingList
    }

    companion object {
        /** Wraps a bare tracking list so it can be sent through the tracking providers. */
        @JvmStatic
        fun getBaseTrackingDataObject(trackingDataList: List<TrackingData>?): BaseTrackingData =
            BaseTrackingData().also { it.trackingDataList = trackingDataList }

        /**
         * This method and sortForEventType both return what getBaseTrackingDataObject returns; the
         * list is neither filtered nor sorted.
         */
        @JvmStatic
        fun createTrackingData(trackingDataList: List<TrackingData>?): BaseTrackingData = getBaseTrackingDataObject(trackingDataList)

        @JvmStatic
        fun sortForEventType(trackingDataList: List<TrackingData>?): BaseTrackingData = getBaseTrackingDataObject(trackingDataList)
    }
}
