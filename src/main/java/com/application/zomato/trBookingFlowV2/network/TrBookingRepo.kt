/*
 * Repository contract that loads the booking page from optional query parameters and wraps the
 * outcome in a Resource.
 */
package com.application.zomato.trBookingFlowV2.network

import com.application.zomato.trBookingFlowV2.TrBookingResponse
import com.zomato.commons.network.Resource

interface TrBookingRepo {
    suspend fun fetchTrBookingPage(queryParams: Map<String, Any>?): Resource<TrBookingResponse>
}
