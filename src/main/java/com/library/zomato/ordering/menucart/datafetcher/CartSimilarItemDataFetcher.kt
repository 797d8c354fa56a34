/*
 * Fetches items similar to an out-of-stock cart item on an injectable dispatcher, which defaults
 * to IO. The request fields are packed into a keyed map. Success is reported only when a response
 * exists and its status is exactly "success".
 */
package com.library.zomato.ordering.menucart.datafetcher

import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.data.CartSimilarItemsResponse
import com.library.zomato.ordering.menucart.CartApi
import com.library.zomato.ordering.menucart.repo.NetworkResource
import com.library.zomato.ordering.menucart.repo.OrderCustomErrorCodes
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CartSimilarItemDataFetcher (
    private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
): BaseDataFetcher<CartSimilarItemRequest, CartSimilarItemsResponse?>() {
    
    companion object {
        /**
         * Created lazily once and shared by every instance.
         */
        private val apiService: CartApi by lazy {
            ZomatoNetworkHelper.createService(CartApi::class.java)
        }
    }
    
    override suspend fun getData(requestBody: CartSimilarItemRequest): NetworkResource<CartSimilarItemsResponse?> = withContext(coroutineDispatcher) {
        try {
            // Null request fields stay in the map as null values instead of being dropped.
            val response = apiService.fetchSimilarItems(
                hashMapOf<String, Any?>("res_id" to requestBody.resId, "source" to requestBody.source,
                "focused_item" to requestBody.focusedItem, "items_not_available" to requestBody.unavailableItemDetails, "items_in_cart" to requestBody.availableItemDetails)
            )
            // A response with any other status, including null, is treated like no response at
            // all.
            if (response != null && response.status == "success") NetworkResource.success(response)
            else NetworkResource.error(OrderCustomErrorCodes.DEFAULT_ERROR)
        } catch (e: Exception) {
            return@withContext NetworkResource.error(OrderCustomErrorCodes.DEFAULT_ERROR)
        }
    }
}
