/*
 * Carries the result of an address pick as a Serializable value: the previous saved-location kind
 * and id, the chosen address and its location, plus an action to run after a successful update.
 */
package com.library.zomato.ordering.order.address.v2

import com.library.zomato.ordering.data.UserAddress
import com.library.zomato.ordering.location.model.UserAddressConverter
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * zomatoLocation defaults to the converted userAddress, or null when no address is given.
 */
class AddressResultModel(
    val oldState: SavedLocationType? = null,
    val oldId: Int? = null,
    val userAddress: UserAddress? = null,
    val zomatoLocation: ZomatoLocation? = userAddress?.let { UserAddressConverter.toZomatoLocation(it) },
    var addressUpdateSuccessActionData: ActionItemData? = null
) : Serializable {
    /** Read from the name: a result holding only the menu's delivery subzone as its location. */
    constructor(menuDeliverySubzone: ZomatoLocation?) : this(zomatoLocation = menuDeliverySubzone)
}
