/*
 * Builds a parameter map from a BuildCartRequestBody, sends it through the cart API's buildCart
 * call and wraps the outcome in a NetworkResource. The map is filled in a fixed order: request
 * fields first, then locale parameters, then API headers. A later source replaces an earlier value
 * under the same key. On a non-null response, request-side values are copied onto its cartInfo
 * before success is returned.
 */
package com.library.zomato.ordering.menucart.datafetcher

import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.data.BuildCartResponse
import com.library.zomato.ordering.menucart.CartApi
import com.library.zomato.ordering.menucart.repo.NetworkResource
import com.library.zomato.ordering.menucart.repo.OrderCustomErrorCodes
import com.zomato.commons.common.CommonApp
import com.zomato.commons.network.utils.NetworkUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import payments.zomato.paymentkit.common.ApiHeaderProvider

class BuildCartDataFetcher(private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO): BaseDataFetcher<BuildCartRequestBody, BuildCartResponse>() {

    companion object {
        /**
         * Created once on first use and shared by every instance of this fetcher.
         */
        private val apiService by lazy { ZomatoNetworkHelper.createService(CartApi::class.java) }
    }

    override suspend fun getData(requestBody: BuildCartRequestBody): NetworkResource<BuildCartResponse> {
        // All work runs on the injected dispatcher, which is Dispatchers.IO by default, so the
        // network call leaves the caller's thread.
        return withContext(coroutineDispatcher) {
            try {
                val buildCartParams = requestBody.buildCartParams
                buildCartParams.put("res_id", requestBody.resId.toString())
                // A zero-length postback string counts as absent, so "" sends no postback_params
                // key at all.
                requestBody.postbackParams?.let { if (it.length > 0) it else null }?.let {
                    buildCartParams.put("postback_params", it)
                } // Ignoring empty postback_params
                requestBody.additionalPostbackParams?.let {
                    buildCartParams.put("additional_postback_params", it)
                }
                buildCartParams.putAll(NetworkUtils.getLocaleParams())
                buildCartParams.putAll(
                    ApiHeaderProvider.getHeaders(
                        CommonApp.getInstance().context
                    )
                )

                val response = apiService.buildCart(buildCartParams)
                if (response != null) {
                    // Each step below is skipped when cartInfo is null, and the response is still
                    // returned as success.
                    response.cartInfo?.order?.populateItemLists()
                    response.cartInfo?.orderJson = requestBody.orderJson
                    response.cartInfo?.requestTriggerTimestamp = requestBody.requestTriggerTimestamp
                    response.cartInfo?.cartMode = requestBody.cartMode
                    response.cartInfo?.cartPageLoadCallType = requestBody.cartPageLoadCallType
                    return@withContext NetworkResource.success(response)
                }
                else {
                    // A null response and any caught exception produce the same DEFAULT_ERROR, so
                    // callers cannot tell them apart.
                    return@withContext NetworkResource.error(OrderCustomErrorCodes.DEFAULT_ERROR)
                }
            }
            catch (e: Exception) {
                return@withContext NetworkResource.error(OrderCustomErrorCodes.DEFAULT_ERROR)
            }
        }
    }
}
