package com.zomato.chatsdk.activities

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult

/**
 * Subclass of [LocationCallback] for [ChatSdkShareLocationActivity].
 *
 * @param activity The activity that receives the location updates.
 */
class ShareLocationUpdateCallback(private val activity: ChatSdkShareLocationActivity) : LocationCallback() {
    /**
     * Trigger the following operations when the [FusedLocationProviderClient] returns a
     * valid [LocationResult].
     *
     * 1. Get the most recent value of the user's current location.
     * 2. Invoke [FusedLocationProviderClient.removeLocationUpdates].
     * 3. Move the camera to the user's current location if
     *    [ChatSdkShareLocationActivity.isResultPending] is set, then clear it.
     */
    override fun onLocationResult(locationResult: LocationResult) {
        // Locations are ordered oldest first, so the last is the newest; an empty result does
        // nothing.
        val currentLocation = locationResult.locations.lastOrNull()

        currentLocation?.let {
            // Updates stop after the first usable fix, making this a one-shot location request.
            activity.locationCallback?.let { callback -> activity.fusedLocationClient?.removeLocationUpdates(callback) }
            // Move the camera to the user's current location.
            if (activity.isResultPending) ChatSdkShareLocationActivity.moveCameraToLocation(activity, it)
            // Cleared so a later result cannot move the camera again.
            activity.isResultPending = false
        }
    }
}
