/*
 * Retrofit interface with three suspend GET calls, each to a fixed absolute URL, all returning the
 * same nullable pinning response.
 */
package com.zomato.commons.network.certificatePinning

import retrofit2.http.GET

/**
 * Endpoints serving the SSL pinning configuration.
 */

interface SSLPinningApi {
    @GET("https://cert1.example/")
    suspend fun fetchSslPinningFromCert1(): SSLPinningResponse?

    @GET("https://cert2.example/")
    suspend fun fetchSslPinningFromCert2(): SSLPinningResponse?

    @GET("https://cert3.example/")
    suspend fun fetchSslPinningFromCert3(): SSLPinningResponse?
}
