/*
 * Loads product listing data for a category screen and keeps widget responses in an in-memory
 * cache keyed by the hash of their query parameters. fetchPlpCategoriesData requests the listing
 * for the screen model's IDs and caches every prefetched widget it returns. Calling it first lets
 * later fetchPlpListingWidgetData calls with matching parameters skip the network.
 * fetchPlpListingWidgetData serves cached entries by their soft and hard TTLs, and otherwise calls
 * the API and caches the result.
 */
package com.daldelia.quickdelivery.ui.screens.productListing.repo

import android.net.Uri
import com.calvizo.calvizoCommonsKit.base.api.interfaces.PageResponse
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.utils.LruCache2
import com.calvizo.calvizoCommonsKit.utils.extensions.copyNonNullEntries
import com.daldelia.quickdelivery.base.CommonBackendActionsRepository
import com.daldelia.quickdelivery.service.api.ProductListingApi
import com.daldelia.quickdelivery.ui.screens.productListing.models.ProductListingResponseHolder
import com.daldelia.quickdelivery.ui.screens.productListing.models.ProductListingResponseModal
import com.daldelia.quickdelivery.ui.screens.productListing.models.ProductListingWidgetsResponse
import com.daldelia.quickdelivery.ui.screens.productListing.views.ProductListingActivity
import com.daldelia.quickdelivery.ui.widgets.PagedItems
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProductListingRepository :
    CommonBackendActionsRepository<ProductListingResponseModal, ProductListingApi>(
        ProductListingApi::class.java
    ) {
    override suspend fun fetchWithRequest(params: ApiParams?): ProductListingResponseModal? {
        // no api required
        return null
    }

    override fun buildRequest(
        data: ProductListingResponseModal
    ): PageResponse {
        return PagedItems()
    }

    /**
     * A null model sends an empty query map; otherwise the five IDs pass through
     * copyNonNullEntries before being copied into a HashMap.
     */
    suspend fun fetchPlpCategoriesData(model: ProductListingActivity.ProductListingModel?): ProductListingResponseModal {
        return service.getProductListing(
            HashMap(
                model?.let {
                    mapOf(
                        "l0_cat" to it.primaryCategoryID,
                        "l1_cat" to it.secondaryCategoryId,
                        "cat" to it.categoryID,
                        "collection_id" to it.collectionID,
                        "merchant_id" to it.merchantID
                    ).copyNonNullEntries() as Map<String, String>
                } ?: hashMapOf()
            )
        ).apply {
            prefetch?.withData?.forEach { (key, widget) ->
                // cache prefetched widgets under the hash of their url's query parameters
                val uri = Uri.parse(key)
                val queryMap = LinkedHashMap<String, String>()
                uri.queryParameterNames.forEach {
                    // A parameter with no value is stored as an empty string, so its name still
                    // changes the key.
                    queryMap[it] = uri.getQueryParameter(it) ?: ""
                }
                val cacheHolder = ProductListingResponseHolder(
                    widget
                )
                // A Map's hashCode depends only on its key-value pairs, not on insertion order, so
                // this key equals the one a HashMap with the same pairs produces in
                // fetchPlpListingWidgetData.
                cache.put(queryMap.hashCode(), cacheHolder)
            }
        }
    }

    /**
     * Shared by both fetch methods and the background refresh; entries are looked up by the Int
     * hash alone.
     */
    var cache: LruCache2<ProductListingResponseHolder> = LruCache2(20)

    suspend fun fetchPlpListingWidgetData(queryParams: HashMap<String, String>): ProductListingWidgetsResponse {
        val queryMapHashCode = queryParams.hashCode()
        val prev = cache.get(queryMapHashCode)
        return if (prev != null) {
            val expiry = prev.creationTime
            // TTLs are seconds scaled to milliseconds: an entry created at T with hard 300 and
            // soft 60 expires at T+300000 and T+60000. A missing ttl gives T, so the entry counts
            // as hard-expired.
            val hardExpiryAt = expiry + (prev.productListingWidgetsResponse.expiry.ttl?.hard ?: 0) * 1000
            val softExpiryAt = expiry + (prev.productListingWidgetsResponse.expiry.ttl?.soft ?: 0) * 1000
            if (hardExpiryAt > System.currentTimeMillis()) {
                // Between soft and hard expiry, for example at T+90000 above, the stale response
                // is returned at once. A refresh runs on Dispatchers.IO in a new scope that is not
                // tied to the caller.
                if (System.currentTimeMillis() > softExpiryAt) {
                    // soft expired, trigger call in background
                    CoroutineScope(Dispatchers.IO).launch {
                        try {
                            service.getListingWidgets(queryParams).apply {
                                cache.put(queryMapHashCode, ProductListingResponseHolder(this))
                            }
                        } catch (e: Exception) {
                            // keep the stale entry; a later lookup tries again
                        }
                    }
                    prev.productListingWidgetsResponse
                } else {
                    prev.productListingWidgetsResponse
                }
            } else {
                // Past hard expiry the caller waits for a fresh fetch, and any API exception
                // propagates to it.
                service.getListingWidgets(queryParams).apply {
                    cache.put(queryMapHashCode, ProductListingResponseHolder(this))
                }
            }
        } else {
            service.getListingWidgets(queryParams).apply {
                cache.put(queryMapHashCode, ProductListingResponseHolder(this))
            }
        }
    }
}
