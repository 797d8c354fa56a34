/*
 * Declares the network operations for resolving a coordinate into a location, loading one saved
 * address by id, and saving a chosen location. None of them returns a value: each reports back
 * later through a callback supplied by the caller, so callers must act on the result inside that
 * callback.
 */
package com.library.zomato.ordering.order.address.v2.network

import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.order.address.v2.repo.LocationResponseCallback
import com.library.zomato.ordering.order.address.v2.repo.LocationResultCallback
import com.zomato.commons.ZLatLng
import com.zomato.commons.network.ResponseCallback

interface LocationNetworkService {
    /**
     * Most parameters carry defaults, so a caller passes latLng, callback and only the fields its
     * flow needs. Both results and errors arrive as an AddressResponseWithError.
     */
    fun fetchLocation(
        latLng: ZLatLng,
        resId: Int = 0,
        isManualAutoDetect: Boolean = false,
        forceAutoDetect: Boolean = true,
        horizontalAccuracy: Int = -1,
        timestamp: String? = null,
        shouldCheckForAddress: Boolean = false,
        addressId: Int = 0,
        isAddressFlow: Boolean = false,
        forceEntityTitle: String? = null,
        forceEntitySubtitle: String? = null,
        forceEntityName: String? = null,
        locationType: String? = null,
        entityType: String? = null,
        source: String? = null,
        isMapMoved: Boolean? = null,
        postbackParams: String? = null,
        pageType: String? = null,
        templatedAddress: String? = null,
        initialMapPinLatitude: Double? = null,
        initialMapPinLongitude: Double? = null,
        action: String? = null,
        isNuAddressScreen: Boolean? = false,
        callback: ResponseCallback<in AddressResponseWithError>
    )

    fun fetchUserAddress(addressId: Int, locationResponseCallback: LocationResponseCallback)
    fun saveLocation(
        latLng: ZLatLng,
        location: ZomatoLocation,
        locationId: String?,
        addressId: String?,
        alias: String?,
        locationResultCallback: LocationResultCallback
    )
}
