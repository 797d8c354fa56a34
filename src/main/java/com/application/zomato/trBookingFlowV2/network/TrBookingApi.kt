/*
 * Suspending contract that sends a parameter map and returns the raw slots response.
 */
package com.application.zomato.trBookingFlowV2.network

import com.application.zomato.trBookingFlowV2.TrBookingResponse
import retrofit2.Response

interface TrBookingApi {
    suspend fun fetchSlots(request: HashMap<String, Any>): Response<TrBookingResponse>
}
