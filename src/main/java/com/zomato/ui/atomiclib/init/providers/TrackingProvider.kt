package com.zomato.ui.atomiclib.init.providers

import android.content.Context
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.lib.utils.NudgeInfoData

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

    /**
     * Records that the nudge [nudgeInfoData] was shown, as an impression of each of its actions;
     * read from the name.
     */
    fun trackNudge(nudgeInfoData: NudgeInfoData?) {
        nudgeInfoData?.primaryButtonData?.let { trackImpression(it) }
        nudgeInfoData?.secondaryButtonData?.let { trackImpression(it) }
    }

    /** Static-style helpers that send an item's tracking through a given provider (none when null). */
    object AtomicTrackingHelper {

        /**
         * Sends [trigger] (a tap when null) for [atomicTrackingInteraction], with the extra [ip]
         * params; entries with a null key or value are left out.
         */
        @JvmStatic
        fun track(
            provider: TrackingProvider?,
            atomicTrackingInteraction: AtomicTrackingInteraction?,
            trigger: String? = null,
            ip: Map<String?, String?>? = null
        ) {
            val params = ip?.entries
                ?.filter { it.key != null && it.value != null }
                ?.associate { it.key!! to (it.value as Any) }
            provider?.trackEvent(atomicTrackingInteraction, trigger ?: TRIGGER_TAP, params)
        }

        @JvmStatic
        fun trackEvent(
            provider: TrackingProvider?,
            trackingDataProvider: AtomicTrackingInteraction?,
            trackingType: String,
            params: Map<String, Any>? = null
        ) {
            provider?.trackEvent(trackingDataProvider, trackingType, params)
        }

        @JvmStatic
        fun trackClick(
            provider: TrackingProvider?,
            trackingDataProvider: AtomicTrackingInteraction?,
            additionalParams: Map<String, Any>? = null
        ) {
            provider?.trackClick(trackingDataProvider, additionalParams)
        }

        private const val TRIGGER_TAP = "tap"
    }
}
