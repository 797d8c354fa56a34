/*
 * Builds a request map from the stored postback value, the init model's map and the caller's
 * parameters, then fetches slots on the IO dispatcher and wraps the result in a Resource. The
 * postback value from each successful response is kept on the instance and sent with the next
 * fetch, so successive calls share that state.
 */
package com.application.zomato.trBookingFlowV2.network

import com.application.zomato.R
import com.application.zomato.trBookingFlowV2.TrBookingInitModel
import com.application.zomato.trBookingFlowV2.TrBookingResponse
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TrBookingRepoImpl(
    private val initModel: TrBookingInitModel?,
    private val fetcher: TrBookingApi,
) : TrBookingRepo {

    /**
     * Set from each successful response, including to null when the body or its field is absent.
     */
    private var postBackParams: String? = null

    override suspend fun fetchTrBookingPage(
        queryParams: Map<String, Any>?
    ): Resource<TrBookingResponse> = withContext(Dispatchers.IO) {
        // Later putAll calls overwrite earlier keys, so a postback_params key in the init map or
        // the query params replaces the stored value.
        val params = hashMapOf<String, Any>()

        postBackParams?.let {
            params["postback_params"] = it
        }

        initModel?.map?.let {
            params.putAll(it)
        }

        queryParams?.let {
            params.putAll(queryParams)
        }

        try {
            val response = fetcher.fetchSlots(params)

            return@withContext try {
                // Non-2xx responses return a generic error and leave the stored postback value
                // unchanged.
                if (!response.isSuccessful) return@withContext Resource.error(ResourceHelper.getString(R.string.something_went_wrong_generic))
                postBackParams = response.body()?.postBackParams
                Resource.success(response.body())
            } catch (e: Exception) {
                Resource.error(ResourceHelper.getString(R.string.something_went_wrong_generic))
            }
        } catch (e: Exception) {
            Resource.error(ResourceHelper.getString(R.string.something_went_wrong_generic))
        }
    }
}
