package com.zomato.commons.network

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.EventName
import com.library.zomato.jumbo2.tables.NetworkEngineVariant
import com.library.zomato.jumbo2.tables.TrackingEvent
import com.zomato.commons.common.NetworkCommunicator
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.network.certificatePinning.PinningHelper
import com.zomato.commons.network.cronet.CronetEngineHolder
import com.zomato.commons.network.cronet.addMetrics
import com.zomato.commons.network.interceptors.CronetOkHttpMigrationInterceptor
import com.zomato.commons.network.interceptors.CurlInterceptor
import com.zomato.commons.network.interceptors.CurlLoggerInterceptor
import com.zomato.commons.network.interceptors.HeaderInterceptor
import com.zomato.commons.network.interceptors.PerfTrackingAsHeaderInterceptor
import com.zomato.commons.network.interceptors.RtEventsInterceptor
import com.zomato.commons.network.models.NetworkMetricsData
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.commons.perftrack.PerfMetricsTracker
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
import okhttp3.y
import okhttp3.Request
import org.chromium.net.CronetEngine
import org.chromium.net.ExperimentalCronetEngine

object NetworkClients {

    @JvmField
    val loggingInterceptor: HttpLoggingInterceptor = HttpLoggingInterceptor()
    @JvmField
    val pinningClients: HashMap<String, y> = HashMap()
    @JvmField
    val nonPinningClients: HashMap<String, y> = HashMap()
    @JvmField
    val cachedClients: HashMap<String, y> = HashMap()
    @JvmField
    var metricsByTag: HashMap<String, NetworkMetricsData> = HashMap(50)

    @JvmField
    var currentTag: String? = null

    @JvmField
    var sslConfig: SslConfig? = null
    @JvmField
    var exceptionLogger: NetworkCommunicator? = null

    @JvmStatic
    fun shouldUseCronet(): Boolean {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M && NetworkRegistry.communicator?.isCronetDisabled() != true
    }

    @JvmStatic
    fun isPinningEnabled(tag: String): Boolean {
        return SharedPrefs.getBoolean("pinning_tag_enabled$tag", "true".toBoolean())
    }

