/*
 * Sends the make-order call off the caller's thread and turns the outcome into a NetworkResource.
 * getData switches to the injected dispatcher (IO unless one is given) and calls the shared
 * CartApi with the request map and a newly generated UUID string. It returns success only when the
 * response carries a makeOnlineOrderResponse. A null response, or any thrown Exception, is logged
 * as a cart screen failure and mapped to the DEFAULT_ERROR code.
 */
package com.library.zomato.ordering.menucart.datafetcher

import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.data.MakeOnlineOrderResponse
import com.library.zomato.ordering.menucart.CartApi
import com.library.zomato.ordering.menucart.repo.NetworkResource
import com.library.zomato.ordering.menucart.repo.OrderCustomErrorCodes
import com.library.zomato.ordering.utils.SCREEN_FAILURE_TYPE
import com.library.zomato.ordering.utils.ScreenFailureLogger
import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MakeOrderDataFetcher(
    private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseDataFetcher<MakeOrderRequestBody, MakeOnlineOrderResponse>() {

    companion object {
        /**
         * The service is created on first use and shared by every instance, because it lives in
         * the companion object.
         */
        private val apiService: CartApi by lazy {
            ZomatoNetworkHelper.createService(CartApi::class.java)
        }
    }

    override suspend fun getData(body: MakeOrderRequestBody): NetworkResource<MakeOnlineOrderResponse> {
        return withContext(coroutineDispatcher) {
            try {
                // Each call generates and sends its own random UUID string alongside the request
                // map.
                val response = apiService.makeOrder(body.map, UUID.randomUUID().toString())
                response?.makeOnlineOrderResponse?.let {
                    // The labelled return leaves the withContext block directly, so the run branch
                    // below executes only when the response or its field is null.
                    return@withContext NetworkResource.Companion.success(response.makeOnlineOrderResponse!!)
                } ?: run {
                    ScreenFailureLogger.logScreenFailure(SCREEN_FAILURE_TYPE.CART_SCREEN_FAILURE,
                        "Response is null",
                        "order/make.json",
                        OrderCustomErrorCodes.DEFAULT_ERROR.errorCode().toString()+", "+ OrderCustomErrorCodes.DEFAULT_ERROR.errorMessage()
                    )
                    return@withContext NetworkResource.Companion.error(OrderCustomErrorCodes.DEFAULT_ERROR)
                }
            } catch (ex: Exception) {
                ScreenFailureLogger.logScreenFailure(SCREEN_FAILURE_TYPE.CART_SCREEN_FAILURE,
                    ex.localizedMessage,
                    "order/make.json",
                    "${OrderCustomErrorCodes.DEFAULT_ERROR.errorCode()}${OrderCustomErrorCodes.DEFAULT_ERROR.errorMessage()}",
                    ex
                )
                NetworkResource.error(OrderCustomErrorCodes.DEFAULT_ERROR)
            }
        }
    }

}
