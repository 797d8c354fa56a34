/*
 * Builds and caches per-tag OkHttp clients and executes requests through them. For each tag, init
 * assembles one builder with timeouts, logging, cookies, optional client-certificate SSL, a fixed
 * chain of interceptors and finally a transport chosen by configureEngine (Cronet, or OkHttp with
 * certificate pinning). It then derives a pinning client with metrics and a disk cache from that
 * builder's client and stores both in the shared maps, while a third, leaner cached client is
 * built once per tag. Lookups go through getPinningClient or getNonPinningClient, which fall back
 * to getClientOrThrow; that method waits out any pinning re-initialisation and throws when the tag
 * was never initialised.
 */
package com.zomato.commons.network

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.EventName
import com.library.zomato.jumbo2.tables.NetworkEngineVariant
import com.library.zomato.jumbo2.tables.TrackingEvent
import com.zomato.commons.common.ExceptionLogger
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.network.certificatePinning.PinningHelper
import com.zomato.commons.network.cronet.CronetEngineHolder
import com.zomato.commons.network.cronet.addMetrics
import com.google.net.cronet.okhttptransport.CronetInterceptor
import com.zomato.commons.network.interceptors.DecompressionInterceptor
import com.zomato.commons.network.interceptors.GatewayRoutingInterceptor
import com.zomato.commons.network.interceptors.CurlLoggerInterceptor
import com.zomato.commons.network.interceptors.PerfTrackingAsHeaderInterceptor
import com.zomato.commons.network.interceptors.SslPinningInterceptor
import com.zomato.commons.network.interceptors.TokenRenewInterceptor
import com.zomato.commons.network.models.ConnectionMetrics
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.commons.perftrack.RequestMetricsTracker
import com.zomato.commons.perftrack.PerfTrackingInterceptor
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import javax.net.ssl.KeyManager
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLException
import javax.net.ssl.X509TrustManager
import okhttp3.Response
import okhttp3.TlsVersion
import okhttp3.logging.HttpLoggingInterceptor
import okhttp3.Cache
import okhttp3.Cookie
import okhttp3.OkHttpClient
import okhttp3.Request
import org.chromium.net.CronetEngine
import org.chromium.net.ExperimentalCronetEngine

object NetworkClients {

    /**
     * One interceptor instance is shared by every client built here, so the level that
     * configureLogging sets for one tag applies to all of them.
     */
    @JvmField
    val loggingInterceptor: HttpLoggingInterceptor = HttpLoggingInterceptor()
    /**
     * Keyed by tag; init writes both this map and the next one, replacing any earlier client for
     * that tag.
     */
    @JvmField
    val pinningClients: HashMap<String, OkHttpClient> = HashMap()
    @JvmField
    val nonPinningClients: HashMap<String, OkHttpClient> = HashMap()
    /**
     * Filled at most once per tag by init; later init calls for the same tag keep the first cached
     * client.
     */
    @JvmField
    val cachedClients: HashMap<String, OkHttpClient> = HashMap()
    /**
     * Passed to MetricListener.factory for both the pinning and the cached clients, so all of them
     * write into this one map; 50 is only the initial capacity.
     */
    @JvmField
    var metricsByTag: HashMap<String, ConnectionMetrics> = HashMap(50)

    /**
     * Set by init before its builder is configured; configureEngine creates a
     * RequestMetricsTracker only while this is non-null.
     */
    @JvmField
    var currentTag: String? = null

    /**
     * Read only when the tag's config has customSslEnabled; if it is null then, init keeps the
     * default socket factory.
     */
    @JvmField
    var sslConfig: ClientCredentials? = null
    @JvmField
    var exceptionLogger: ExceptionLogger? = null

    /**
     * True only on API 23 or later and when the communicator does not report Cronet as disabled; a
     * missing communicator counts as not disabled.
     */
    @JvmStatic
    fun shouldUseCronet(): Boolean {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M && NetworkRegistry.communicator?.isCronetDisabled() != true
    }

    @JvmStatic
    fun isPinningEnabled(tag: String): Boolean {
        // The preference key is the prefix followed by the tag; when no value is stored, pinning
        // is treated as enabled.
        return SharedPrefs.getBoolean("pinning_tag_enabled$tag", "true".toBoolean())
    }

