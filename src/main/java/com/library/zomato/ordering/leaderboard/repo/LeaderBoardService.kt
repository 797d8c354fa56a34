/*
 * Declares the Retrofit endpoint for the leaderboard. The full URL is supplied at call time.
 * Postback parameters go in the form-encoded POST body, and the query map is appended to the URL.
 */
package com.library.zomato.ordering.leaderboard.repo

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface LeaderBoardService {

    @FormUrlEncoded
    @POST
    fun fetchLeaderBoard(@Url url: String, @Field("postback_params") postBackParams: String, @QueryMap queryMap: Map<String, String>): Call<LeaderBoardAPIResponse>
}
