/*
 * Fetches cart recommendations for a restaurant on an injectable dispatcher. The request body's
 * lists and location are serialized into strings first. A null response and any thrown exception
 * both become the same default error resource.
 */
package com.library.zomato.ordering.menucart.datafetcher

import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.data.CartRecommendationsResponse
import com.library.zomato.ordering.menucart.CartApi
import com.library.zomato.ordering.menucart.repo.NetworkResource
import com.library.zomato.ordering.menucart.repo.OrderCustomErrorCodes
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CartRecommendationsDataFetcher(private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO): BaseDataFetcher<GetRecommendationRequestBody, CartRecommendationsResponse>() {
    
    companion object {
        /**
         * The service lives in the companion object, so it is built on first use and then shared
         * by every instance of this fetcher.
         */
        private val apiService: CartApi by lazy {
            ZomatoNetworkHelper.createService(CartApi::class.java)
        }
    }

    override suspend fun getData(requestBody: GetRecommendationRequestBody): NetworkResource<CartRecommendationsResponse> = withContext(coroutineDispatcher) {
        try {
            // Location is sent as null when absent instead of being serialized. Query params pass
            // through unchanged.
            val response = apiService.fetchCartRecommendations(
                cartResId = requestBody.resId,
                deliveryMode = requestBody.deliveryMode,
                cartInfo = ZomatoNetworkHelper.serialize(requestBody.cartInfo),
                appliedFilters = ZomatoNetworkHelper.serialize(requestBody.appliedFilterSlugs),
                userLocation = requestBody.location?.let { ZomatoNetworkHelper.serialize(it) },
                fetchRecommendationsParams = requestBody.queryParams
            )
            if (response != null) {
                NetworkResource.success(response)
            } else NetworkResource.error(OrderCustomErrorCodes.DEFAULT_ERROR)
        } catch (e: Exception) {
            // Exceptions from serialization or from the call end here. They look the same to
            // callers as a null response.
            return@withContext NetworkResource.error(OrderCustomErrorCodes.DEFAULT_ERROR)
        }
    }
}
