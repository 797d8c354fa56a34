/*
 * Serializable action payload that implements CrystalActionData and AtomicTrackingInteraction; it
 * holds several tracking-data lists, all null by default, with only trackingDataList tied to the
 * JSON key tracking_data.
 */
package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.atomiclib.uitracking.TrackingData
import java.io.Serializable

data class ExploreCrystalOffers(
    @SerializedName("tracking_data") @Expose override val trackingDataList: List<TrackingData>? = null,
    override val appsEventMetaDataList: List<TrackingData>? = null,
    override val appsFlyerTrackingDataList: List<TrackingData>? = null,
    override val cleverTapTrackingDataList: List<TrackingData>? = null,
    override val firestoreTrackingList: List<TrackingData>? = null,
    override var isTracked: Boolean = false
) : Serializable, CrystalActionData, AtomicTrackingInteraction {
    /**
     * Both overrides return false, so neither impression nor click tracking is turned off for this
     * payload.
     */
    override fun disableImpressionTracking(): Boolean = false
    override fun disableClickTracking(): Boolean = false
}