    @JvmStatic
    fun getClientOrThrow(tag: String, isPinning: Boolean): y {
        // Give a running pinning re-initialisation a moment before reading the clients
        val reInitInProgress = PinningHelper.reInitInProgress
        if (reInitInProgress.get()) {
            Thread.sleep(200L)
            reInitInProgress.set(false)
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

    @JvmStatic
    fun getPinningClient(tag: String): y {
        if (pinningClients.containsKey(tag)) {
            return pinningClients[tag]!!
        }
        logTagInitializeException(tag)
        return getClientOrThrow(tag = tag, isPinning = true)
    }

    @JvmStatic
    fun getNonPinningClient(tag: String): y {
        if (nonPinningClients.containsKey(tag)) {
            return nonPinningClients[tag]!!
        }
        logTagInitializeException(tag)
        return getClientOrThrow(tag = tag, isPinning = false)
    }

    private fun logTagInitializeException(tag: String) {
        val event = TrackingEvent.Builder()
        event.eventName = "TagInitializeException"
        event.message = NetworkLogHelper.buildTagInitMessage(NetworkRegistry.getAllConfigs(), tag)
        JumboLogger.trackEvent(event.build())
    }

    @JvmStatic
    fun configureEngine(builder: y.a, tag: String, disableCronet: Boolean) {
        if (NetworkRegistry.getConfig(tag).customSslEnabled) {
            return
        }

        logTagInit(tag)
        val perfKitMetrics = currentTag?.let { PerfMetricsTracker(it, exceptionLogger) }
        val cronetBuilder: CronetEngine? =
            when {
                isPinningEnabled(tag) && shouldUseCronet() && !disableCronet -> {
                    val holder = CronetEngineHolder.getInstance(tag)
                    val response = PinningHelper.cachedResponse?.get()
                    val result = try {
                        val context = NetworkKitInitializer.appContext!!
                        holder.createStorageDirectory(context = NetworkKitInitializer.appContext!!, folderName = "pinning")
                        holder.cronetEngine =
                            CronetEngine.Builder(context)
                                .apply {
                                    enableQuic(true)
                                    enableBrotli(true)
                                    CronetEngineHolder.addPinningConfig(builder = this, response = response, tag = tag)
                                }.build()

                        CronetEngineHolder.reportBuildEvent(tag, true, null, NetworkEngineVariant.CRONET_ENGINE_WITH_PINNING)
                        Unit
                    } catch (e: Exception) {
                        CronetEngineHolder.reportBuildEvent(tag, false, e.message, NetworkEngineVariant.CRONET_ENGINE_WITH_PINNING)
                        NetworkRegistry.communicator?.logAndPrintException(e)
                        null
                    }

                    if (result != null) CronetEngineHolder.getInstance(tag).cronetEngine else null
                }

                shouldUseCronet() -> CronetEngineHolder.getInstance(tag).engine

                else -> null
            }

        if (cronetBuilder != null) {
            (cronetBuilder as? ExperimentalCronetEngine)?.addMetrics(perfKitMetrics)

            builder.a(com.google.net.cronet.okhttptransport.b.a(cronetBuilder).a(perfKitMetrics, tag))
        } else {
            if (!disableCronet && isPinningEnabled(tag)) {
                val certificatePinner = PinningHelper.buildCertificatePinner()
                certificatePinner?.let {
                    if (builder.w != certificatePinner) {
                        builder.E = null
                    }
                    builder.w = certificatePinner
                }
                val sslPinningEvent = PinningHelper.buildEvent(tag = tag, eventName = EventName.PINNING_SUCCESS)
                sslPinningEvent.networkEngineVariant = NetworkEngineVariant.OKHTTP_ENGINE_WITH_PINNING
                JumboLogger.logSslMetrics(sslPinningEvent.build(), null)
                builder.a(CronetOkHttpMigrationInterceptor(tag = tag))
            }
        }

    }

    @JvmStatic
    fun configureCache(builder: y.a) {
        try {
            val cacheDir = NetworkKitInitializer.appContext!!.cacheDir
            if (cacheDir != null) {
                val storage = File(cacheDir, "ConsumerHttpResponseCache")
                builder.l = okhttp3.d(storage, 10 * 1024 * 1024L)
            }
        } catch (e: Exception) {
            NetworkRegistry.communicator?.logAndPrintException(e)
        }
    }

    @JvmStatic
    fun configureLogging(tag: String, builder: y.a) {
        if (NetworkRegistry.getConfig(tag).loggingEnabled) {
            val logLevel = when (NetworkRegistry.getConfig(tag).loggingLevel) {
                0 -> HttpLoggingInterceptor.Level.NONE
                1 -> HttpLoggingInterceptor.Level.BASIC
                2 -> HttpLoggingInterceptor.Level.HEADERS
                3 -> HttpLoggingInterceptor.Level.BODY
                else -> null
            }

            if (logLevel != null) {
                loggingInterceptor.b = logLevel
            }

            builder.a(loggingInterceptor)
        }
    }

    fun init(tag: String) {

        currentTag = tag

        val builder = y.a()
        builder.g = NetworkRegistry.communicator?.isRetryOnConnectionFailureEnabled() ?: false

        builder.y = okhttp3.internal.i.b(NetworkRegistry.getConfig(tag).callTimeout.toLong(), TimeUnit.SECONDS)
        builder.b(NetworkRegistry.getConfig(tag).connectTimeout.toLong(), TimeUnit.SECONDS)
        builder.c(NetworkRegistry.getConfig(tag).readTimeout.toLong(), TimeUnit.SECONDS)
        builder.d(NetworkRegistry.getConfig(tag).writeTimeout.toLong(), TimeUnit.SECONDS)

        val overridenDispatcher = NetworkRegistry.getConfig(tag).dispatcher

        if (overridenDispatcher != null) {
            builder.h = overridenDispatcher
        }

        configureLogging(tag, builder)

        if (NetworkRegistry.getConfig(tag).cookieEnabled) {
            val accessTokenUrl = NetworkRegistry.getConfig(tag).accessTokenUrl
            val refreshTokenUrl = NetworkRegistry.getConfig(tag).refreshTokenUrl
            val authenticator = if (accessTokenUrl != null &&
                refreshTokenUrl != null
            )
                okhttp3.l.a()
                    .apply {
                        b()
                        e = "/"
                        d(accessTokenUrl)
                        c(refreshTokenUrl)
                    }
                    .a()
            else null
            builder.k = SessionCookieJar(authenticator)
        }

        val builderList = ArrayList<y>()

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
                if (factory != builder.r || trustManager != builder.s) {
                    builder.E = null
                }
                builder.r = factory
                builder.x = okhttp3.internal.tls.c.a.a(trustManager)
                builder.s = trustManager
            }
        }

        builder.d.add(PerfTrackingInterceptor(tag, exceptionLogger))

        synchronized(this) {
            builder.a(RtEventsInterceptor())

            (NetworkRegistry.communicator?.getTokenRenewInterceptor(tag))?.let { rxHeaderInterceptor ->
                builder.a(rxHeaderInterceptor)
            }
            builder.a(CurlInterceptor(tag))

            NetworkRegistry.getConfig(tag).interceptors?.apply {
                val size: Int = this.size
                for (i in 0..size - 1) {
                    val v1 = this[i]
                    builder.a(v1)
                }
            }

            if (NetworkRegistry.communicator?.isCurlLoggingEnabled() == true) {
                TrackingEvent.Builder().apply {
                    this.eventName = CurlLoggerInterceptor.EVENT_NAME

                    this.message = "CURL_LOGGIN_ENABLED"
                }.track()

                builder.a(CurlLoggerInterceptor(tag = tag))
            }

            builder.a(HeaderInterceptor())

            if (NetworkRegistry.communicator?.isPerfHeaderEnabled() == true) {
                builder.a(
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

        val nonPinningClient = y(builder)

        // The pinning client is derived from the non-pinning one and adds metrics and a response cache
        val pinningBuilder = y.a(nonPinningClient)
        logTagInit(tag)
        pinningBuilder.e = MetricListener.factory(metricsByTag)
        configureCache(pinningBuilder)
        builderList.add(y(pinningBuilder))
        builderList.add(nonPinningClient)

        pinningClients[tag] = builderList[0]
        nonPinningClients[tag] = builderList[1]

        if (!cachedClients.containsKey(tag)) {
            val cachedBuilder = y.a().apply {

                g = NetworkRegistry.communicator?.isRetryOnConnectionFailureEnabled() ?: false

                y = okhttp3.internal.i.b(NetworkRegistry.getConfig(tag).callTimeout.toLong(), TimeUnit.SECONDS)
                b(NetworkRegistry.getConfig(tag).connectTimeout.toLong(), TimeUnit.SECONDS)
                c(NetworkRegistry.getConfig(tag).readTimeout.toLong(), TimeUnit.SECONDS)
                d(NetworkRegistry.getConfig(tag).writeTimeout.toLong(), TimeUnit.SECONDS)

                configureLogging(tag, this)

                d.add(PerfTrackingInterceptor(tag, exceptionLogger))

                a(HeaderInterceptor())

                if (NetworkRegistry.communicator?.isPerfHeaderEnabled() == true) {
                    this.a(
                        PerfTrackingAsHeaderInterceptor(
                            headerTransactionId = NetworkRegistry.communicator?.getHeaderTransactionId() ?: 0L,
                            headerTransactionNodeId = NetworkRegistry.communicator?.getHeaderTransactionNodeId() ?: 0L
                        )
                    )
                }

                configureEngine(this, tag, true)

                e = MetricListener.factory(metricsByTag)

                configureCache(this)
            }

            cachedClients[tag] = y(cachedBuilder)
        }


    }

    @JvmStatic
    @Throws(IOException::class)
    fun executeRequest(request: Request): Response? {
        if (NetworkRegistry.isZomatoEnabled() &&
            request.url.toString().contains("zdev")
        ) {
            val header = NetworkRegistry.getConfig("Zomato").authHeader
            header?.second?.let { request.newBuilder().addHeader("Authorization", it) }
        }

        var response: Response? = null
        if (isPinningEnabled(tag = "Zomato")) {
            try {
                response = FirebasePerfOkHttpClient.execute(pinningClients["Zomato"]!!.newCall(request))
            } catch (e: Exception) {
                if (e is SSLException) {
                    PinningHelper.handlePinningFailure(request.url.host)
                    RetrofitHelper.reinitialize("Zomato")
                    response = FirebasePerfOkHttpClient.execute(getPinningClient(tag = "Zomato").newCall(request))
                }
                NetworkRegistry.communicator?.logAndPrintException(e)
            }
        } else {
            response = FirebasePerfOkHttpClient.execute(nonPinningClients["Zomato"]!!.newCall(request))
        }
        return response
    }

    @JvmStatic
    fun logTagInit(tag: String) {
        exceptionLogger?.onTagInitialized()
    }

}
