/*
 * A no-argument callback that, when invoked, sends a "tap" tracking event for the given tracking
 * data, with var5 set to the navigator's tracking value as a string. Nothing is sent when no
 * tracking data was given.
 */
package com.application.zomato.pro.common

import com.application.zomato.app.AppNavigator
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.zomato.ui.atomiclib.init.providers.TrackingProvider
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction

class TrackBottomContainerButton1Tap(private val trackingDataProvider: AtomicTrackingInteraction?) :
    () -> Unit {

    override fun invoke() {
        val trackingData = trackingDataProvider ?: return

        UIKitDataTrackerProviderImpl.trackEvent(trackingData, "tap", mapOf( "var5" to AppNavigator.getTrackingValue().toString() ))
    }
}
