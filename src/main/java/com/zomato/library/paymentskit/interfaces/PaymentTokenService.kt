package com.zomato.library.paymentskit.interfaces

import com.zomato.library.paymentskit.models.PaymentTokenResponse
import retrofit2.Call
import retrofit2.http.f
import retrofit2.http.y

interface PaymentTokenService {

    /**
     * The full URL is passed on each call, so one service method can serve either token endpoint.
     */
    @f
    fun fetchToken(@y() url: String): Call<PaymentTokenResponse>
}
