/*
 * Sends a place-order request with the caller's params on the IO dispatcher. It returns
 * Resource.success when the status is exactly "success", and otherwise an error with the server's
 * message.
 */
package com.application.zomato.genericcart

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun placeOrder(requestState: GenericCartRequestState, paramsMap: HashMap<String, Any?>): Resource<GenericCartPlaceOrderResponse>
{
    return try {
        // A null init model aborts before any request is sent.
        val model = requestState.dataFetcher.initModel
                ?: throw Exception("init model is null")

        val response = withContext(Dispatchers.IO) { requestState.dataFetcher.placeOrder(paramsMap) }

        if(response.status == "success") {
            Resource.success(response)
        }
        else {
            Resource.error(response.message)
        }
    } catch (ex: Exception) {
        // Unlike the cart fetch, the exception is not printed, and any exception becomes the
        // generic error text.
        Resource.error(ResourceHelper.getString(R.string.something_went_wrong_generic))
    }
}
