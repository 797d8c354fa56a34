package com.zomato.commons.network.interceptors

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the app's performance-trace ids with every request as headers, so the server side of a
 * trace can be joined to the app's.
 */
class PerfTrackingAsHeaderInterceptor(
    private val headerTransactionId: Long,
    private val headerTransactionNodeId: Long
) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("X-Transaction-Id", headerTransactionId.toString())
            .header("X-Transaction-Node-Id", headerTransactionNodeId.toString())
            .build()
        return chain.proceed(request)
    }
}
