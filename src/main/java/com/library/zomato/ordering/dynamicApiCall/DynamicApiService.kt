/*
 * Retrofit service that POSTs a request body to a URL chosen for each call, adding the given query
 * parameters.
 */
package com.library.zomato.ordering.dynamicApiCall

import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface DynamicApiService {
    @POST
    fun fetchData(@Url endPoint: String, @Body body: RequestBody, @QueryMap query: HashMap<String, Any>): Call<DynamicApiDataResponse>
}
