/*
 * Pairs a required location with an optional address in one Serializable value.
 */
package com.calvizo.calvizoCommonsKit.models

import java.io.Serializable

data class LocationAndAddress(val location: LocationDetails,  val address: UserAddress?): Serializable
