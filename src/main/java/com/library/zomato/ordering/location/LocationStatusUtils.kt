package com.library.zomato.ordering.location

/**
 * Describes why the device location may be unavailable, for tracking a failed location fetch.
 */
object LocationStatusUtils {

    /**
     * The first failing check, in the order the current-location row uses: permission, precise
     * permission, then location off; "enabled" when all pass.
     */
    fun getLocationStatus(): String = when {
        !LocationUtils.isLocationPermissionGranted() -> "permission_denied"
        !LocationUtils.isPreciseLocationEnabled() -> "precise_location_disabled"
        !LocationUtils.isLocationServiceEnabled() && !LocationUtils.isLocationProviderEnabled() -> "location_disabled"
        else -> "enabled"
    }
}
