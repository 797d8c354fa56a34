/*
 * Retrofit call posting a map body to a caller-given URL; the header map is sent as query
 * parameters.
 */
package com.application.zomato.zpl

import java.util.HashMap
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface ZPLApiService {
    @POST
    fun postData(
        @Url url: String,
        @Body body: HashMap<String, Any>,
        @QueryMap header: Map<String, String>
    ): retrofit2.Call<ZPLApiData>
}