    /**
     * After the wait, only the map that matches isPinning is checked, so a pinning request never
     * falls back to a non-pinning client; a missing entry throws TagInitializeException whose
     * message names the tag and the client kind.
     */
    @JvmStatic
    fun getClientOrThrow(tag: String, isPinning: Boolean): OkHttpClient {
        // Wait for a running pinning re-initialisation to finish before reading the clients
        val reInitInProgress = PinningHelper.reInitInProgress
        while (reInitInProgress.get()) {
            Thread.sleep(200L)
        }

        if (isPinning && pinningClients.containsKey(tag)) {
            return pinningClients[tag]!!
        } else {
            if (!isPinning) {
                val containsNonPinningClient = nonPinningClients.containsKey(tag)
                if (containsNonPinningClient) {
                    return nonPinningClients[tag]!!
                }
            }
        }

        throw RetrofitHelper.TagInitializeException("$tag has not been initialized for creating ${if (isPinning) "Pinning" else "Non-Pinning"} Client")
    }

    /**
     * Fast path without waiting; on a miss it tracks a TagInitializeException event describing the
     * registered tags, then retries through getClientOrThrow, which waits for any
     * re-initialisation before giving up.
     */
    @JvmStatic
    fun getPinningClient(tag: String): OkHttpClient {
        if (pinningClients.containsKey(tag)) {
            return pinningClients[tag]!!
        }
        logTagInitializeException(tag)
        return getClientOrThrow(tag = tag, isPinning = true)
    }

    /**
     * Mirrors getPinningClient for the non-pinning map, logging the miss before the waiting
     * lookup.
     */
    @JvmStatic
    fun getNonPinningClient(tag: String): OkHttpClient {
        if (nonPinningClients.containsKey(tag)) {
            return nonPinningClients[tag]!!
        }
        logTagInitializeException(tag)
        return getClientOrThrow(tag = tag, isPinning = false)
    }

    private fun logTagInitializeException(tag: String) {
        val event = TrackingEvent.Builder()
        event.eventName = "TagInitializeException"
        event.message = TagMessages.describe(NetworkRegistry.tags, tag)
        JumboLogger.trackEvent(event.build())
    }

    /**
     * Adds the transport last in the chain. Tags with customSslEnabled are left untouched, so
     * their own socket factory is the one used.
     */
    @JvmStatic
    fun configureEngine(builder: OkHttpClient.Builder, tag: String, disableCronet: Boolean) {
        if (NetworkRegistry.getConfig(tag).customSslEnabled) {
            return
        }

        logTagInit(tag)
        val perfKitMetrics = currentTag?.let { RequestMetricsTracker(it, exceptionLogger) }
        // Three cases. When pinning is enabled, Cronet is allowed and the caller has not disabled
        // it, a fresh engine with the pinning config from the cached pinning response is built and
        // stored in the tag's holder; if building throws, the result is null. Otherwise, when
        // Cronet is allowed, the holder's existing engine is reused, even for callers that pass
        // disableCronet = true. Otherwise the result is null.
        val cronetBuilder: CronetEngine? =
            when {
                isPinningEnabled(tag) && shouldUseCronet() && !disableCronet -> {
                    val holder = CronetEngineHolder.getInstance(tag)
                    val response = PinningHelper.cachedResponse?.get()
                    val result = try {
                        val context = NetworkKitInitializer.appContext!!
                        holder.createStorageDirectory(context = NetworkKitInitializer.appContext!!, directoryNameSuffix = "pinning")
                        holder.cronetEngine =
                            CronetEngine.Builder(context)
                                .apply {
                                    enableQuic(true)
                                    enableBrotli(true)
                                    CronetEngineHolder.addPinningConfig(builder = this, response = response, tag = tag)
                                }.build()

                        CronetEngineHolder.reportBuildEvent(tag, true, null, NetworkEngineVariant.CRONET_ENGINE_WITH_PINNING)
                        // The try yields Unit on success and null on failure, so the check after
                        // it can tell success from failure without carrying the engine.
                        Unit
                    } catch (e: Exception) {
                        CronetEngineHolder.reportBuildEvent(tag, false, e.message, NetworkEngineVariant.CRONET_ENGINE_WITH_PINNING)
                        NetworkRegistry.communicator?.logAndPrintException(e)
                        null
                    }

                    if (result != null) CronetEngineHolder.getInstance(tag).cronetEngine else null
                }

                shouldUseCronet() -> CronetEngineHolder.getInstance(tag).cronetEngine

                else -> null
            }

        // A non-null engine means Cronet carries the traffic and OkHttp pinning is skipped.
        if (cronetBuilder != null) {
            (cronetBuilder as? ExperimentalCronetEngine)?.addMetrics(perfKitMetrics)

            // Added before CronetInterceptor so it sees every response the engine returns and
            // hands it to the tracker together with the request.
            perfKitMetrics?.let { tracker -> builder.addInterceptor { chain -> chain.proceed(chain.request()).also { tracker.storeResponse(chain.request(), it) } } }
            builder.addInterceptor(CronetInterceptor.newBuilder(cronetBuilder).build())
        } else {
            // Reached when no engine is available or building it failed. The cached client passes
            // disableCronet = true and so never gets OkHttp pinning here; when PinningHelper
            // cannot build a CertificatePinner, only SslPinningInterceptor is added.
            if (!disableCronet && isPinningEnabled(tag)) {
                val certificatePinner = PinningHelper.buildCertificatePinner()
                certificatePinner?.let {
                    builder.certificatePinner(certificatePinner)
                }
                val sslPinningEvent = PinningHelper.buildEvent(tag, EventName.PINNING_SUCCESS)
                sslPinningEvent.networkEngineVariant = NetworkEngineVariant.OKHTTP_ENGINE_WITH_PINNING
                JumboLogger.logSslMetrics(sslPinningEvent.build(), null)
                builder.addInterceptor(SslPinningInterceptor(tag))
            }
        }

    }

