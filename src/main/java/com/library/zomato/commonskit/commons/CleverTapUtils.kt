/*
 * Sends analytics events, push tokens and the device location to a shared CleverTap client that
 * callers must assign to cleverTapAPI first; while it is null, pushes and location updates are
 * skipped. sendEvent stamps fixed device and app properties onto each event before pushing it, and
 * updateLocation scans the enabled location providers for the most accurate last known fix.
 */
package com.library.zomato.commonskit.commons

import android.location.Location
import android.location.LocationManager
import android.os.Build
import com.clevertap.android.sdk.CleverTapAPI
import com.google.android.play.core.assetpacks.h1
import com.zomato.commons.helpers.ResourceHelper

object CleverTapUtils {
    @JvmField
    var cleverTapAPI: CleverTapAPI? = null

    /**
     * Read once, when the object is first used, from the device's build info.
     */
    @JvmField
    val deviceModel: String? = Build.MODEL

    @JvmField
    val osVersion: String? = Build.VERSION.RELEASE

    @JvmField
    val appName: String = "Zomato App"

    @JvmField
    val osName: String = "Android"

    /**
     * Stays null until a caller sets it; until then each event carries a null AppVersion.
     */
    @JvmField
    var appVersion: String? = null

    @JvmStatic
    fun sendEvent(
        event: CleverTapEvent
    ) {
        // The properties are written into the caller's event object, so it keeps them after the
        // call, even when the push below is skipped or the check below throws.
        event.properties.put("AppVersion", appVersion)
        event.properties.put("Platform", "Mobile")
        event.properties.put("os", osName)
        event.properties.put("OSVersion", osVersion)
        event.properties.put("DeviceModel", deviceModel)
        event.properties.put("Application", appName)
        // Events may only be sent once the communicator has been set up.
        if (h1.g == null) {
            throw UninitializedPropertyAccessException("lateinit property communicator has not been initialized")
        }
        // With no client set, the event is dropped without any error.
        cleverTapAPI?.pushEvent(event.eventName, event.properties)
    }

    @JvmStatic
    fun pushFcmToken(token: String?, shouldRegister: Boolean) {
        // Does nothing when no client has been set.
        cleverTapAPI?.pushFcmRegistrationId(token, shouldRegister)
    }

    @JvmStatic
    fun updateLocation() {
        val api = cleverTapAPI ?: return
        // Picks the most accurate last known location among the enabled providers.
        var location: Location? = null
        try {
            val systemService = ResourceHelper.context?.getSystemService("location") as LocationManager?
            if (systemService != null) {
                var bestLocation: Location? = null
                var lastKnownLocation: Location? = null
                for (provider in systemService.getProviders(true)) {
                    try {
                        lastKnownLocation = systemService.getLastKnownLocation(provider)
                    } catch (e: SecurityException) {
                        // No permission for this provider: the previous candidate is kept.
                    }
                    // A smaller accuracy value means a smaller error radius, so a fix replaces the
                    // best one only when strictly smaller: with 20 m then 15 m, 15 m wins, and a
                    // tie keeps the earlier provider.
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
        }
        // Any failure above, a missing service, or no provider with a fix leaves location null,
        // and the client is left untouched.
        if (location == null) {
            return
        }
        // CleverTap stores the location and queues its (throttled) location ping itself.
        api.location = location
    }
}
