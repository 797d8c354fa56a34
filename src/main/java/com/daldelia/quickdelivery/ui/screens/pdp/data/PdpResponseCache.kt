/*
 * Shared store of product detail responses in an LruCache2 of size 20, keyed by the request key's
 * hash and keeping the full key for checking.
 */
package com.daldelia.quickdelivery.ui.screens.pdp.data

import com.calvizo.calvizoCommonsKit.utils.LruCache2
import com.daldelia.quickdelivery.ui.screens.pdp.models.PdpResponse

object
PdpResponseCache {
    val cache: LruCache2<PdpResponseHolder> = LruCache2(20)

    fun cacheResponse(productId: String, merchantId: String, pdpResponse: PdpResponse) {
        cache.put(PdpRequestKey(
            merchantId,
            productId
        ).hashCode(), PdpResponseHolder(
            pdpResponse,
            PdpRequestKey(merchantId, productId)
        ))
    }
}
