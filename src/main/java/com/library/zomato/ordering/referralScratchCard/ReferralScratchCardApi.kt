/*
 * Declares the Retrofit endpoints for scratch cards and reward pages, each a suspend call. Most
 * take a body map plus query parameters and return a parsed ReferralScratchCardDataWrapper.
 * getScratchCardDetails returns its own nullable container, and getGamificationRewards returns the
 * raw Response, so callers can inspect status and headers. The two by-URL methods send the request
 * to an address chosen by the caller instead of a fixed path.
 */
package com.library.zomato.ordering.referralScratchCard

import com.library.zomato.ordering.referralScratchCard.data.DetailedScratchCardData
import okhttp3.RequestBody
import retrofit2.http.Path
import retrofit2.http.Url
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.Response

interface ReferralScratchCardApi {
    /**
     * The integer id fills the path segment, and the map supplies the query string.
     */
    @GET("scratchcard/details/{id}")
    suspend fun getScratchCardDetails(
        @Path("id") id: Int,
        @QueryMap params: HashMap<String, String>
    ): DetailedScratchCardData.Container?

    @POST("scratchcard/all")
    suspend fun getAllScratchCards(
        @Body body : HashMap<String, Any>
    ): ReferralScratchCardDataWrapper

    @POST("order/gamification_rewards")
    suspend fun getGamificationRewards(
        @Body body : HashMap<String, Any>,
        @QueryMap params: HashMap<String, String>
    ): Response<ReferralScratchCardDataWrapper>

    /**
     * The leading slash makes this path resolve from the host root and drop any path in the base
     * URL, unlike the relative path of getRewards.
     */
    @POST("/gw/zpl/rewards")
    suspend fun getZplRewards(
        @Body body : HashMap<String, Any>,
        @QueryMap params: HashMap<String, String>
    ): ReferralScratchCardDataWrapper

    @POST("zpl/rewards")
    suspend fun getRewards(
        @Body body : HashMap<String, Any>,
        @QueryMap params: HashMap<String, String>
    ): ReferralScratchCardDataWrapper

    /**
     * The body is nullable, so this call can be sent with only query parameters.
     */
    @POST("/gw/reward/reward_page")
    suspend fun getRewardPage(@QueryMap params: HashMap<String, String>, @Body body: RequestBody?): ReferralScratchCardDataWrapper

    @POST
    suspend fun fetchRewardPageByUrl(
        @Url fullUrl: String,
        @QueryMap params: HashMap<String, String>
    ): ReferralScratchCardDataWrapper

    /**
     * Same address handling as fetchRewardPageByUrl, but the map travels as the request body
     * instead of the query.
     */
    @POST
    suspend fun postRewardPageByUrl(
        @Url fullUrl: String,
        @Body body: HashMap<String, Any>
    ): ReferralScratchCardDataWrapper

    companion object {
        val defaultValue = 0
    }
}
