/*
 * Sends analytics about requests whose Retrofit method carries LogResponseBody. It lets the
 * request run first and reports whether the logging flow was entered. When the annotation is
 * present, it may read a copy of the response body, then moves the heavy work to an IO coroutine.
 * That coroutine dumps the request as curl, gzips it and encodes it with the tag's Gson. Failures
 * inside the coroutine go to CoroutineErrorLogger, and failures before it go to the outer catch.
 * The response from the chain is returned unchanged in every branch.
 */
package com.zomato.commons.network.interceptors

import android.text.SpannableString
import com.google.gson.JsonParser
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.zomato.commons.network.LogResponseBody
import com.zomato.commons.network.NetworkRegistry
import com.zomato.commons.network.GsonHelper
import com.zomato.commons.network.utils.RequestDumper
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.UnknownHostException
import java.nio.charset.Charset
import java.util.concurrent.CancellationException
import java.util.zip.GZIPOutputStream
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.Invocation

/**
 * The tag only picks which registry Gson encodes the payloads; every event uses LOG_TAG as its own
 * tag.
 */
class CurlLoggerInterceptor(private val tag: String) : Interceptor {

    /**
     * These wrappers let a logged exception show whether reading or compressing the body failed.
     */
    class CurlLoggerResponseBodyException(e: Throwable) : Exception(e)
    class CurlLoggerResponseCompressionException(e: Throwable) : Exception(e)

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        /**
         * Logging happens only after the response arrives, so it never changes the request that is
         * sent.
         */
        val response = chain.proceed(request)

        /**
         * Calls not made through Retrofit have no Invocation tag, so they and unannotated methods
         * take the NOT_ENTERED branch.
         */
        val annotation = request.tag(Invocation::class.java)?.method()?.getAnnotation(LogResponseBody::class.java)
        if (annotation != null) {
            CustomEventMetric.TrackingEvent().apply {
                this.tag = LOG_TAG
                this.name = "ENTERED_LOGGING_FLOW"
                this.url = request.url.toString()
            }.send()
            try {
                var responseString: String? = null
                // The body is read only when the annotation asks for it and debug logging is on; a
                // null communicator counts as off.
                var shouldLogResponse = annotation.shouldLogResponseBody &&
                    NetworkRegistry.communicator?.isDebugLoggingEnabled() == true

                if (shouldLogResponse) {

                    try {
                        responseString = readResponseBody(response)

                        // Check if response body is json
                        try {
                            JsonParser.parseString(responseString)
                            shouldLogResponse = false
                        } catch (e: Exception) {
                            shouldLogResponse = true
                        }
                    } catch (e: Exception) {
                        // A read failure leaves responseString null, so the body part is skipped
                        // but the curl event is still sent.
                        NetworkRegistry.communicator?.logAndPrintException(CurlLoggerResponseBodyException(e))
                    }

                }

                // The GlobalScope launch lets intercept return without waiting for compression or
                // event sending.
                GlobalScope.launch(Dispatchers.IO + CoroutineErrorLogger(CoroutineExceptionHandler.Key, request)) {

                    CustomEventMetric.TrackingEvent().apply {
                        this.tag = LOG_TAG
                        this.name = "ENTERED_LOGGING_FLOW_MECHANISM"
                        this.url = request.url.toString()
                    }.send()

                    // Readable curl generated
                    val curlString = RequestDumper(request).dump()
                    // When compression returns null, the else branch sends COMPRESSED_DATA_NULL
                    // with the uncompressed curl instead.
                    compress(curlString)?.also {
                        val curlCompressedEncodedString = GsonHelper.getGson(tag).toJson(it)
                        // An empty string means no body was logged; null means compressing the
                        // body failed.
                        var responseBodyCompressedEncodedString: String? = ""
                        try {
                            if (shouldLogResponse && !responseString.isNullOrEmpty()) {
                                // Newlines, tabs and spaces are stripped before compressing,
                                // including those inside string values, so "a b\n" becomes "ab".
                                val stringWithoutNewLine = responseString?.replace("\n", "");
                                val stringOnSingleLine = stringWithoutNewLine?.replace("\t", "");
                                val stringWithNoSpace = stringOnSingleLine?.replace(" ", "");
                                val responseBodyCompressed = compress(stringWithNoSpace as String)
                                responseBodyCompressedEncodedString = GsonHelper.getGson(tag).toJson(responseBodyCompressed)
                            }
                        } catch (e: Exception) {
                            NetworkRegistry.communicator?.logAndPrintException(CurlLoggerResponseCompressionException(e))
                            responseBodyCompressedEncodedString = null
                        }
                        CustomEventMetric.TrackingEvent().apply {
                            this.tag = LOG_TAG
                            // The encoded compressed curl is sent in the name field, and the body
                            // goes in responseBody.
                            this.name = curlCompressedEncodedString
                            this.url = request.url.toString()
                            this.responseBody = responseBodyCompressedEncodedString
                        }.send()
                    } ?: run {
                        CustomEventMetric.TrackingEvent().apply {
                            this.tag = LOG_TAG
                            this.name = "COMPRESSED_DATA_NULL"
                            this.url = request.url.toString()
                            this.detail = curlString
                        }.send()
                    }
                }
            } catch (e: Throwable) {
                // These are the same exclusions that CoroutineErrorLogger applies.
                if (e !is CancellationException && e !is UnknownHostException) {
                    NetworkRegistry.communicator?.logAndPrintException(e)
                    CustomEventMetric.TrackingEvent().apply {
                        this.tag = LOG_TAG
                        this.name = "OUTER_CATCH_BLOCK"
                        this.url = request.url.toString()
                        this.detail = e.stackTraceToString()
                    }.send()
                }
            }
        } else {
            CustomEventMetric.TrackingEvent().apply {
                this.tag = LOG_TAG
                this.name = "NOT_ENTERED_LOGGING_FLOW"
                this.url = request.url.toString()
            }.send()
        }

        return response
    }

    companion object {
        const val LOG_TAG = "API_CURL"

        /**
         * Gzips the string's default-charset bytes and returns null after logging any failure.
         */
        private fun compress(input: String): ByteArray? {
            var bos: ByteArrayOutputStream? = null
            var gzipOutputStream: GZIPOutputStream? = null
            try {
                bos = ByteArrayOutputStream(input.length)
                gzipOutputStream = GZIPOutputStream(bos)
                val strByte = input.toByteArray()
                gzipOutputStream.write(strByte)
                // The gzip stream must be closed before toByteArray, because closing writes the
                // trailer; reading earlier would give incomplete gzip data.
                gzipOutputStream.close()
                val compressedBytes = bos.toByteArray()
                bos.close()
                return compressedBytes
            } catch (e: Throwable) {
                NetworkRegistry.communicator?.logAndPrintException(e)
            } finally {
                try {
                    bos?.close()
                    gzipOutputStream?.close()
                } catch (e: Throwable) {
                    NetworkRegistry.communicator?.logAndPrintException(e)
                }
            }
            return null
        }

        @Throws(IOException::class)
        private fun readResponseBody(response: Response): String {
            val bufferedSource = response.body?.source()
            // Requesting Long.MAX_VALUE makes the source load the whole body into its buffer.
            bufferedSource?.request(Long.MAX_VALUE) // Buffer the entire body.
            val buffer = bufferedSource?.buffer
            // Reading from a clone leaves the original buffer unconsumed, so the returned
            // response's body can still be read in full.
            val bufferClone = buffer?.clone()
            // A missing body yields "".
            val responseBody = bufferClone?.readString(Charset.defaultCharset()) ?: ""
            return SpannableString(responseBody).toString()
        }
    }
}
