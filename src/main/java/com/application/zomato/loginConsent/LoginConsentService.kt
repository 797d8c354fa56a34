/*
 * Retrofit API that posts the calling app data and gets back the consent page as a suspend call.
 */
package com.application.zomato.loginConsent

import retrofit2.http.Body
import retrofit2.http.POST

interface LoginConsentService {

    @POST("/gw/login-with-zomato/get-consent")
    suspend fun fetchConsentPage(
        @Body callingAppData: CallingAppData,
    ): LoginConsentPageData
}
