/*
 * Replaces a Brotli or gzip encoded response body with a stream that decompresses it. Responses
 * with no body, no Content-Encoding or any other encoding are returned exactly as received.
 */
package com.zomato.commons.network.interceptors

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import okio.GzipSource
import okio.buffer
import okio.source
import org.brotli.dec.BrotliInputStream

class DecompressionInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalResponse = chain.proceed(chain.request())

        return originalResponse.body?.let { body ->
            originalResponse.header("Content-Encoding")?.let {
                // Any other encoding returns from intercept itself with the untouched response.
                val encodingDecompressedBody = when (originalResponse.header("Content-Encoding")) {
                    "br" -> BrotliInputStream(originalResponse.body?.source()?.inputStream()).source().buffer()
                    "gzip" -> GzipSource(originalResponse.body!!.source()).buffer()
                    else -> return originalResponse
                }
                // Both headers are removed because they describe the compressed bytes. A length of
                // -1 marks the new body's length as unknown.
                originalResponse.newBuilder()
                    .removeHeader("Content-Encoding")
                    .removeHeader("Content-Length")
                    .body(ResponseBody.create(body.contentType(), -1, encodingDecompressedBody))
                    .build()
            } ?: originalResponse
        } ?: originalResponse
    }
}
