/*
 * Retrofit endpoint that POSTs a request body to a full URL given on each call and returns an
 * unexecuted Call of SearchAPIResponse.
 */
package com.library.zomato.ordering.gamification

import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface GamificationApi {

    @POST
    fun fetchSearchResults(
        @Url nextPageUrl: String,
        @Body requestBody: RequestBody,
    ): Call<SearchAPIResponse>

}
