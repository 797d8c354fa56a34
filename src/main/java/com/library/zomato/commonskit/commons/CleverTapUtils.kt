package com.library.zomato.commonskit.commons

import android.location.Location
import android.location.LocationManager
import android.os.Build
import com.clevertap.android.sdk.CleverTapAPI
import com.clevertap.android.sdk.a0
import com.clevertap.android.sdk.m0
import com.clevertap.android.sdk.n0
import com.clevertap.android.sdk.pushnotification.PushConstants
import com.google.android.play.core.assetpacks.h1
import org.json.JSONObject

object CleverTapUtils {
    @JvmField
    var cleverTapAPI: CleverTapAPI? = null

    @JvmField
    val deviceModel: String? = Build.MODEL

    @JvmField
    val osVersion: String? = Build.VERSION.RELEASE

    @JvmField
    val appName: String = "Zomato App"

    @JvmField
    val osName: String = "Android"

    @JvmField
    var appVersion: String? = null

    @JvmStatic
    fun sendEvent(
        event: CleverTapEvent
    ) {
        // Shared device and app fields are written into the caller's event properties, replacing
        // any same-named keys, before the check below runs.
        event.eventProperties.put("AppVersion", appVersion)
        event.eventProperties.put("Platform", "Mobile")
        event.eventProperties.put("os", osName)
        event.eventProperties.put("OSVersion", osVersion)
        event.eventProperties.put("DeviceModel", deviceModel)
        event.eventProperties.put("Application", appName)
        // Events may only be sent once the communicator has been set up.
        if (h1.g == null) {
            // The shared fields stay on the event even when this throws.
            throw UninitializedPropertyAccessException("lateinit property communicator has not been initialized")
        }
        // With no CleverTap instance set, the event is silently dropped.
        cleverTapAPI?.l(event.eventName, event.eventProperties)
    }

    @JvmStatic
    fun pushFcmToken(token: String?, shouldRegister: Boolean) {
        // Does nothing until cleverTapAPI is set.
        cleverTapAPI?.let { it.b.m.i(PushConstants.PushType.FCM, token, shouldRegister) }
    }

    @JvmStatic
    fun updateLocation() {
        val api = cleverTapAPI ?: return
        val coreLocationManager: m0 = api.b.a
        // Picks the most accurate last known location among the enabled providers.
        var location: Location? = null
        try {
            val systemService = coreLocationManager.e.getSystemService("location") as LocationManager?
            if (systemService == null) {
                n0.a()
            } else {
                var bestLocation: Location? = null
                var lastKnownLocation: Location? = null
                for (provider in systemService.getProviders(true)) {
                    try {
                        lastKnownLocation = systemService.getLastKnownLocation(provider)
                    } catch (e: SecurityException) {
                        n0.g()
                    }
                    // A lower accuracy value is a tighter radius, so it wins. On a tie, the
                    // provider seen first is kept.
                    if (lastKnownLocation == null ||
                        bestLocation != null && !(lastKnownLocation.accuracy < bestLocation.accuracy)
                    ) {
                        continue
                    }
                    bestLocation = lastKnownLocation
                }
                location = bestLocation
            }
        } catch (t: Throwable) {
            // Any failure leaves location null, so nothing below is updated.
            n0.g()
        }
        if (location == null) {
            return
        }
        coreLocationManager.f.n = location
        n0.i("Location updated (${location.latitude}, ${location.longitude})")
        // At most one location ping is queued every 10 seconds.
        if (coreLocationManager.f.k || a0.w) {
            // Time is in whole seconds, and the gap check is strict. After a ping at 1000, the
            // next one may be queued at 1011.
            val now = (System.currentTimeMillis() / 1000L).toInt()
            val isForGeofence = coreLocationManager.f.k
            // Geofence pings and plain pings keep separate timestamps, so each is throttled on its
            // own.
            if (isForGeofence && now > coreLocationManager.b + 10) {
                coreLocationManager.c.d(coreLocationManager.e, JSONObject(), 2)
                coreLocationManager.b = now
                n0.i("Queuing location ping event for geofence location (${location.latitude}, ${location.longitude})")
            } else if (!isForGeofence && now > coreLocationManager.a + 10) {
                coreLocationManager.c.d(coreLocationManager.e, JSONObject(), 2)
                coreLocationManager.a = now
                n0.i("Queuing location ping event for location (${location.latitude}, ${location.longitude})")
            }
        }
    }
}
