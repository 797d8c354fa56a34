/*
 * Retrofit interface whose single GET fetches a payment token response from an absolute URL
 * supplied by the caller.
 */
package com.zomato.library.paymentskit.interfaces

import com.zomato.library.paymentskit.models.PaymentTokenResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

interface PaymentTokenService {

    @GET
    fun fetchToken(@Url() url: String): Call<PaymentTokenResponse>
}
