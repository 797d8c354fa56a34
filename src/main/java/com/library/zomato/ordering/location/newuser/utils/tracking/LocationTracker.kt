/*
 * Declares the two map-screen events a tracker must log: typing or tapping in the location text
 * field, and tapping a selector field. Both take the screen's init config, optional coordinates,
 * location and address id, and the source.
 */
package com.library.zomato.ordering.location.newuser.utils.tracking

import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.newuser.models.NewUserLocationInitConfig
import com.zomato.commons.ZLatLng

interface LocationTracker {

    fun trackLocationTextInput(
        initConfig: NewUserLocationInitConfig,
        identifier: String,
        text: String,
        isTextFieldTap: Boolean,
        lng: ZLatLng?,
        location: ZomatoLocation?,
        addressId: Int?,
        locationId: Int?,
        source: String?
    )

    fun trackSelectorTapped(
        initConfig: NewUserLocationInitConfig,
        lng: ZLatLng?,
        location: ZomatoLocation?,
        addressId: Int?,
        source: String?,
        text: String,
        isTapped: Boolean
    )
}
