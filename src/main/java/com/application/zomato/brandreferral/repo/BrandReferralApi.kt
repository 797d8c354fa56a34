/*
 * Declares three Retrofit POST endpoints under the game path; each is a suspend call that takes a
 * raw request body and returns the HTTP response wrapping a BrandReferralResponse.
 */
package com.application.zomato.brandreferral.repo

import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface BrandReferralApi {

    @POST("game/check_player_eligibility")
    suspend fun checkPlayerEligibility(
        @Body
        reqData: RequestBody
    ): Response<BrandReferralResponse>

    @POST("game/play")
    suspend fun play(
        @Body
        reqData: RequestBody
    ): Response<BrandReferralResponse>

    @POST("game/get_info")
    suspend fun getInfo(
        @Body
        reqData: RequestBody
    ): Response<BrandReferralResponse>

}
