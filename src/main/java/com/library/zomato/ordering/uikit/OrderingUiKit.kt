package com.library.zomato.ordering.uikit

import com.zomato.ui.atomiclib.init.providers.TrackingProvider
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction

/**
 * Entry point of the ordering screens to the UI kit tracker: the tracker itself, and trackEvent
 * with separate extras for Jumbo, CleverTap and AppsFlyer.
 */
object OrderingUiKit {

    val tracker: TrackingProvider
        get() = UIKitDataTrackerProviderImpl

    /** The same tracker, under the name the cart pages use. */
    val trackingDataProvider: TrackingProvider
        get() = UIKitDataTrackerProviderImpl

    /** The same tracker, under the name the home tabs use. */
    val trackingProvider: TrackingProvider
        get() = UIKitDataTrackerProviderImpl

    fun trackEvent(
        trackingDataProvider: AtomicTrackingInteraction?,
        trackingType: String,
        params: Map<String, Any?>?,
        cleverTapParams: Map<String, Any?>?,
        appsFlyerParams: Map<String, Any?>?
    ) {
        UIKitDataTrackerProviderImpl.trackAll(
            trackingDataProvider = trackingDataProvider,
            trigger = trackingType,
            additionalParams = params,
            cleverTapParams = cleverTapParams,
            appsFlyerParams = appsFlyerParams
        )
    }
}
