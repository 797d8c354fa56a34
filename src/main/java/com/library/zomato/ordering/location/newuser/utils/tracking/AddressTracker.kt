/*
 * Adds to LocationTracker one event for a saved address, with its coordinates, session and address
 * id.
 */
package com.library.zomato.ordering.location.newuser.utils.tracking

import com.library.zomato.ordering.data.UserAddress
import com.zomato.commons.ZLatLng

interface AddressTracker : LocationTracker {
    fun trackAddressSaved(
        sessionId: String?,
        userAddress: UserAddress,
        lng: ZLatLng?,
        addressId: Int?
    )
}
