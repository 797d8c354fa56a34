package com.library.zomato.ordering.menucart.datafetcher

import com.library.zomato.ordering.menucart.repo.CartMode
import com.library.zomato.ordering.menucart.repo.CartPageLoadCallType

data class BuildCartRequestBody(
    val resId: Int,
    val buildCartParams: HashMap<String, Any>,
    val orderJson: String,
    val postbackParams: String?,
    val requestTriggerTimestamp: Long,
    val cartMode: CartMode,
    val cartPageLoadCallType: CartPageLoadCallType,
    val additionalPostbackParams: String? = null
) {
    /** The open source of the cart, kept with the request; the fetcher does not send it. */
    var trackingOpenSource: String? = null
        private set

    /**
     * The build-cart call's argument names (always passed by name); [trackingOpenSource] comes first
     * only so that this constructor's JVM signature differs from the main one.
     */
    constructor(
        trackingOpenSource: String?,
        resId: Int,
        params: HashMap<String, Any>,
        dishesJson: String,
        cartPostBackParams: String?,
        timestamp: Long,
        source: CartMode,
        pageLoadCallType: CartPageLoadCallType
    ) : this(resId, params, dishesJson, cartPostBackParams, timestamp, source, pageLoadCallType) {
        this.trackingOpenSource = trackingOpenSource
    }
}
