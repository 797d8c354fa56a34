/*
 * Attaches an access_token header to every request passing through this OkHttp interceptor. When
 * the host reports a logged-in user but the cached token is empty, a token is fetched first under
 * a lock. On a 401 a new token is fetched, cached in EventDataTracker, and the request is sent
 * once more with it.
 */
package com.calvizo.calvizoCommonsKit.network.authenticator

import com.library.zomato.ordering.feed.model.action.EventDataTracker
import com.zomato.crystal.data.ChatDataMapper
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class NetworkAuthenticator : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        var token: String = EventDataTracker.cachedValue
        // Logged in without a stored token: fetch one before sending the request
        if (ChatDataMapper.calvizoCommonsKitCallback.isUserLoggedIn() == true &&
            EventDataTracker.cachedValue.isEmpty()
        ) {
            // Locking on EventDataTracker makes token fetches from different OkHttp threads run
            // one at a time, and runBlocking holds this thread until the suspend fetch returns.
            synchronized(EventDataTracker) {
                runBlocking {
                    // The ObjectRef lets fetchAccessToken write its result back; the value fetched
                    // here is used only for this request and is not stored in the cache.
                    val fetched = Ref.ObjectRef<String>().apply { element = token }
                    fetchAccessToken(fetched, chain)
                    token = fetched.element
                }
            }
        }
        var finalRequest: Request =
            request.newBuilder().header("access_token", token).build()
        val response: Response = chain.proceed(finalRequest)
        // Unauthorized: refresh the token once and retry the request with it
        if (response.code == 401) {
            var refreshedToken: String? = null
            synchronized(EventDataTracker) {
                runBlocking {
                    // A refresh asks the host for the token again.
                    val fetched = Ref.ObjectRef<String>().apply { element = "" }
                    fetchAccessToken(fetched, chain)
                    refreshedToken = fetched.element
                }
            }
            val validToken: String? = refreshedToken
            if (validToken != null) {
                EventDataTracker.cachedValue = validToken
                finalRequest =
                    finalRequest.newBuilder().header("access_token", validToken).build()
                // Only one retry is made: the 401 response is closed to free its connection, and
                // the second response is returned whatever its code.
                response.close()
                return chain.proceed(finalRequest)
            }
        }
        return response
    }
}
