/*
 * Retrofit interface for the profile 2FA endpoints, each a bodied POST whose full address is
 * passed in at call time. The Endpoints companion builds those addresses once from a shared
 * prefix, and the repository picks the matching constant for each method. Requests are serialized
 * as JSON bodies and replies are parsed into the init or verify response types.
 */
package com.application.zomato.user.profile.views.profile2fa.network

import com.application.zomato.user.profile.views.profile2fa.model.request.Initiate2FARequest
import com.application.zomato.user.profile.views.profile2fa.model.request.Verify2FARequest
import com.application.zomato.user.profile.views.profile2fa.model.response.Initiate2FAResponse
import com.application.zomato.user.profile.views.profile2fa.model.response.Verify2FAResponse
import com.library.zomato.commonskit.ZomatoNetworkHelper
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface Profile2FAService {

    /**
     * Companion values are computed once, when Endpoints is first used, so later changes to the
     * prefix source do not reach these URLs.
     */
    companion object Endpoints {
        /**
         * The string from ZomatoNetworkHelper.getApiKey() is used as the URL prefix; since the
         * paths below have no leading slash, it must end with one or the joined URL breaks.
         */
        private val baseUrl: String = ZomatoNetworkHelper.getApiKey()
        val initVerificationUrl = baseUrl + "gw/user/auth/verification/init"
        val verifyVerificationUrl = baseUrl + "gw/user/auth/verification/verify"
        val initEmailUpdateUrl = baseUrl + "gw/user/email/update/init"
        val verifyEmailUpdateUrl = baseUrl + "gw/user/email/update/verify"
        val initMobileUpdateUrl = baseUrl + "gw/user/mobile/update/init"
        val verifyMobileUpdateUrl = baseUrl + "gw/user/mobile/update/verify"
    }

    @POST
    fun postInitEmailUpdate(@Url url: String, @Body request: Verify2FARequest): Call<Initiate2FAResponse>

    @POST
    fun postVerifyVerification(@Url url: String, @Body request: Verify2FARequest): Call<Verify2FAResponse>

    @POST
    fun postInitVerification(@Url url: String, @Body request: Initiate2FARequest): Call<Initiate2FAResponse>

    @POST
    fun postVerifyEmailUpdate(@Url url: String, @Body request: Verify2FARequest): Call<Verify2FAResponse>

    @POST
    fun postVerifyMobileUpdate(@Url url: String, @Body request: Verify2FARequest): Call<Verify2FAResponse>

    @POST
    fun postInitMobileUpdate(@Url url: String, @Body request: Verify2FARequest): Call<Initiate2FAResponse>
}
