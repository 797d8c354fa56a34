/*
 * Watches every OkHttp call and reports failures to the SDK callback. A thrown exception is
 * reported with no response and then rethrown. A response is reported only when its host matches,
 * its code is above 300 and the code is in ContentSniffer's loggable set. Each report is a map of
 * request and response details, where any attribute that resolves to null is left out.
 */
package com.daldelia.quickdelivery

import com.calvizo.calvizoCommonsKit.utils.ContentSniffer
import com.daldelia.quickdelivery.base.init.ApiExceptionData
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer
import java.nio.charset.Charset
import java.util.Locale

class ApiLoggingInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response: Response
        try {
            response = chain.proceed(chain.request())
        } catch (e: Exception) {
            // Reported with a null response, so status code, response headers and time taken drop
            // out of the map.
            logApiException(chain, null, e)
            // re throw exception
            throw e
        }

        val host = chain.request().url.host
        // Both checks must pass. For example, a 404 from another host is never reported, and
        // neither is a 302 that is missing from loggableErrorCodes.
        if (host.contains("api2.store.example") && response.code > 300) {
            if (chain.request() is Request && response.code in ContentSniffer.loggableErrorCodes) {
                logApiException(chain, response, null)
            }
        }
        return response
    }

    companion object {
        private fun logApiException(
            chain: Interceptor.Chain,
            response: Response?,
            throwable: Throwable?,
        ) {
            // Only these keys are looked up. For example, time_taken is receivedResponseAtMillis
            // minus sentRequestAtMillis, so 1500 and 1200 give "300".
            val attributes = listOf(
                "endpoint",
                "method",
                "request_headers",
                "response_headers",
                "status_code",
                "request_body",
                "time_taken",
            )

            // A key whose branch yields null is skipped, so the map holds only the values that
            // could be resolved.
            val params = attributes.associateWithNotNull { key ->
                when (key) {
                    "method" -> chain.request().method
                    "endpoint" -> chain.request().url?.toString() ?: "#-NA"
                    "status_code" -> response?.code?.toString()
                    "request_headers" -> chain.request().headers.names()
                        .associateWithTo(HashMap()) { chain.request().headers[it] }.toString()
                    "response_headers" -> response?.headers?.toString()
                    "request_body" -> {
                        // The body is copied into a separate Buffer so the request still sends its
                        // own body. Any failure while doing this gives "#-NA" instead of breaking
                        // the report.
                        try {
                            chain.request().body?.let {
                                val buffer = Buffer()
                                it.writeTo(buffer)
                                val utf8Charset = Charset.forName("UTF-8")
                                // The charset comes from the content type and defaults to UTF-8
                                // when the type or its charset is missing.
                                val charset = it.contentType()?.charset(utf8Charset) ?: utf8Charset
                                if (with(ContentSniffer) { buffer.isTextual() }) {
                                    buffer.readString(charset)
                                } else {
                                    // Non-text bodies are summarised by size alone. OkHttp reports
                                    // -1 when the length is unknown.
                                    String.format(Locale.getDefault(), "Binary %d-Byte Body", it.contentLength())
                                }
                            } ?: "#-NA"
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                            "#-NA"
                        }
                    }
                    "response_body" -> response?.let { res ->
                        try {
                            res.body?.let {
                                val source = it.source()
                                source.request(Long.MAX_VALUE)
                                val buffer = source.buffer
                                val utf8Charset = Charset.forName("UTF-8")
                                val charset = it.contentType()?.charset(utf8Charset) ?: utf8Charset
                                if (with(ContentSniffer) { buffer.isTextual() }) {
                                    buffer.clone().readString(charset)
                                } else {
                                    String.format(Locale.getDefault(), "Binary %d-Byte Body", buffer.size)
                                }
                            } ?: "#-NA"
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                            "#-NA"
                        }
                    }
                    "time_taken" -> (response?.receivedResponseAtMillis?.minus(response.sentRequestAtMillis))?.toString()

                    else -> null
                }
            }

            // The params and the throwable are handed over together, and the throwable is null for
            // error-code responses.
            QuickDeliveryLib.quickDeliverySDKCallback
                .onApiException(ApiExceptionData(params, throwable))
        }

        /**
         * This works like associateWith but drops null values rather than storing them.
         */
        private inline fun <K, V : Any> Iterable<K>.associateWithNotNull(valueSelector: (K) -> V?): Map<K, V> {
            val result = HashMap<K, V>()
            for (element in this) {
                val value = valueSelector(element)

                if (value != null)
                    result[element] = value
            }
            return result
        }
    }
}
