/*
 * Declares a Retrofit call that POSTs a JSON body and query parameters to a caller-given URL and
 * returns a TrBookingResponse.
 */
package com.application.zomato.trBookingFlowV2

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface TrBookingApi {
    @POST
    suspend fun fetchTrBooking(
        @Url url: String,
        @Body jsonBody: HashMap<String, Any>,
        @QueryMap params: Map<String, String>
    ): Response<TrBookingResponse>
}