    /**
     * Attaches a 10 MiB disk cache (10 * 1024 * 1024 = 10,485,760 bytes) in a subdirectory of the
     * app cache directory; any exception, including one from a null app context, is logged and the
     * builder is left without a cache.
     */
    @JvmStatic
    fun configureCache(builder: OkHttpClient.Builder) {
        try {
            val cacheDir = NetworkKitInitializer.appContext!!.cacheDir
            if (cacheDir != null) {
                val storage = File(cacheDir, "ConsumerHttpResponseCache")
                builder.cache(Cache(storage, 10 * 1024 * 1024L))
            }
        } catch (e: Exception) {
            NetworkRegistry.communicator?.logAndPrintException(e)
        }
    }

    /**
     * Does nothing unless the tag enables logging. Levels 0 to 3 map to NONE, BASIC, HEADERS and
     * BODY; any other value keeps the shared interceptor's current level, so 5 leaves an earlier
     * BODY in place.
     */
    @JvmStatic
    fun configureLogging(tag: String, builder: OkHttpClient.Builder) {
        if (NetworkRegistry.getConfig(tag).loggingEnabled) {
            val logLevel = when (NetworkRegistry.getConfig(tag).loggingLevel) {
                0 -> HttpLoggingInterceptor.Level.NONE
                1 -> HttpLoggingInterceptor.Level.BASIC
                2 -> HttpLoggingInterceptor.Level.HEADERS
                3 -> HttpLoggingInterceptor.Level.BODY
                else -> null
            }

            if (logLevel != null) {
                loggingInterceptor.level = logLevel
            }

            builder.addInterceptor(loggingInterceptor)
        }
    }

