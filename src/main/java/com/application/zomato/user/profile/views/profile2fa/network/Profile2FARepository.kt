package com.application.zomato.user.profile.views.profile2fa.network

import com.application.zomato.user.profile.views.profile2fa.model.request.Initiate2FARequest
import com.application.zomato.user.profile.views.profile2fa.model.request.Verify2FARequest
import retrofit2.Call

/**
 * Methods return Call<*>, so implementations can narrow each to its own response type. Callers
 * holding only this interface must cast.
 */
interface Profile2FARepository {

    fun verifyEmailUpdate(request: Verify2FARequest): Call<*>

    fun initMobileUpdate(request: Verify2FARequest): Call<*>

    fun initEmailUpdate(request: Verify2FARequest): Call<*>

    fun verify2FA(request: Verify2FARequest): Call<*>

    fun init2FA(request: Initiate2FARequest): Call<*>

    fun verifyMobileUpdate(request: Verify2FARequest): Call<*>
}
