/*
 * Loads product detail responses for a merchant and product id pair through a shared in-memory
 * cache, then turns a response into recycler items. fetchWithRequest reads the ids from the path
 * parameters, returns a fresh cached entry while refreshing it in the background, and otherwise
 * fetches and caches before returning; buildRequest then flattens the response into one widget
 * list.
 */
package com.daldelia.quickdelivery.ui.screens.pdp.data

import com.calvizo.calvizoCommonsKit.base.api.BaseApi
import com.calvizo.calvizoCommonsKit.base.api.interfaces.PageResponse
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.daldelia.quickdelivery.service.api.ProductListingApi
import com.daldelia.quickdelivery.ui.WidgetRvFactory
import com.daldelia.quickdelivery.ui.screens.pdp.models.PdpResponse
import com.daldelia.quickdelivery.ui.widgets.PagedItems
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PdpRepository : BaseApi<PdpResponse, ProductListingApi>(ProductListingApi::class.java) {

    // Serves a cached response up to five minutes old and refreshes it in the background
    override suspend fun fetchWithRequest(apiParams: ApiParams?): PdpResponse? {
        // Yields null, with no lookup or fetch, when the params or their path map are null.
        return (apiParams?.pathParamsMap)?.let { params ->
            val merchantId = params["merchant_id"] ?: ""
            val productId = params["product_id"] ?: ""

            // Entries are found by the key's hash, so two id pairs with equal hashes share one slot;
            // an entry is used only when its stored key is this request's.
            PdpResponseCache.cache.get(
                PdpRequestKey(
                    merchantId,
                    productId
                ).hashCode()
            )?.takeIf {
                // An entry made at time t is served through t+300000 ms and refetched from
                // t+300001 ms on.
                System.currentTimeMillis() - it.creationTime <= 300000L && it.requestKey == PdpRequestKey(merchantId, productId)
            }?.pdpResponse?.also {
                // Runs detached from the caller; the empty handler swallows any failure, and a
                // null reply leaves the old entry in place.
                CoroutineScope(Dispatchers.IO).launch(CoroutineExceptionHandler { _, _ -> }) {
                    service.getProductDetails(
                        productId
                    )?.also {
                        PdpResponseCache.cacheResponse(productId, merchantId, it)
                    }
                }
            } ?: run {
                service.getProductDetails(
                    productId
                )?.also {
                    PdpResponseCache.cacheResponse(productId, merchantId, it)
                }
            }
        }
    }


    override fun buildRequest(data: PdpResponse): PageResponse? {
        val widgets = java.util.ArrayList<WidgetModel<BaseWidgetData>>()
        widgets.add(
            WidgetModel(
                141,
                data.data
            )
        )
        // With null objects the list holds only the entry built from data.data.
        data.objects?.let { widgets.addAll(it) }
        return PagedItems(WidgetRvFactory.createItems(widgets))
    }

}
