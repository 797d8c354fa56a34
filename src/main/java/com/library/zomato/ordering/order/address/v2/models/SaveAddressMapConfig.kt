/*
 * Extends MapConfig by passing address, location and both flags straight to its constructor, and
 * adds mapMovedByUser, which defaults to false.
 */
package com.library.zomato.ordering.order.address.v2.models

import com.library.zomato.ordering.data.UserAddress
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.MapConfig

class SaveAddressMapConfig(
    address: UserAddress? = null,
    location: ZomatoLocation? = null,
    isFirstFlag: Boolean = false,
    isSecondFlag: Boolean = false,
    val mapMovedByUser: Boolean = false
) : MapConfig(address, location, isFirstFlag, isSecondFlag)
