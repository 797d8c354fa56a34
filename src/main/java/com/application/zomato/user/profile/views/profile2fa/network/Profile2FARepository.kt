/*
 * Declares the six profile 2FA network operations, each returning a Retrofit Call that is not yet
 * run, so the caller must enqueue or execute it. Init operations produce an Initiate2FAResponse
 * and verify operations a Verify2FAResponse.
 */
package com.application.zomato.user.profile.views.profile2fa.network

import com.application.zomato.user.profile.views.profile2fa.model.request.Initiate2FARequest
import com.application.zomato.user.profile.views.profile2fa.model.request.Verify2FARequest
import com.application.zomato.user.profile.views.profile2fa.model.response.Initiate2FAResponse
import com.application.zomato.user.profile.views.profile2fa.model.response.Verify2FAResponse
import retrofit2.Call

interface Profile2FARepository {

    fun verifyEmailUpdate(request: Verify2FARequest): Call<Verify2FAResponse>

    /**
     * Email and mobile init take a Verify2FARequest like the verify calls; only init2FA takes an
     * Initiate2FARequest.
     */
    fun initMobileUpdate(request: Verify2FARequest): Call<Initiate2FAResponse>

    fun initEmailUpdate(request: Verify2FARequest): Call<Initiate2FAResponse>

    fun verify2FA(request: Verify2FARequest): Call<Verify2FAResponse>

    fun init2FA(request: Initiate2FARequest): Call<Initiate2FAResponse>

    fun verifyMobileUpdate(request: Verify2FARequest): Call<Verify2FAResponse>
}
