/*
 * Holds a settable current address and a fallback location; getLocation returns the current
 * address's location, else the fallback.
 */
package com.calvizo.calvizoCommonsKit.utils.address

import com.calvizo.calvizoCommonsKit.models.LocationAndAddress
import com.calvizo.calvizoCommonsKit.models.LocationDetails

object LocationProvider {

    var fallbackLocation = LocationDetails(0.0, 0.0, "")
    var currentAddress: LocationAndAddress? = null

    fun getLocation(): LocationDetails {
        return currentAddress?.location ?: fallbackLocation
    }

}
