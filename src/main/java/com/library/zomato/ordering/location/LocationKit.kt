package com.library.zomato.ordering.location

import android.app.Activity
import com.library.zomato.ordering.location.model.City
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.location.search.LocationSearchLauncher
import com.zomato.zdatakit.response.Place

/**
 * Entry point that screens outside the location package use; every read goes to the one
 * [LocationController] (which must be initialised first).
 */
object LocationKit {

    /** Process-wide location settings, reached through [getManager]. */
    class Config {
        /** Set once the user picks a location on the search page. */
        var locationSelectedManually: Boolean = false
    }

    val config = Config()

    fun getManager(): LocationKit = this

    fun getLocationHelper(): LocationKit = this

    fun getLocationSearchRouter(): LocationSearchLauncher = LocationController.getInstance()

    fun openLocationSearch(activity: Activity, config: LocationSearchActivityStarterConfig?) {
        LocationController.getInstance().start(activity, config)
    }

    fun hasLocationPermission(): Boolean = LocationController.hasLocationPermission()

    fun isLocationServiceEnabled(): Boolean = LocationController.isLocationEnabled()

    /** A fix can be fetched only with the permission granted and the GPS provider on. */
    fun canFetchLocation(): Boolean = LocationController.isLocationReady()

    /** Accuracy is only meaningful for a precise (fine) fix. */
    fun shouldSendLocationAccuracy(): Boolean = LocationController.isFineLocationGranted()

    fun getLocationErrorMessage(isError: Boolean): String? = LocationController.getPermissionMessage(isError)

    fun getSelectedLocation(): ZomatoLocation? = LocationController.getCurrentLocation()

    fun getZomatoLocation(): ZomatoLocation? = LocationController.getInstance().locationStore.getZomatoLocation()

    fun getAddressId(): Int = LocationController.getAddressId()

    fun getEntityId(): Int = LocationController.getEntityId()

    fun getCity(): City? = LocationController.getCity()

    fun getPlace(): Place? = LocationController.getPlace()
}
