/*
 * Loads a generic cart page. It fills the request map with the cart ID, postback params and a JSON
 * location, then fetches on the IO dispatcher. On success it writes the returned postback params
 * and cart ID back into the shared request state, so the next call sends them. Any thrown or
 * reported failure becomes a Resource.error.
 */
package com.application.zomato.genericcart

import com.application.zomato.R
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getCartResults(params: HashMap<String, Any?>,
                           requestState: GenericCartRequestState): Resource<GenericCartPageResponse> {
    return try {
        // A missing cart ID is sent as an empty string rather than left out.
        params["cart_id"] = requestState.cartId ?: ""

        if (requestState.postbackParams != null) {
            params["postback_params"] = requestState.postbackParams ?: ""
        } else {
            // Fall back to the postback params of the action that opened the cart
            requestState.dataFetcher.initModel?.openGenericCartModel?.cartApiActionData?.postParams?.let {
                params["postback_params"] = it
            }
        }
        requestState.location?.let {
            val locationBody = it.locationParams
            locationBody.put("display_title", it.displayTitle.toString())
            locationBody.put("display_subtitle", it.displaySubtitle.toString())
            locationBody.put("entity_name", it.entityName)
            locationBody.put("entity_name_alias", it.entityNameAlias)
            // The location travels as one JSON string, not as a nested object.
            val locationStr= ZomatoNetworkHelper.getGson().toJson(locationBody)
            params["location"] = locationStr
        }

        val model = requestState.dataFetcher.initModel
        // Throwing here jumps to the catch below, so a missing init model yields the generic error
        // text.
        if(model == null) {
            throw Exception("init model is null")
        }

        val pageModelResponse = withContext(Dispatchers.IO) { requestState.dataFetcher.fetchCart(params) }

        // Only the exact status "success" counts, and any other value, null included, returns the
        // server's message as an error.
        if(pageModelResponse.status == "success") {
            UIKitDataTrackerProviderImpl.trackAll(pageModelResponse, "page_success", null, null, null)

            with(requestState) {
                // Both values are overwritten even with null, so a reply that lacks them clears
                // what the next fetch sends.
                postbackParams = pageModelResponse.postBackParams
                cartId = pageModelResponse.cartId
            }
            Resource.success(pageModelResponse)
        }
        else {
            Resource.error(pageModelResponse.message)
        }
    } catch (ex: Exception) {
        ex.printStackTrace()
        // Every exception is printed and then replaced by one localized generic message.
        Resource.error(ResourceHelper.getString(R.string.something_went_wrong_generic))
    }
}
