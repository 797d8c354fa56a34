package com.calvizo.calvizoCommonsKit.models

import java.io.Serializable

/**
 * [addressId] - Id of the address entry
 * [location] - Location details for the address
 * [label] - Address title. Ex., Home, Work, etc.
 * [addressLineFirst] - First address line
 * [addressLineSecond] - Second address line
 * [recepientName] - Receipient name attached to the address
 * [displayAddressLine] - Display address line
 */
data class UserAddress(
    var addressId: Int,
    val location: LocationDetails,
    val label: String? = "",
    val addressLineFirst: String? = null,
    val addressLineSecond: String? = null,
    val recepientName: String? = null,
    val displayAddressLine: String? = null
) : Serializable
