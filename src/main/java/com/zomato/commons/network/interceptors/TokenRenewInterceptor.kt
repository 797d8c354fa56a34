/*
 * Before every request, asks the app's token renewal callback, if one is set, to start a pre-renew
 * flow, then forwards the unchanged request and returns its response.
 */
package com.zomato.commons.network.interceptors

import com.library.zomato.jumbo2.tables.AuthMetrics
import com.zomato.commons.common.CommonApp
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class TokenRenewInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        CommonApp.getInstance().tokenRenewalCallback?.startRenewTokenFlow(AuthMetrics.RenewTokenFlowType.PRE_RENEW)
        val response = chain.proceed(originalRequest)
        return response
    }
}
