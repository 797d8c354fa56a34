package com.library.zomato.ordering.location

/**
 * The device location checks the current-location row uses to pick its title, read from
 * LocationController.
 */
object LocationUtils {

    fun isLocationPermissionGranted(): Boolean = LocationController.hasLocationPermission()

    /** Precise means the fine location permission is granted (approximate-only is not). */
    fun isPreciseLocationEnabled(): Boolean = LocationController.isFineLocationGranted()

    /** Location is switched on in the device settings. */
    fun isLocationServiceEnabled(): Boolean = LocationController.isLocationEnabled()

    /** The GPS provider is enabled. */
    fun isLocationProviderEnabled(): Boolean = LocationController.isGpsProviderEnabled()
}
