/*
 * Retrofit POST endpoints for the awards screens, sent as form fields; each returns an unstarted
 * Call that the caller must execute or enqueue.
 */
package com.library.zomato.ordering.zomatoAwards.api

import com.library.zomato.ordering.zomatoAwards.data.ZomatoAwardsApiData
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ZomatoAwardsApi {

    @POST("awards/home")
    @FormUrlEncoded
    fun fetchHome(@Field("location") s : String,
                  @Field("deeplink_params") s_par : String): Call<ZomatoAwardsApiData>

    /**
     * Both methods parse into the same envelope type.
     */
    @POST("awards/nominees")
    @FormUrlEncoded
    fun fetchNominees(@Field("award_id") s : String,
                      @Field("event_id") s_id : String): Call<ZomatoAwardsApiData>

}
