/*
 * Holds per-request cart state: the fetcher, postback params, and a cart id and location read once
 * at construction.
 */
package com.application.zomato.genericcart

import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.location.model.ZomatoLocation

class GenericCartRequestState(fetcher: GenericCartDataFetcher) {
    val dataFetcher: GenericCartDataFetcher = fetcher
    var postbackParams: String? = ""
    var cartId: String? = fetcher.initModel?.cartId
    var location: ZomatoLocation? = LocationController.getLocation()
}
