/*
 * Implements the slots call by passing the gateway URL, the caller's map as the request body, and
 * the current locale parameters to the aliased service. Exceptions from the service propagate to
 * the repository, which catches them.
 */
package com.application.zomato.trBookingFlowV2.network

import com.application.zomato.trBookingFlowV2.TrBookingApi as TrBookingApiService
import com.application.zomato.trBookingFlowV2.TrBookingResponse
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.zomato.commons.network.utils.NetworkUtils
import retrofit2.Response

class TrBookingApiImpl(
    private val service: TrBookingApiService,
) : TrBookingApi {

    // Resolved once when the fetcher is created
    private val url = "${ZomatoNetworkHelper.getApiKey()}gw/dining/tr/slots"

    override suspend fun fetchSlots(request: HashMap<String, Any>): Response<TrBookingResponse> {
        return service.fetchTrBooking(url, request, NetworkUtils.getLocaleParams())
    }
}
