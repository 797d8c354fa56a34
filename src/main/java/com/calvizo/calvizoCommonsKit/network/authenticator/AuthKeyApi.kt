/*
 * Declares the Retrofit GET call that fetches an auth key, sending caller-supplied headers.
 */
package com.calvizo.calvizoCommonsKit.network.authenticator

import retrofit2.http.GET
import retrofit2.http.HeaderMap

interface AuthKeyApi {
    @GET("v2/accounts/auth_key/")
    suspend fun fetchAuthKey(@HeaderMap headers: Map<String, String>): AuthKeyResponse
}