    /**
     * Builds and registers the clients for one tag and may be called again to replace them.
     * Timeouts from the config are in seconds, so a callTimeout of 30 becomes 30 s; a config
     * dispatcher replaces OkHttp's default.
     */
    fun init(tag: String) {

        currentTag = tag

        val builder = OkHttpClient.Builder()
        builder.retryOnConnectionFailure(NetworkRegistry.communicator?.isRetryOnConnectionFailureEnabled() ?: false)

        builder.callTimeout(NetworkRegistry.getConfig(tag).callTimeout.toLong(), TimeUnit.SECONDS)
        builder.connectTimeout(NetworkRegistry.getConfig(tag).connectTimeout.toLong(), TimeUnit.SECONDS)
        builder.readTimeout(NetworkRegistry.getConfig(tag).readTimeout.toLong(), TimeUnit.SECONDS)
        builder.writeTimeout(NetworkRegistry.getConfig(tag).writeTimeout.toLong(), TimeUnit.SECONDS)

        val overridenDispatcher = NetworkRegistry.getConfig(tag).dispatcher

        if (overridenDispatcher != null) {
            builder.dispatcher(overridenDispatcher)
        }

        configureLogging(tag, builder)

        if (NetworkRegistry.getConfig(tag).cookieEnabled) {
            val accessTokenUrl = NetworkRegistry.getConfig(tag).accessTokenUrl
            val refreshTokenUrl = NetworkRegistry.getConfig(tag).refreshTokenUrl
            // A cookie is built only when both URLs are present; otherwise the jar is given null.
            val authenticator = if (accessTokenUrl != null &&
                refreshTokenUrl != null
            )
                Cookie.Builder()
                    .apply {
                        httpOnly()
                        path("/")
                        value(accessTokenUrl)
                        name(refreshTokenUrl)
                    }
                    .build()
            else null
            builder.cookieJar(SessionCookieJar(authenticator))
        }

        val builderList = ArrayList<OkHttpClient>()

        // Client-certificate SSL is set up only when the config asks for it and sslConfig is set;
        // the same trust manager that initialised the SSLContext is handed to OkHttp alongside its
        // socket factory.
        if (NetworkRegistry.getConfig(tag).customSslEnabled) {
            val config = sslConfig
            if (config != null) {
                val keyManagers = arrayOf<KeyManager>(ClientKeyManager(config))
                val trustManagers = arrayOf<X509TrustManager>(PermissiveTrustManager(config))

                /* Initialize SSL socket factory */
                val sslContext = SSLContext.getInstance(TlsVersion.TLS_1_2.javaName)
                sslContext.init(keyManagers, trustManagers, null)
                val factory = sslContext.socketFactory
                val trustManager = trustManagers[0]
                builder.sslSocketFactory(factory, trustManager)
            }
        }

        // A network interceptor, so it sees each attempt on the wire, including redirects and
        // retries, unlike the application interceptors added below.
        builder.addNetworkInterceptor(PerfTrackingInterceptor(tag, exceptionLogger))

        // Application interceptors run in the order they are added: token renewal, the
        // communicator's optional interceptor, gateway routing, the config's own interceptors,
        // curl logging, decompression, perf headers and finally the transport. The lock serialises
        // this section, including configureEngine's writes to the Cronet holder, across concurrent
        // init calls.
        synchronized(this) {
            builder.addInterceptor(TokenRenewInterceptor())

            (NetworkRegistry.communicator?.getTokenRenewal(tag))?.let { rxHeaderInterceptor ->
                builder.addInterceptor(rxHeaderInterceptor)
            }
            builder.addInterceptor(GatewayRoutingInterceptor(tag))

            NetworkRegistry.getConfig(tag).interceptors?.apply {
                val size: Int = this.size
                for (i in 0..size - 1) {
                    val v1 = this[i]
                    builder.addInterceptor(v1)
                }
            }

            if (NetworkRegistry.communicator?.isCurlLoggingEnabled() == true) {
                TrackingEvent.Builder().apply {
                    this.eventName = CurlLoggerInterceptor.LOG_TAG

                    this.message = "CURL_LOGGIN_ENABLED"
                }.track()

                builder.addInterceptor(CurlLoggerInterceptor(tag = tag))
            }

            builder.addInterceptor(DecompressionInterceptor())

            // Transaction or node ids missing from the communicator become 0.
            if (NetworkRegistry.communicator?.isPerfHeaderEnabled() == true) {
                builder.addInterceptor(
                    PerfTrackingAsHeaderInterceptor(
                        NetworkRegistry.communicator?.getHeaderTransactionId() ?: 0L, NetworkRegistry.communicator?.getHeaderTransactionNodeId() ?: 0L
                    )
                )
            }

            /*
             * configure engine at the last
             */
            configureEngine(builder, tag, false)
        }

        logTagInit(tag)

        // Built after configureEngine, so it already carries the transport interceptor.
        val nonPinningClient = builder.build()

        // The pinning client is derived from the non-pinning one and adds metrics and a response cache
        val pinningBuilder = nonPinningClient.newBuilder()
        logTagInit(tag)
        // The event listener and cache go only on the pinning copy; newBuilder shares the
        // interceptors, dispatcher and connection pool with the non-pinning client.
        pinningBuilder.eventListenerFactory(MetricListener.factory(metricsByTag))
        configureCache(pinningBuilder)
        builderList.add(pinningBuilder.build())
        builderList.add(nonPinningClient)

        // Index 0 holds the pinning client and index 1 the non-pinning one, following the order of
        // the adds above.
        pinningClients[tag] = builderList[0]
        nonPinningClients[tag] = builderList[1]

        // The cached client uses a separate, shorter chain with no cookie jar, custom SSL, token
        // renewal, gateway routing or config interceptors. Because configureEngine gets
        // disableCronet = true, it can reuse an existing Cronet engine but never builds one or
        // gets OkHttp pinning.
        if (!cachedClients.containsKey(tag)) {
            val cachedBuilder = OkHttpClient.Builder().apply {

                retryOnConnectionFailure(NetworkRegistry.communicator?.isRetryOnConnectionFailureEnabled() ?: false)

                callTimeout(NetworkRegistry.getConfig(tag).callTimeout.toLong(), TimeUnit.SECONDS)
                connectTimeout(NetworkRegistry.getConfig(tag).connectTimeout.toLong(), TimeUnit.SECONDS)
                readTimeout(NetworkRegistry.getConfig(tag).readTimeout.toLong(), TimeUnit.SECONDS)
                writeTimeout(NetworkRegistry.getConfig(tag).writeTimeout.toLong(), TimeUnit.SECONDS)

                configureLogging(tag, this)

                addNetworkInterceptor(PerfTrackingInterceptor(tag, exceptionLogger))

                addInterceptor(DecompressionInterceptor())

                if (NetworkRegistry.communicator?.isPerfHeaderEnabled() == true) {
                    this.addInterceptor(
                        PerfTrackingAsHeaderInterceptor(
                            headerTransactionId = NetworkRegistry.communicator?.getHeaderTransactionId() ?: 0L,
                            headerTransactionNodeId = NetworkRegistry.communicator?.getHeaderTransactionNodeId() ?: 0L
                        )
                    )
                }

                configureEngine(this, tag, true)

                eventListenerFactory(MetricListener.factory(metricsByTag))

                configureCache(this)
            }

            cachedClients[tag] = cachedBuilder.build()
        }


    }

