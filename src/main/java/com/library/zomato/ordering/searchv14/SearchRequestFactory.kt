/*
 * Builds the location body sent with search requests from the current location helper state,
 * reading it fresh on every call.
 */
package com.library.zomato.ordering.searchv14

import com.library.zomato.ordering.location.LocationController.LocationHelper
import com.library.zomato.ordering.searchv14.network.SearchApi

object SearchRequestFactory {
    /**
     * Numeric ids are sent as strings. Each place field and the current POI id fall back to an
     * empty string when no place or location is set, so no field is null.
     */
    @JvmStatic
    fun buildRequest() = SearchApi.SearchUrls.LocationPostBody(
        entityType = LocationHelper.getEntityType(),
        entityId = LocationHelper.getEntityId().toString(),
        placeType = LocationHelper.getPlace()?.placeType ?: "",
        placeId = LocationHelper.getPlace()?.placeId ?: "",
        placeName = LocationHelper.getPlace()?.placeName ?: "",
        cellId = LocationHelper.getPlace()?.placeCellId ?: "",
        cityId = LocationHelper.getCityId().toString(),
        addressId = LocationHelper.getAddressId().toString(),
        currentPoiId = LocationHelper.getInstance().getCurrentLocation()?.poiId?.toString() ?: ""
    )
}
