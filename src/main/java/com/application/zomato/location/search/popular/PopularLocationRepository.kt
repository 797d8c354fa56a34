/*
 * Supplies the user's saved locations, optionally from a SharedPrefs cache first and then from the
 * network. When cacheOnly is true, loadPopularLocations parses the cached JSON list, sorts it by
 * distance and delivers it. The network fetch then runs in every case, and UserLocationsCallback
 * writes a fresh non-empty reply back under the same cache key. loadLocationsPage passes pageNo to
 * locationApi.removeUserLocation and reports the StatusMessage through PopularLocationsCallback.
 */
package com.application.zomato.location.search.popular

import com.application.zomato.location.search.ConsumerLocationSearchRepo
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.order.address.v2.network.LocationRetrofitApi
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.network.utils.NetworkUtils

class PopularLocationRepository : PopularLocationSource {

    /**
     * One Retrofit service per repository instance, shared by both loads.
     */
    private val locationApi = ZomatoNetworkHelper.createService(LocationRetrofitApi::class.java)

    override fun loadPopularLocations(callback: ConsumerLocationSearchRepo.SavedLocationsCallback, cacheOnly: Boolean) {
        val isLocationReady = LocationController.LocationHelper.isLocationReady()

        // Cached locations, sorted by distance, are delivered before the network refresh
        if (cacheOnly) {
            // Unparseable JSON, an empty list and a missing key all become null, and the run block
            // then deletes the key so a bad entry is not parsed again; cached entries also get a
            // blank distanceText before sorting.
            val cachedLocations = SharedPrefs.getString("CACHED_USER_LOCATIONS", null)?.let {
                try {
                    ZomatoNetworkHelper.getGson2().fromJson(it, ZomatoLocationListTypeToken().type) as List<ZomatoLocation>
                } catch (e: Exception) {
                    null
                }
            }?.takeIf {
                it.isNotEmpty()
            }?.also { locations ->
                locations.forEach { it.distanceText = "" }
            }?.sortedWith(DistanceComparator<ZomatoLocation>(this)) ?: run {
                SharedPrefs.remove("CACHED_USER_LOCATIONS")
                null
            }
            if (!cachedLocations.isNullOrEmpty()) {
                callback.onSuccess(cachedLocations)
            }
        }

        // If the location is not ready, latitude, longitude and accuracy are all sent as null.
        val latitude = if (isLocationReady) {
            LocationController.LocationHelper.getInstance().locationStore.latitude
        } else {
            null
        }

        val longitude = if (isLocationReady) {
            LocationController.LocationHelper.getInstance().locationStore.longitude
        } else {
            null
        }

        val accuracy = if (isLocationReady) {
            // accuracyPreference is cut down to an Int for the request.
            LocationController.LocationHelper.getInstance().accuracyPreference.toInt()


        } else {
            null
        }
        // This runs even after a cache hit, so the caller can receive onSuccess twice: first the
        // cached list sorted by distance, then the server's list in its own order.
        locationApi.fetchUserLocations(latitude, longitude, accuracy, NetworkUtils.getLocaleParams()).enqueue(UserLocationsCallback(this, callback))
    }

    override fun loadLocationsPage(pageNo: Int, callback: ConsumerLocationSearchRepo.StatusMessageCallback) {
        locationApi.removeUserLocation(NetworkUtils.getLocaleParams(), pageNo).enqueue(PopularLocationsCallback(callback))
    }

}