    @JvmStatic
    @Throws(IOException::class)
    fun executeRequest(request: Request): Response? {
        var request = request
        if (NetworkRegistry.isZomatoEnabled &&
            request.url.toString().contains("zdev")
        ) {
            val header = NetworkRegistry.getConfig("Zomato").credentials
            header?.second?.let { request = request.newBuilder().addHeader("Authorization", it).build() }
        }

        var response: Response? = null
        if (isPinningEnabled(tag = "Zomato")) {
            try {
                response = FirebasePerfOkHttpClient.execute(pinningClients["Zomato"]!!.newCall(request))
            } catch (e: Exception) {
                if (e is SSLException) {
                    PinningHelper.recordSslException("Zomato", request.url.toString(), NetworkEngineVariant.OKHTTP_ENGINE_WITH_PINNING, TlsVersion.TLS_1_3)
                    RetrofitHelper.reInitClient("Zomato")
                    response = FirebasePerfOkHttpClient.execute(getPinningClient(tag = "Zomato").newCall(request))
                }
                NetworkRegistry.communicator?.logAndPrintException(e)
            }
        } else {
            response = FirebasePerfOkHttpClient.execute(nonPinningClients["Zomato"]!!.newCall(request))
        }
        return response
    }

    /**
     * Only notifies exceptionLogger, when one is set.
     */
    @JvmStatic
    fun logTagInit(tag: String) {
        exceptionLogger?.onTagInitialized()
    }

}
