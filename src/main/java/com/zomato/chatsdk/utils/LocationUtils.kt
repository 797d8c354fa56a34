/*
 * Wraps Google Play location services with one shared high-accuracy LocationRequest built at
 * object init, a settings check for it, a one-shot last-location fetch and a GPS-provider test.
 * The fetch reports through LastLocationListener on the main thread and records how long it took
 * with ChatEventTracker. A missing permission becomes onLocationUnavailable, while task failures
 * go to LastLocationFailureListener.
 */
package com.zomato.chatsdk.utils

import android.app.Activity
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.application.zomato.language.sideProfile.ClickAndResultHandler
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.TaskExecutors
import com.library.zomato.ordering.utils.ChatEventTracker
import com.zomato.chatsdk.baseClasses.BaseSessionActivity

object LocationUtils {

    /**
     * Nullable and public, so checkLocationSettings does nothing if it is set to null.
     */
    var locationRequest: LocationRequest? = null

    init {
        locationRequest = LocationRequest.create().apply {
            // Intervals are in milliseconds: updates every 1000 ms, accepted as often as every 500
            // ms.
            setInterval(1000)
            setFastestInterval(500)
            setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        }
    }

    fun checkLocationSettings(baseActivity: BaseSessionActivity) {
        locationRequest?.let {
            val builder = LocationSettingsRequest.Builder()
            builder.addLocationRequest(it)
            val client = LocationServices.getSettingsClient(baseActivity)
            val task = client.checkLocationSettings(builder.build())
            // Only failure is handled; a passing check does nothing here.
            task.addOnFailureListener(ClickAndResultHandler(baseActivity, 2))
        }
    }
    /**
     * Fetches the last known location and reports it to [listener], tracking how long the fetch took.
     */
    fun getLastLocation(activity: Activity, listener: LastLocationListener, locationService: FusedLocationProviderClient) {

        try {
            // The success branches and the failure listener all use this start time, so each
            // reports elapsed time from the same point.
            val preLocationFetchTime = System.currentTimeMillis()
            val task = locationService.lastLocation
            task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, OnSuccessListener {
                if (it == null) {
                    listener.onLocationUnavailable()
                    // Read after the listener call, so time_taken includes the listener's own run
                    // time.
                    val postLocationFetchTime = System.currentTimeMillis()
                    ChatEventTracker.TRACKER.trackNamedEvent(
                        "LAST_LOCATION_RETURNED_NULL",
                        mapOf("time_taken" to (postLocationFetchTime - preLocationFetchTime).toString())
                    )
                } else {
                    listener.onLocationReceived(it)
                    val postLocationFetchTime = System.currentTimeMillis()
                    ChatEventTracker.TRACKER.trackNamedEvent(
                        "LOCATION_LAST_LOCATION_FETCH_SUCCESS",
                        mapOf("time_taken" to (postLocationFetchTime - preLocationFetchTime).toString())
                    )
                }
            }).addOnFailureListener(LastLocationFailureListener(listener, preLocationFetchTime))

        } catch (securityException: SecurityException) {
            // Catches a SecurityException raised while requesting the location, so a missing
            // permission still reaches the listener as unavailable.
            listener.onLocationUnavailable()
            ChatEventTracker.trackEvent("LOCATION_SECURITY_EXCEPTION", securityException.message)
        }
    }

    interface LastLocationListener {
        fun onLocationUnavailable()
        fun onLocationReceived(location: Location)
    }

    fun isGpsProviderEnabled(application: Application): Boolean {

        val locManager = application.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        // Only enabled providers are listed; a missing LocationManager counts as GPS off.
        val providers = locManager?.getProviders(true) ?: return false
        for (provider in providers) {
            if (provider == LocationManager.GPS_PROVIDER) {
                return true
            }
        }
        return false
    }
}
