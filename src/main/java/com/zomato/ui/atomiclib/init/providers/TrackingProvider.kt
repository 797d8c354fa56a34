package com.zomato.ui.atomiclib.init.providers

import android.content.Context
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.atomiclib.uitracking.TrackingData

/**
 * Sends the tracking data that UI items carry (AtomicTrackingInteraction) to the host app's
 * trackers.
 */
interface TrackingProvider {

    fun trackEvent(
        trackingDataProvider: AtomicTrackingInteraction?,
        trackingType: String,
        params: Map<String, Any>? = null
    )

    fun trackImpression(
        trackingDataProvider: AtomicTrackingInteraction?,
        additionalParams: Map<String, Any>? = null,
        additionCleverTapParams: Map<String, Any>? = null,
        additionalAppsFlyerParams: Map<String, Any>? = null
    )

    fun trackClick(
        trackingDataProvider: AtomicTrackingInteraction?,
        additionalParams: Map<String, Any>? = null,
        additionCleverTapParams: Map<String, Any>? = null,
        additionalAppsFlyerParams: Map<String, Any>? = null
    )

    fun trackServed(trackingDataList: List<TrackingData>?)

    fun trackTrigger(
        trackingDataProvider: AtomicTrackingInteraction,
        trigger: String,
        additionalParams: Map<String, String>,
        additionCleverTapParams: Map<String, String>,
        additionalAppsFlyerParams: Map<String, String>
    )

    fun isNetworkConnected(context: Context?): Boolean?
}
