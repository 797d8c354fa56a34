/*
 * Forwards a home-data request to the HomeDataService, splitting the requested ZLatLng into
 * latitude and longitude and passing the callback and other arguments straight through.
 */
package com.application.zomato.tabbed.home

import com.library.zomato.ordering.location.LocationController
import com.zomato.commons.ZLatLng

/**
 * The device's current location is read from LocationController at call time and sent alongside
 * the requested latLng.
 */
class HomeDataRequester(val dataFetcher: HomeDataService) {
    fun fetchHomeData(
        latLng: ZLatLng,
        useLastSearchedLocationId: Int?,
        cityName: String?,
        distance: Float?,
        midPointDistance: Double?,
        coldStart: Long,
        responseCallbackForLatLng: HomeDataCallback,
        locationSource: String?,
        location: ZLatLng?) {

        // The arguments are reordered on the way: midPointDistance is passed ahead of distance,
        // and a fixed false goes between the device location and useLastSearchedLocationId.
        dataFetcher.requestLocationUpdate(
            latLng.latitude,
            latLng.longitude,
            ZLatLng(
                LocationController.getLatitude(),
                LocationController.getLongitude()),
            false,
            useLastSearchedLocationId,
            cityName,
            midPointDistance,
            distance,
            responseCallbackForLatLng,
            locationSource,
            coldStart,
            location)
    }
}
