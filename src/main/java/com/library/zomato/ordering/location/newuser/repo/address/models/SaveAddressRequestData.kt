/*
 * Carries the inputs for saving an address as one immutable value: address text and alias fields,
 * ids of existing or temporary addresses, coordinates held both as Double and as String, device
 * location state, and the starting map position.
 */
package com.library.zomato.ordering.location.newuser.repo.address.models

import com.library.zomato.ordering.api.AddressEndpointConfig
import com.library.zomato.ordering.location.search.LocationFlow
import com.zomato.zdatakit.response.Place

/**
 * Most fields are nullable, so callers can leave them unset, but the Boolean flags, locationFlow,
 * initialLat, initialLon and addressEndpointConfig have no default and must always be passed.
 */
data class SaveAddressRequestData(
        val address: String?,
        val instructions: String?,
        val alias: String?,
        val resId: Int?,
        val mPreOrderEventId: String?,
        val userAddressId: Int?,
        val tempAddressId: String?,
        val trackingSource: String?,
        val addressLat: Double?,
        val addressLon: Double?,
        val place: Place?,
        val changevendorAddress: Boolean,
        val locationId: String?,
        val poi: String?,
        val addressTemplate: String?,
        val lat: String?,
        val lon: String?,
        val accuracy: Float?,
        val mapMovedByUser: Boolean,
        val locationServicesOn: Boolean,
        val locationPermissionGiven: Boolean,
        val forceAddressAddition: Boolean,
        val addressInputSource: String?,
        val locationFlow: LocationFlow,
        val initialLat: Double,
        val initialLon: Double,
        val audioUrl: String?,
        val addressEndpointConfig : AddressEndpointConfig)
