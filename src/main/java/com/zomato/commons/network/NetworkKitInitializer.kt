package com.zomato.commons.network

import android.content.Context
import com.library.zomato.jumbo2.postOnJumbo
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.zomato.commons.common.ExceptionLogger
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.certificatePinning.PinningHelper
import com.zomato.commons.network.certificatePinning.SSLPinningResponse
import com.zomato.commons.network.certificatePinning.SSLPrefHelper
import com.zomato.commons.network.retrofit.RetrofitHelper
import kotlinx.coroutines.runBlocking
import java.util.concurrent.atomic.AtomicReference

object NetworkKitInitializer {

    internal var appContext: Context? = null

    @Throws(InterruptedException::class)
    fun initialize(
        context: Context,
        networkConfig: NetworkConfig,
        communicator: ExceptionLogger?
    ) {
        appContext = context
        ResourceHelper.context = context

        //Initialize Common Requirements
        if (!NetworkRegistry.hasTag("Zomato")) {

            NetworkRegistry.setCommunicator(communicator)
            NetworkRegistry.register("Zomato", networkConfig)
        }

        var it: SSLPinningResponse? = null

        // runBlocking holds the calling thread until networkKitInitialize finishes.
        runBlocking {
            it = networkKitInitialize(context)
        }
        PinningHelper.checkCertExpiry(it)
        NetworkClients.sslConfig = null
        // Pinning is applied only when a response came back and a communicator was passed.
        // Otherwise sslConfig stays null.
        it?.let { sslPinningResponse ->
            appContext?.let { context ->
                if (communicator != null) {
                    PinningHelper.appInfo = communicator
                    val prefHelper = SSLPrefHelper(
                        context.applicationContext,
                        "Zomato"
                    )
                    PinningHelper.responseCache = prefHelper
                    try {
                        // A stored response takes precedence. The fetched one is used only when
                        // nothing is stored.
                        val response = readStoredResponse(prefHelper) ?: sslPinningResponse

                        // Reads storage again. A stored response gets its expiry checked;
                        // otherwise a NoStoredPinsAvailable event is posted.
                        PinningHelper.responseCache?.let { readStoredResponse(it) }?.let {
                            PinningHelper.checkCertExpiry(it)
                        } ?: run {
                            CustomEventMetric.TrackingEvent().apply {
                                eventName = "NoStoredPinsAvailable"
                            }.build().postOnJumbo()
                        }

                        PinningHelper.applyPinningConfig(
                            response,
                            "Zomato"
                        )
                        PinningHelper.fallbackTriggeredReference =
                            AtomicReference(response)

                    } catch (e: java.lang.Exception) {
                        // Any failure reading or applying the stored response falls back to the
                        // freshly fetched one.
                        NetworkRegistry.communicator?.logAndPrintException(e)
                        CustomEventMetric.TrackingEvent().apply {
                            eventName = "ENCRIPTED_SP_EXCEPTION"
                            eventData = e.toString()
                        }.build().postOnJumbo()

                        PinningHelper.applyPinningConfig(
                            sslPinningResponse,
                            "Zomato"
                        )
                        PinningHelper.fallbackTriggeredReference =
                            AtomicReference(sslPinningResponse)
                    }
                }
            }
        }

        // Runs last, after registry and pinning state are set, even when pinning was skipped.
        RetrofitHelper.initializeTag("Zomato")

    }

    // Reads the pinning response stored in shared preferences, if any.
    private fun readStoredResponse(prefHelper: SSLPrefHelper): SSLPinningResponse? {
        // Null when nothing is stored or the preferences are unavailable.
        val json = prefHelper.sharedPreferences?.getString("ssl_response_data_v2", null)
        return json?.let { prefHelper.parser.parse(SSLPinningResponse::class.java, it) }
    }

    fun initializeWithTag(
        context: Context,
        networkConfig: NetworkConfig,
        tag: String
    ) {
        appContext = context
        // setCommunicator(null) throws RuntimeException, so this fails unless initialize has
        // already supplied a communicator.
        if (NetworkRegistry.communicator == null) {
            ResourceHelper.context = context
            NetworkRegistry.setCommunicator(null)
        }
        if (!NetworkRegistry.hasTag(tag))
            NetworkRegistry.register(tag, networkConfig)

        // Pinning is always turned off for tags set up through this path.
        PinningHelper.setPinningEnabled(tag, false)

        RetrofitHelper.initializeTag(tag)
    }

}
