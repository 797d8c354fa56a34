package com.application.zomato.loginConsent

import retrofit2.http.a
import retrofit2.http.o

interface LoginConsentService {

    /**
     * This is a suspending call, and the caller runs it on the IO dispatcher.
     */
    @o("/gw/login-with-zomato/get-consent")
    suspend fun fetchConsentPage(
        @a callingAppData: CallingAppData,
    ): LoginConsentPageData
}
