/*
 * Models a scheduling-time API reply, a message, a status, the response payload and tracking
 * lists, that also serves as a tracking source through AtomicTrackingInteraction.
 */
package com.library.zomato.ordering.orderscheduling.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.atomiclib.uitracking.TrackingData
import java.io.Serializable

data class SchedulingTimeResponseData(@Expose @SerializedName("message") val message: String? = null,
                                      @Expose @SerializedName("status") val status: String? = null,
                                      @Expose @SerializedName("response") val responseData: ResponseData? = null,
                                      @Expose @SerializedName("tracking_data") override val trackingDataList: List<TrackingData>? = null,
                                      override val cleverTapTrackingDataList: List<TrackingData>? = null,
                                      override val appsFlyerTrackingDataList: List<TrackingData>? = null,
                                      override val appsEventMetaDataList: List<TrackingData>? = null,
                                      override var isTracked: Boolean = false,
                                      override val firestoreTrackingList: List<TrackingData>? = null) : Serializable, AtomicTrackingInteraction {
    /**
     * Returns a constant false, so impression tracking is never switched off for this reply.
     */
    override fun disableImpressionTracking(): Boolean {
        return false
    }

    /**
     * Likewise a constant false, so click tracking stays on.
     */
    override fun disableClickTracking(): Boolean {
        return false
    }
}
