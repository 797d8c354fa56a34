/*
 * Groups header items into one list entry; the list may be null.
 */
package com.library.zomato.ordering.menucart.rv.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class DeliveryMenuHeaderData(
    var deliveryMenuHeaderItems: List<DeliveryMenuHeaderItemData>? = null
) : UniversalRvData
