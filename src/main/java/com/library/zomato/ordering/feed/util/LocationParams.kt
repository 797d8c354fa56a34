/*
 * Builds a request parameter map from the current place, the city id and the locale.
 */
package com.library.zomato.ordering.feed.util

import com.library.zomato.ordering.location.LocationController
import com.zomato.commons.network.utils.NetworkUtils

object LocationParams {

    fun build(): HashMap<String, String> {
        val locationParams = HashMap<String, String>()
        // Each place field is added only when it is not null, so keys can be missing when no place
        // is set.
        LocationController.getPlace()?.placeCellId?.let { locationParams["cell_id"] = it }
        LocationController.getPlace()?.placeId?.let { locationParams["place_id"] = it }
        LocationController.getPlace()?.placeName?.let { locationParams["place_name"] = it }
        LocationController.getPlace()?.placeType?.let { locationParams["place_type"] = it }
        // city_id is always present and stored as a string.
        locationParams["city_id"] = LocationController.getCityId().toString()

        // Locale entries are added last and replace any place key with the same name.
        locationParams.putAll(NetworkUtils.getLocaleParams())
        return locationParams
    }
}
