package com.library.zomato.ordering.order.address.v2.network

import com.library.zomato.ordering.order.address.v2.models.LocationFromLatLngResponse

/**
 * Result of a location-from-lat/lng fetch. isSuccess is false when the call failed or returned no
 * body; errorCode is then the HTTP status as text (null for transport errors) and errorMessage its
 * reason.
 */
class AddressResponseWithError(
    val locationResponse: LocationFromLatLngResponse?,
    val isSuccess: Boolean,
    val errorCode: String?,
    val errorMessage: String?
)
