/*
 * Builds and caches Retrofit instances per tag and hands out service proxies from them.
 * initializeTag must run for a tag before any create call. It builds a pinning instance, a
 * non-pinning one with a null-safe converter in front, and one on the tag's cached client with
 * converters but no extra call adapters, storing each in its own map. createRetrofitService picks
 * the pinning or non-pinning map by the tag's pinning setting, and each lookup that misses logs a
 * TagInitializeException event and throws. reInitClient later swaps the certificate pinner inside
 * each cached pinning client in place.
 */
package com.zomato.commons.network.retrofit

import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.jumbo2.tables.EventName
import com.library.zomato.jumbo2.tables.ReInitClientMechanism
import com.zomato.commons.network.GsonHelper
import com.zomato.commons.network.NetworkClients
import com.zomato.commons.network.NetworkRegistry
import com.zomato.commons.network.certificatePinning.PinningHelper
import com.zomato.commons.network.utils.AdapterFactoryTypes
import com.zomato.library.editiontsp.EditionApiService
import java.lang.reflect.Field
import javax.net.ssl.X509TrustManager
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient
import okhttp3.internal.tls.CertificateChainCleaner
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitHelper {

    /**
     * One MainThreadExecutor instance shared by every tag's ExecutorCallAdapterFactory, created on
     * first access.
     */
    val callbackExecutor by lazy{ MainThreadExecutor() }

    /**
     * Pinning instances by tag. It is internal so other code in the module can read it, and
     * reInitClient walks all of it.
     */
    internal val retrofitByTag = hashMapOf<String, Retrofit>()
    private val normalRetrofitByTag = hashMapOf<String, Retrofit>()
    /**
     * Filled by initializeTag under whatever tag it receives, but createChatClientService reads it
     * only under "CHAT".
     */
    private val chatRetrofitByTag = hashMapOf<String, Retrofit>()
    private val reservedRetrofitByTag = hashMapOf<String, Retrofit>()

    /**
     * If a particular tag has not been initialised for pinning, i.e. if the tag is not present in the pinning
     * [Retrofit] cache, an exception is thrown
     * @see com.zomato.commons.network.NetworkClients.isPinningEnabled
     *
     * @param tag the tag being used
     */
    private fun verifyPinningTag(tag: String) {
        // Called only when pinning is enabled for the tag, so the message names the pinning cache.
        // The event payload is the registered tags together with the requested one.
        if (!retrofitByTag.containsKey(tag)) {
            val trackingEvent = CustomEventMetric.TrackingEvent()
            trackingEvent.apply {
                eventName = "TagInitializeException"
                message = GsonHelper.toJson(
                    NetworkRegistry.tags,
                    tag
                )
            }
            JumboLogger.logEvent(
                trackingEvent.build()
            )
            throw TagInitializeException(tag + " has not been initialized for creating Retrofit Service")
        }
    }

    /**
     * Builds a [Retrofit] for the tag on top of the given client. We use GSON to serialize requests and deserialize
     * responses.
     *
     * @param tag: the tag for which the network client is to be built.
     * @return the built [Retrofit]
     */
    fun buildRetrofit(client: OkHttpClient, tag: String): Retrofit {
        // initializeTag uses this for the pinning client. The steps below build the same setup as
        // its non-pinning instance, minus the null-safe converter.
        val builder = Retrofit.Builder()
        val networkConfig = NetworkRegistry.getConfig(tag)

        // Retrofit.Builder.build throws when no base URL was set, so a config without baseUrl
        // fails at build time.
        networkConfig.baseUrl?.let { builder.baseUrl(it) }
        // Retrofit asks converter factories in the order they were added and takes the first that
        // handles a type. The configured ones come before Gson, which accepts any type.
        networkConfig.converterFactories?.forEach {
                requestConverter: Converter.Factory -> builder.addConverterFactory(requestConverter)
        }
        builder.addConverterFactory(GsonConverterFactory.create(
            GsonHelper.getOrCreateGson(AdapterFactoryTypes.NETWORK, tag)
        ))
        val communicator = NetworkRegistry.communicator
        // Call adapter factories are also tried in order. The executor adapter, when the
        // communicator enables it, gets the first chance, then LiveData, then the configured ones.
        if (communicator != null && communicator.isCallbackExecutorEnabled()) {
            builder.addCallAdapterFactory(ExecutorCallAdapterFactory(tag, callbackExecutor))
        }

        builder.addCallAdapterFactory(LiveDataCallAdapterFactory(tag))

        networkConfig.callAdapterFactories?.forEach { callAdapterFactory: CallAdapter.Factory ->
            builder.addCallAdapterFactory(callAdapterFactory)
        }
        // The OkHttpClient is the call factory, which is what reInitClient reads back through
        // callFactory().
        builder.callFactory(client)
        return builder.build()
    }

    fun createEditionTspService() : EditionApiService {
        return createRetrofitService(EditionApiService::class.java, "EditionTSP")
    }

    /**
     * Creates a dynamic proxy for the service class using the non-pinning [Retrofit] of the tag.
     *
     * @throws TagInitializeException when the tag has not been initialized
     */
    fun <T> createNormalClientService(serviceClass: Class<T>, TAG: String): T {
        return when {
            normalRetrofitByTag.containsKey(TAG) -> normalRetrofitByTag[TAG]!!.create(serviceClass)
            else -> {
                val trackingEvent = CustomEventMetric.TrackingEvent()
                trackingEvent.apply {
                    eventName = "TagInitializeException"
                    message = GsonHelper.toJson(
                        NetworkRegistry.tags,
                        TAG
                    )
                }
                JumboLogger.logEvent(
                    trackingEvent.build()
                )
                throw TagInitializeException(TAG + " has not been initialized for creating Normal Client Service")
            }
        }
    }

    /**
     * Creates a dynamic proxy for the service class provided.
     *
     * @return a generic [T] object
     * @throws TagInitializeException when no client has been initialized
     */
    @JvmStatic
    fun <T : Any> createRetrofitService(service: Class<T>, TAG: String): T {
        // Pinning-enabled tags go to the pinning map, where verifyPinningTag throws before the !!
        // lookup if the tag is missing. Other tags use the non-pinning map.
        return if (NetworkClients.isPinningEnabled(TAG)) {
            verifyPinningTag(TAG)
            retrofitByTag[TAG]!!.create(service)
        } else {
            createNormalClientService(service, TAG)
        }
    }

    /**
     * Creates a dynamic proxy for the service class provided. This retrieves the [Retrofit] stored for the "CHAT"
     * tag and then uses [Retrofit.create] to provide an object containing the implementation of [service].
     *
     * @param service: The interface whose implementation is to be provided
     *
     * @return the implementation of [service]
     * @throws TagInitializeException when no client has been initialized
     */
    fun <T> createChatClientService(service: Class<T>): T {
        return when {
            chatRetrofitByTag.containsKey("CHAT") -> chatRetrofitByTag["CHAT"]!!.create(service)
            else -> {
                val trackingEvent = CustomEventMetric.TrackingEvent()
                trackingEvent.apply {
                    eventName = "TagInitializeException"
                    message = GsonHelper.toJson(
                        NetworkRegistry.tags,
                        "CHAT"
                    )
                }
                JumboLogger.logEvent(
                    trackingEvent.build()
                )
                throw TagInitializeException("CHAT has not been initialized for creating Third Party Client Service")
            }
        }
    }

    /**
     * Initializes the pinning, non-pinning and third party [Retrofit] instances for a client tag, unless the tag has
     * already been initialized.
     *
     * @param tag: the tag to be used for initialization
     */
    fun initializeTag(tag: String) {
        // A tag found in either of the two maps counts as initialized, and the whole build is then
        // skipped with only a log message.
        if (!retrofitByTag.containsKey(tag) && !normalRetrofitByTag.containsKey(tag)) {
            NetworkClients.init(tag)
            val pinningClient : OkHttpClient = NetworkClients.getPinningClient(tag)
            val retrofit = buildRetrofit(pinningClient, tag)
            val client = NetworkClients.getNonPinningClient(tag)
            val normalRetrofit = Retrofit.Builder()
                .apply {
                    NetworkRegistry.getConfig(tag).baseUrl?.let {
                        baseUrl(it)
                    }
                    // NullSafeConverterFactory is added first, so it is asked before the
                    // configured and Gson converters for every type.
                    addConverterFactory(NullSafeConverterFactory())
                    NetworkRegistry.getConfig(tag).converterFactories?.forEach {
                            requestConverter: Converter.Factory -> addConverterFactory(requestConverter)
                    }
                    addConverterFactory(
                        GsonConverterFactory.create(
                            GsonHelper.getOrCreateGson(
                                AdapterFactoryTypes.NETWORK,
                                tag
                            )
                        )
                    )
                    val communicator = NetworkRegistry.communicator
                    if (communicator != null && communicator.isCallbackExecutorEnabled()) {
                        addCallAdapterFactory(ExecutorCallAdapterFactory(tag, callbackExecutor))
                    }
                    addCallAdapterFactory(LiveDataCallAdapterFactory(tag))
                    NetworkRegistry.getConfig(tag).callAdapterFactories?.forEach { callAdapterFactory: CallAdapter.Factory ->
                        addCallAdapterFactory(callAdapterFactory)
                    }
                    callFactory(client)
                }.build()

            // Both maps are filled before the cached-client check. If that check throws, the tag
            // already counts as initialized, and a later call only logs instead of retrying the
            // cached-client build.
            retrofitByTag.put(tag, retrofit)
            normalRetrofitByTag.put(tag, normalRetrofit)
            // The cached-client instance is built once per tag, and a tag already in
            // chatRetrofitByTag keeps its existing instance.
            if (!chatRetrofitByTag.containsKey(tag)) {
                if (!NetworkClients.cachedClients.containsKey(tag)) {
                    val trackingEvent = CustomEventMetric.TrackingEvent()
                    trackingEvent.apply {
                        eventName = "TagInitializeException"
                        message = GsonHelper.toJson(
                            NetworkRegistry.tags,
                            tag
                        )
                    }
                    JumboLogger.logEvent(
                        trackingEvent.build()
                    )
                    throw TagInitializeException(tag + " has not been initialized for creating Third Party Client")
                }
                val client =
                    NetworkClients.cachedClients.get(tag)!!
                // Unlike the other two, this instance adds no call adapter factories and no
                // configured converters, so its services use Retrofit's default call adapter.
                val chatRetrofit = Retrofit.Builder()
                    .apply {
                        NetworkRegistry.getConfig(tag).baseUrl?.let {
                            baseUrl(it)
                        }
                        addConverterFactory(NullSafeConverterFactory())
                        addConverterFactory(
                            GsonConverterFactory.create(
                                GsonHelper.getOrCreateGson(
                                    AdapterFactoryTypes.NETWORK,
                                    tag
                                )
                            )
                        )
                        callFactory(client)
                    }.build()
                chatRetrofitByTag.put(tag, chatRetrofit)
            }
        } else {
            NetworkRegistry.communicator?.logMessage("$tag is already initialized")
        }
    }

    /**
     * Replaces, through reflection, the certificate pinner of every pinning client with a freshly built one.
     */
    @Throws(NoSuchFieldException::class, IllegalAccessException::class)
    fun reInitClient(TAG: String) {
        // Walks every pinning instance, not only TAG, which is used just for the success event.
        val clientsArr = retrofitByTag.entries
        for (client in clientsArr) {
            val ob = client.value.callFactory()
            // Only an OkHttpClient call factory has its private certificatePinner field looked up
            // and replaced.
            val okHttpClient: OkHttpClient? = if (ob is OkHttpClient) ob else null
            var callField: Field? = null
            var trustedCertificatesField: Field? = null
            if (okHttpClient != null) {
                callField = OkHttpClient::class.java.getDeclaredField("certificatePinner")
            }
            callField?.isAccessible = true
            val trustManager: X509TrustManager? = okHttpClient?.x509TrustManager
            // A new pinner is built for each client. When it is non-null, its private chain
            // cleaner is set from that client's trust manager before the pinner goes into the
            // client, and a null pinner is written into the field as it is.
            val certificatePinner: CertificatePinner? = PinningHelper.buildCertificatePinner()
            if (certificatePinner != null) {
                trustedCertificatesField = CertificatePinner::class.java.getDeclaredField("certificateChainCleaner")
            }
            trustedCertificatesField?.isAccessible = true
            if (trustedCertificatesField != null) {
                trustedCertificatesField.set(
                    certificatePinner,
                    CertificateChainCleaner.get(trustManager as X509TrustManager)
                )
            }
            callField?.set(okHttpClient, certificatePinner)
        }

        // Logged only after every client has been updated. A reflection exception leaves the loop
        // early and propagates to the caller, and no event is sent.
        val event = PinningHelper.buildEvent(TAG, EventName.RE_INIT_CLIENT_SUCCESS)
            .apply {
                this.reInitClientMechanism = ReInitClientMechanism.REFLECTION_INIT
            }.build()
        JumboLogger.logSslMetrics(event, null)
    }

    /**
     * Thrown whenever a requested tag has no instance in the relevant map, always after a
     * TagInitializeException event is logged. It is unchecked, so callers are not forced to catch
     * it.
     */
    class TagInitializeException(message: String) : RuntimeException(message)
}
