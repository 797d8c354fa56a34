/*
 * Attaches the stored auth key as an auth_key header to outgoing requests, blocking the OkHttp
 * thread to fetch and commit a key through AuthenticatorRepo when none is stored or when the
 * server answers 403. A 403 leads to at most one retry per intercept call. If the refresh fails,
 * the 403 response goes back to the caller unchanged.
 */
package com.calvizo.calvizoCommonsKit.network.authenticator

import com.calvizo.calvizoCommonsKit.base.preferences.CommitPreferencesHelper
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

class NetworkAuthKeyInterceptor : Interceptor {

    private val authenticatorRepo by lazy { AuthenticatorRepo() }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // No auth key stored yet: fetch one first, unless this is the auth key request itself
        if (!request.url.toString().endsWith("v2/accounts/auth_key/") && CommitPreferencesHelper.getString(PREF_AUTH_KEY, "").isEmpty()) {
            runBlocking {
                fetchAndSaveAuthToken()
            }
        }

        val cp = CommitPreferencesHelper
        // The key is read after any fetch above, so a freshly committed key is sent. With nothing
        // stored, the literal "req_key" is sent instead.
        val responseInterceptor = chain.proceed(request.newBuilder().header(HDR_AUTH_KEY, cp.getString(PREF_AUTH_KEY, "req_key")).build())

        // On 403 refresh the auth key once and retry the request with it
        if (responseInterceptor.code == 403) {
            var success = false
            runBlocking {
                success = fetchAndSaveAuthToken()
            }

            if (success) {
                responseInterceptor.close()
                return chain.proceed(request.newBuilder().header(HDR_AUTH_KEY, cp.getString(PREF_AUTH_KEY, "req_key")).build())
            }
            return responseInterceptor
        }

        return responseInterceptor
    }

    suspend fun fetchAndSaveAuthToken(): Boolean {
        // API to get `authKey` -- when success save it
        val result = authenticatorRepo.requestAuthKey()
        val authKey = result?.auth_key
        if (result?.success == true && authKey != null) {
            // An empty key is not saved, yet the call still returns true, so the 403 path retries
            // with the header value that was already stored.
            if (authKey.length > 0) {
                CommitPreferencesHelper.commitString(PREF_AUTH_KEY, authKey)
            }
            return true
        } else {
            return false
        }
    }

    companion object {
        private const val HDR_AUTH_KEY = "auth_key"
        private const val PREF_AUTH_KEY = "auth_key"
    }
}
