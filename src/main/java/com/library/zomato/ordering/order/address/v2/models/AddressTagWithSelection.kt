/*
 * Pairs one tag with the shared selected-tag and enabled LiveData; id defaults to 4.
 */
package com.library.zomato.ordering.order.address.v2.models

import androidx.lifecycle.LiveData
import com.library.zomato.ordering.order.address.v2.rv.LocationData

open class AddressTagWithSelection(val addressTag: AddressTag, val selectedAddressTag: LiveData<AddressTag>, val enabled: LiveData<Boolean>, id: Int = 4)
    : LocationData(id)
