/*
 * Calls the auth-key endpoint with the host app's request key as the req_key header, falling back
 * to the literal "req_key", and retries failed calls recursively.
 */
package com.calvizo.calvizoCommonsKit.network.authenticator

import com.calvizo.calvizoCommonsKit.network.RetrofitServiceWrapper
import com.calvizo.calvizoCommonsKit.utils.hostapp.HostAppState

class AuthenticatorRepo : RetrofitServiceWrapper<AuthKeyApi>(AuthKeyApi::class.java) {
    private var retryCount = 0
    suspend fun requestAuthKey(): AuthKeyResponse? {
        try {
            val response =
                this.service.fetchAuthKey(hashMapOf("req_key" to (HostAppState.hostAppConstants?.hostRequestKey ?: "req_key")).toMap())
            if (response.success == true) {
                retryCount = 0
            }
            return response
        } catch (e: Exception) {
            // Failures raise the counter from 0 to 1 to 2, so up to three attempts run. The
            // counter resets only on a success response, so once it reaches 2 a later failing call
            // returns null at once.
            if (retryCount > 1) {
                return null
            }
            retryCount++
            return requestAuthKey()
        }
    }
}
