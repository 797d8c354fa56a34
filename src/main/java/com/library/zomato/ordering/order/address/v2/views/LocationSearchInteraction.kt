/*
 * Callback contract for reporting a search action with its LocationSearchViewData.
 */
package com.library.zomato.ordering.order.address.v2.views

import com.library.zomato.ordering.order.address.v2.models.LocationSearchViewData

interface LocationSearchInteraction {
    fun onSearchAction(data: LocationSearchViewData)
}
