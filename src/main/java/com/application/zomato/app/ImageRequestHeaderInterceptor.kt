/*
 * Sets the Accept header on every request to list AVIF, then WebP, then any image, then anything,
 * replacing any existing Accept value while keeping the method and body.
 */
package com.application.zomato.app

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class ImageRequestHeaderInterceptor(tag: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val builder: Request.Builder = request.newBuilder()

        var acceptCappedHeader = "image/avif,image/webp,image/*,*/*"

        builder.header("Accept", acceptCappedHeader)
        builder.method(request.method, request.body)
        request = builder.build()
        return chain.proceed(request)
    }
}
