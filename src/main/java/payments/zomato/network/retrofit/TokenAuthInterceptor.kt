/*
 * OkHttp interceptor that sets the RequestConfig headers, including X-PAS-TOKEN, on each request
 * and leaves the body untouched. If the stored token is empty, it fetches one before the first
 * send. Otherwise a 401 or 403 reply triggers one fetch and one retry. Fetching and storing go
 * through FormAuthInterceptor.requirements, which RequestConfig points at the same config, so both
 * interceptors see the new token.
 */
package payments.zomato.network.retrofit

import okhttp3.Response
import okhttp3.Interceptor
import okhttp3.Request

internal object TokenAuthInterceptor : Interceptor {
    lateinit var requirements: Requirements

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val headers: HashMap<String?, String?> = requirements.getHeaders()
        val requestBuilder = request.newBuilder()
        for ((key, value) in headers.entries) {
            requestBuilder.header(key!!, value!!)
        }
        val firstReq = requestBuilder.build()

        // No token yet: fetch one before sending the request
        if (requirements.getToken()!!.isEmpty()) {
            val token: String =
                FormAuthInterceptor.requirements.getTokenFetcher()!!.doInBackground() ?: ""
            FormAuthInterceptor.requirements.setToken(token)
            val requestBuilderWithToken = firstReq.newBuilder()
            // This replaces the empty X-PAS-TOKEN that was copied from the config headers.
            requestBuilderWithToken.header("X-PAS-TOKEN", token)
            return chain.proceed(requestBuilderWithToken.build())
        }
        val res = chain.proceed(firstReq)
        // Only one retry is made, so a second 401 or 403 reaches the caller.
        if (res.code == 403 || res.code == 401) {
            res.close()
            val token: String =
                FormAuthInterceptor.requirements.getTokenFetcher()!!.doInBackground() ?: ""
            FormAuthInterceptor.requirements.setToken(token)
            val requestBuilderWithToken = firstReq.newBuilder()
            requestBuilderWithToken.header("X-PAS-TOKEN", token)
            return chain.proceed(requestBuilderWithToken.build())
        }
        return res
    }
}
