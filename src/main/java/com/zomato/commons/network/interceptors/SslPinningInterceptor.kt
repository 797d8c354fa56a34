/*
 * Sends each request through the chain and, when it fails with an SSLException, records the
 * failure through PinningHelper and may rebuild the shared NetworkClients caches before trying
 * once more. The rebuild runs on a worker thread. Meanwhile the calling thread holds a lock on
 * this interceptor and waits on a latch, and PinningHelper.reInitInProgress stays raised for the
 * duration. When no rebuild happens, or the first call throws ArrayIndexOutOfBoundsException, the
 * caller gets a locally built placeholder response with code 0 instead of an exception. The tag
 * picks which client set is rebuilt and labels every metric event.
 */
package com.zomato.commons.network.interceptors

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.EventName
import com.library.zomato.jumbo2.tables.NetworkEngineVariant
import com.library.zomato.jumbo2.tables.PinningMechanism
import com.library.zomato.jumbo2.tables.ReInitClientMechanism
import com.zomato.commons.network.NetworkClients
import com.zomato.commons.network.certificatePinning.PinningHelper
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.commons.network.NetworkRegistry
import java.io.IOException
import java.util.concurrent.CountDownLatch
import javax.net.ssl.SSLException
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.TlsVersion

class SslPinningInterceptor(var tag: String) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        // Copies the request with the same method and body; this copy is the one sent, and its URL
        // keys all the logging below.
        builder.method(request.method, request.body)
        var response: Response? = null
        val originalRequest: Request = builder.build()
        try {
            response = chain.proceed(originalRequest)
            // Only reached on success: drops any entry kept under this exact URL string in the
            // primary-domain failure map.
            PinningHelper.primaryDomainFailedCountMap.remove(originalRequest.url.toString())
        } catch (e: SSLException) {
            val url: String = originalRequest.url.toString()
            PinningHelper.logSslExceptionReceived(tag, url, PinningMechanism.NORMAL_FLOW)
            val initEventBuilder = PinningHelper.buildEvent(tag, EventName.SSL_EXCEPTION)
            initEventBuilder.tlsVersion = TlsVersion.TLS_1_2
            initEventBuilder.pinningMechanism = PinningMechanism.NORMAL_FLOW
            JumboLogger.logSslMetrics(initEventBuilder.build(), originalRequest.url.toString())
            try {
                // Once the fallback flag is set, all recovery is skipped and response stays null,
                // so the placeholder below is returned.
                if (!PinningHelper.fallbackTriggered.get()) {
                    PinningHelper.recordSslException(
                        tag,
                        url,
                        NetworkEngineVariant.OKHTTP_ENGINE_WITH_PINNING,
                        TlsVersion.TLS_1_3
                    )

                    // Recovery needs the threshold check to return false and the URL not to be a
                    // cert URL; otherwise response stays null.
                    if (!PinningHelper.checkSslFailureThreshold(
                            tag,
                            NetworkEngineVariant.OKHTTP_ENGINE_WITH_PINNING,
                            TlsVersion.TLS_1_3
                        ) && !NetworkUtils.isCertUrl(originalRequest.url.toString())
                    ) {
                        NetworkRegistry.communicator?.logAndPrintException(e)

                        // Clients are re-initialised by one failing call at a time
                        synchronized(this) {
                            // Only a false result here leads to a rebuild; a true result leaves
                            // the lock with response still null.
                            if (!PinningHelper.handlePrimaryDomainFailure(
                                    tag,
                                    url,
                                    NetworkEngineVariant.OKHTTP_ENGINE_WITH_PINNING
                                )
                            ) {
                                val reInitEventBuilder =
                                    PinningHelper.buildEvent(tag, EventName.RE_INIT_CLIENT_STARTED)
                                reInitEventBuilder.pinningMechanism = PinningMechanism.NORMAL_FLOW
                                JumboLogger.logSslMetrics(reInitEventBuilder.build(), null)

                                // The latch lets the waiting thread resume once the worker's
                                // finally block has run, whether init succeeded or threw.
                                val countDownLatch = CountDownLatch(1)
                                val thread = Thread(
                                    {
                                        try {
                                            // The flag is raised before the client caches are
                                            // cleared and lowered in finally, on success and
                                            // failure alike.
                                            PinningHelper.reInitInProgress.set(true)
                                            // Both caches are emptied before init, so that init
                                            // for this tag builds fresh clients rather than
                                            // finding cached ones.
                                            NetworkClients.pinningClients.clear()
                                            NetworkClients.nonPinningClients.clear()
                                            NetworkClients.init(tag);
                                        } catch (e: Exception) {
                                            // The failure event is logged only when a communicator
                                            // is registered; the exception is rethrown either way.
                                            if (NetworkRegistry.communicator != null) {
                                                NetworkRegistry.communicator!!.logAndPrintException(e)
                                                val reInitSuccessEventBuilder =
                                                    PinningHelper.buildEvent(
                                                        tag,
                                                        EventName.RE_INIT_CLIENT_SUCCESS
                                                    )
                                                reInitSuccessEventBuilder.reInitClientMechanism = ReInitClientMechanism.REFLECTION_FAILURE_NON_PINNING_INIT
                                                JumboLogger.logSslMetrics(
                                                    reInitSuccessEventBuilder.build(),
                                                    null
                                                )
                                            }
                                            throw e
                                        } finally {
                                            PinningHelper.reInitInProgress.set(false)
                                            countDownLatch.countDown()
                                        }
                                    }
                                )
                                // A rethrown init error ends the worker and is only printed here;
                                // it never reaches the request thread.
                                thread.setUncaughtExceptionHandler { _, t -> t.printStackTrace() }
                                thread.start()

                                try {
                                    // If interrupted, the stack trace is printed and the retry
                                    // still goes ahead without further waiting.
                                    countDownLatch.await()
                                } catch (e1: InterruptedException) {
                                    e1.printStackTrace()
                                }
                                // A single second attempt whose result or exception goes straight
                                // back to the caller, bypassing the placeholder path.
                                return chain.proceed(originalRequest)
                            }
                        }
                    }
                }
            } catch (exception: NoSuchFieldException) {
                // Handles a NoSuchFieldException from the recovery block: the flag is lowered,
                // events are logged, and the clients are rebuilt on this thread, with no worker
                // and no lock.
                PinningHelper.reInitInProgress.set(false)

                val reInitSuccessEventBuilder =
                    PinningHelper.buildEvent(tag, EventName.RE_INIT_CLIENT_SUCCESS)
                reInitSuccessEventBuilder.reInitClientMechanism =
                    ReInitClientMechanism.
                        REFLECTION_FAILURE_NON_PINNING_INIT
                JumboLogger.logSslMetrics(reInitSuccessEventBuilder.build(), null)

                val sslExceptionEventBuilder =
                    PinningHelper.buildEvent(tag, EventName.SSL_EXCEPTION)
                sslExceptionEventBuilder.reInitClientMechanism = ReInitClientMechanism.REFLECTION_INIT
                sslExceptionEventBuilder.isReinitSuccess = false
                sslExceptionEventBuilder.pinningMechanism = PinningMechanism.NORMAL_FLOW
                JumboLogger.logSslMetrics(
                    sslExceptionEventBuilder.build(),
                    originalRequest.url.toString()
                )

                NetworkClients.pinningClients.clear()
                NetworkClients.nonPinningClients.clear()
                NetworkClients.init(tag)

                val request1 = chain.request()
                // Sends the chain's own request through the freshly built pinning client for this
                // tag, wrapped for Firebase Performance tracing, rather than through the chain.
                response = FirebasePerfOkHttpClient.execute(
                    NetworkClients.getPinningClient(tag).newCall(
                        request1
                    )
                )
            }
        } catch (ex: ArrayIndexOutOfBoundsException) {
            // Covers only the first proceed call; the exception is logged and response stays null.
            NetworkRegistry.communicator?.logAndPrintException(ex)
        }
        // Null here means no recovery ran or the first call threw ArrayIndexOutOfBoundsException;
        // the event records that a try-again was shown.
        if (response == null) {
            val sslExceptionEventBuilder =
                PinningHelper.buildEvent(tag, EventName.SSL_EXCEPTION)
            sslExceptionEventBuilder.pinningMechanism = PinningMechanism.NORMAL_FLOW
            sslExceptionEventBuilder.isTryAgainShown = true
            JumboLogger.logSslMetrics(sslExceptionEventBuilder.build(), originalRequest.url.toString())
            // The placeholder carries code 0, HTTP/1.0 and a fixed request unrelated to the
            // original, so callers can tell it apart from a server reply by its code.
            val responseBuilder = Response.Builder()
            responseBuilder.request(Request.Builder().url("https://www.service.example").build())
            responseBuilder.protocol(Protocol.HTTP_1_0)
            responseBuilder.code(0)
            responseBuilder.message("local object")
            responseBuilder.body("test".toResponseBody("text/plain".toMediaType()))
            response = responseBuilder.build()
        }
        // Non-null at this point: it was set by the first call, by the NoSuchFieldException retry,
        // or by the placeholder.
        return response!!
    }
}
