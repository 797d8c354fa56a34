/*
 * Prepares the network kit for the app. It stores the context, registers a config and the
 * exception logger under the "Zomato" tag, and blocks while a coroutine fetches a pinning response
 * from the cert hosts. A response stored in shared preferences is preferred over the fetched one;
 * the chosen response is applied as the tag's pinning config and cached in PinningHelper, and only
 * then is the tag's Retrofit state built. initializeWithTag registers further tags with pinning
 * switched off and no fetch. Both entry points set appContext first because
 * NetworkRegistry.setCommunicator reads package data from it.
 */
package com.zomato.commons.network

import android.content.Context
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.zomato.commons.common.ExceptionLogger
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.certificatePinning.PinningHelper
import com.zomato.commons.network.certificatePinning.SSLPinningResponse
import com.zomato.commons.network.certificatePinning.SSLPrefHelper
import com.zomato.commons.network.retrofit.RetrofitHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.atomic.AtomicReference

object NetworkKitInitializer {

    /**
     * Read by NetworkRegistry.setCommunicator for package info, so it must be assigned before that
     * call.
     */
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

            // On the first call setCommunicator throws a RuntimeException when communicator is
            // null, and the config is registered only after the logger is in place.
            NetworkRegistry.setCommunicator(communicator)
            NetworkRegistry.register("Zomato", networkConfig)
        }

        var it: SSLPinningResponse? = null

        // Blocks the caller until the fetch on the IO dispatcher finishes, so the branch below can
        // choose with the fetched response, which may be null.
        runBlocking {
            it = networkKitInitialize(context)
        }
        PinningHelper.checkCertExpiry(it)
        // Cleared before the choice below, so when nothing gets applied no earlier SSL config
        // remains.
        NetworkClients.sslConfig = null
        // Pinning is applied only when a stored or fetched response exists and a communicator
        // was passed. Otherwise sslConfig stays null.
        it.let { sslPinningResponse ->
            appContext?.let { context ->
                if (communicator != null) {
                    PinningHelper.appInfo = communicator
                    val prefHelper = SSLPrefHelper(
                        context.applicationContext,
                        "Zomato"
                    )
                    // Set before the reads below, which go through this same preferences helper.
                    PinningHelper.responseCache = prefHelper
                    try {
                        // The stored response wins over the fetched one. For example, a stored
                        // response with a failed fetch applies the stored one, and with neither
                        // present the block is left, so sslConfig stays null.
                        val response = readStoredResponse(prefHelper) ?: sslPinningResponse ?: return@let

                        // On a first run with only a fetched response, NoStoredPinsAvailable is
                        // logged, yet the fetched response is still applied below.
                        PinningHelper.responseCache?.let { readStoredResponse(it) }?.let {
                            PinningHelper.checkCertExpiry(it)
                        } ?: run {
                            JumboLogger.logEvent(CustomEventMetric.TrackingEvent().apply {
                                eventName = "NoStoredPinsAvailable"
                            }.build())
                        }

                        PinningHelper.applyPinningConfig(
                            response,
                            "Zomato"
                        )
                        // Keeps the response that was just applied, so PinningHelper can later
                        // read what is in force.
                        PinningHelper.cachedResponse =
                            AtomicReference(response)

                    } catch (e: java.lang.Exception) {
                        // Any failure above, such as stored JSON that cannot be parsed, lands
                        // here. The fetched response is then applied instead, or nothing is
                        // applied when the fetch also came back null.
                        NetworkRegistry.communicator?.logAndPrintException(e)
                        JumboLogger.logEvent(CustomEventMetric.TrackingEvent().apply {
                            eventName = "ENCRIPTED_SP_EXCEPTION"
                            eventData = e.toString()
                        }.build())

                        PinningHelper.applyPinningConfig(
                            sslPinningResponse ?: return@let,
                            "Zomato"
                        )
                        PinningHelper.cachedResponse =
                            AtomicReference(sslPinningResponse)
                    }
                }
            }
        }

        // Runs last and whether or not pinning was applied, so the Retrofit state sees the final
        // sslConfig.
        RetrofitHelper.initializeTag("Zomato")

    }

    // Fetches the current pinning response from the cert hosts (the SSLPinningApi hosts, in order) over a
    // plain client, since no tag client exists yet: the first host that answers wins; null when none does.
    private suspend fun networkKitInitialize(context: Context): SSLPinningResponse? = withContext(Dispatchers.IO) {
        // A plain client with default settings, built on each call because no tag client exists
        // yet.
        val client = OkHttpClient()
        // Hosts are tried in list order. A host that throws or answers unusably yields null and
        // the next host is tried, so the result is null only when all three fail.
        listOf("https://cert1.example/", "https://cert2.example/", "https://cert3.example/").firstNotNullOfOrNull { url ->
            try {
                client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    response.body?.string()?.takeIf { response.isSuccessful }?.let {
                        GsonHelper.getGson("Zomato").fromJson(it, SSLPinningResponse::class.java)
                    }
                }
            } catch (e: Exception) {
                NetworkRegistry.communicator?.logAndPrintException(e)
                null
            }
        }
    }

    // Reads the pinning response stored in shared preferences, if any.
    private fun readStoredResponse(prefHelper: SSLPrefHelper): SSLPinningResponse? {
        // Null when the preferences are missing or the key is absent. A parse error is not caught
        // here and reaches the catch in initialize.
        val json = prefHelper.sharedPreferences?.getString("ssl_response_data_v2", null)
        return json?.let { prefHelper.gson.fromJson(it, SSLPinningResponse::class.java) }
    }

    /**
     * Registers an extra tag without fetching pins. When no communicator has been set,
     * setCommunicator(null) throws, so initialize must run first.
     */
    fun initializeWithTag(
        context: Context,
        networkConfig: NetworkConfig,
        tag: String
    ) {
        appContext = context
        if (NetworkRegistry.communicator == null) {
            ResourceHelper.context = context
            NetworkRegistry.setCommunicator(null)
        }
        if (!NetworkRegistry.hasTag(tag))
            NetworkRegistry.register(tag, networkConfig)

        // Pinning is switched off for this tag before its Retrofit state is built.
        PinningHelper.setPinningEnabled(tag, false)

        RetrofitHelper.initializeTag(tag)
    }

}
