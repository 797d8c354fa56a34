/*
 * Fetches certificate pin lists from three cert endpoints, stores one accepted response, turns it
 * into OkHttp pins and per-tag pinning switches, and logs SSL metrics along the way. Fetches start
 * either in the background on this object's IO scope through callCertApis, or synchronously
 * through the two @Synchronized blocking entry points. Every response that arrives funnels into
 * storeAndProcessResponse. That method is gated by certFetchInProgress, which the fetch entry
 * points reset to false before a round, so only one response per round is stored, persisted and
 * used to rebuild clients. SSL failures feed two shared counters, failedUrls for cert endpoints
 * and primaryDomainFailedCountMap for other URLs. The threshold checks read these counters to
 * decide when to log blocker events or call the fallback hook.
 */
package com.zomato.commons.network.certificatePinning

import android.os.Build
import android.util.Log
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CertFetchMechanism
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.jumbo2.tables.EventName
import com.library.zomato.jumbo2.tables.NetworkEngineVariant
import com.library.zomato.jumbo2.tables.NetworkInitEvent
import com.library.zomato.jumbo2.tables.PinningMechanism
import com.library.zomato.jumbo2.tables.ProcessedCertVariant
import com.library.zomato.jumbo2.tables.ReInitClientMechanism
import com.library.zomato.ordering.utils.CoroutineUtils
import com.zomato.commons.common.ExceptionLogger
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.network.NetworkClients
import com.zomato.commons.network.NetworkRegistry
import com.zomato.commons.network.cronet.CronetEngineHolder
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.commons.network.utils.NetworkUtils
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KSuspendFunction0
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.CertificatePinner
import okhttp3.TlsVersion
import kotlinx.coroutines.cancel
import javax.net.ssl.SSLException
import java.util.concurrent.CancellationException

/**
 * Singleton scope: launch calls made from its members run on scopeContext, which the init block at
 * the bottom builds.
 */
object PinningHelper : CoroutineScope {
    /**
     * Holder for the latest stored response; when the reference itself is null,
     * storeAndProcessResponse stores nothing here and buildCertificatePinner yields an empty
     * pinner.
     */
    var cachedResponse: AtomicReference<SSLPinningResponse>? = null
    /**
     * Optional persistence; when null, responses are applied but not serialized.
     */
    var responseCache: SSLPrefHelper? = null
    /**
     * Optional host callbacks for pin-response and fallback notifications; every use is
     * null-checked.
     */
    var appInfo: ExceptionLogger? = null
    private val scopeContext: CoroutineContext
    /**
     * Set by the first fallback in checkSslFailureThreshold, so onCertificateFallback fires at
     * most once while it stays true.
     */
    internal val fallbackTriggered = AtomicBoolean(false)
    /**
     * True only while reInitClients runs from storeAndProcessResponse; a finally block clears it
     * even if rebuilding throws.
     */
    internal val reInitInProgress = AtomicBoolean(false)
    /**
     * Per-round gate: false means the next storeAndProcessResponse call is accepted. That call
     * flips it to true, and later calls return early until a fetch entry point resets it.
     */
    private val certFetchInProgress = AtomicBoolean(false)
    /**
     * Distinct cert endpoint URLs that hit SSL failures; being a set, repeated failures of one URL
     * count once.
     */
    private val failedUrls: MutableSet<String> = ConcurrentHashMap.newKeySet()
    /**
     * SSL failure count per non-cert URL, incremented by recordSslException and drained by
     * handlePrimaryDomainFailure.
     */
    internal val primaryDomainFailedCountMap = ConcurrentHashMap<String, Int>()
    private val hostsInFlight = HashSet<String>()
    override val coroutineContext: CoroutineContext
        get() = scopeContext

    /**
     * Runs one cert endpoint call to completion on the IO dispatcher while blocking the caller, so
     * the three calls in callCertApis execute one after another. An SSLException records the
     * endpoint in failedUrls. Any other non-cancellation failure is logged as CERT_API_FAIL with
     * the endpoint and the registered tags.
     */
    private fun launchCertCall(
        variant: ProcessedCertVariant,
        certType: String,
        certCallFunction: KSuspendFunction0<SSLPinningResponse?>,
        TAG: String,
        isForce: Boolean
    ) {
        // Example: Cronet in use with an engine present but pinning off for this tag skips the
        // first branch and lands on CRONET_ENGINE_WITHOUT_PINNING; with no Cronet engine, the
        // OkHttp pair is chosen by the pinning flag alone.
        val engineVariant =
            when {
                NetworkClients
                    .shouldUseCronet() &&
                    NetworkClients.isPinningEnabled(TAG) &&
                    CronetEngineHolder.getInstance(TAG).cronetEngine != null ->
                    NetworkEngineVariant.CRONET_ENGINE_WITH_PINNING
                NetworkClients
                    .shouldUseCronet() &&
                    CronetEngineHolder.getInstance(TAG).cronetEngine != null ->
                    NetworkEngineVariant.CRONET_ENGINE_WITHOUT_PINNING
                NetworkClients.isPinningEnabled(TAG) -> NetworkEngineVariant.OKHTTP_ENGINE_WITH_PINNING
                else -> NetworkEngineVariant.OKHTTP_ENGINE_WITHOUT_PINNING
            }
        // Cronet flow needs both the Cronet switch and a built engine; this value later decides
        // how reInitClients rebuilds clients.
        val pinningMechanism =
            if (NetworkClients
                    .shouldUseCronet() &&
                CronetEngineHolder.getInstance(TAG).cronetEngine != null
            ) {
                PinningMechanism.CRONET_FLOW
            } else {
                PinningMechanism.NORMAL_FLOW
            }

        runBlocking(Dispatchers.IO) {
            try {
                val response = certCallFunction.invoke()
                // The per-tag config carries certResponseConsumed, and this method never resets
                // it, so once a response is consumed for a tag, later ones for that tag are
                // dropped here.
                val pinningConfig = NetworkRegistry.getConfig(TAG)
                // Only the first cert response received for this tag is processed
                if (pinningConfig.certResponseConsumed.compareAndSet(false, true)) {
                    // Still subject to the certFetchInProgress gate inside
                    // storeAndProcessResponse, so the response can also be dropped there if
                    // another one already went through this round.
                    storeAndProcessResponse(
                        response,
                        TAG,
                        variant,
                        engineVariant,
                        pinningMechanism,
                        isForce
                    )
                    // Cancels the job of the enclosing runBlocking scope once a response has been
                    // processed.
                    coroutineContext.cancel(null)
                }
            } catch (e: Exception) {
                // Only SSL failures count toward checkSslFailureThreshold.
                if (e is SSLException) {
                    failedUrls.add(certType)
                } else if (e !is CancellationException) {
                    JumboLogger.logEvent(
                        CustomEventMetric
                            .Builder()
                            .apply {
                                eventName = "CERT_API_FAIL"
                                url = certType
                                message = e.toString()
                                tag = NetworkRegistry.tags.toString()
                            }.build()
                    )
                    NetworkRegistry.communicator?.logAndPrintException(e)
                }
            }
        }
    }

    /**
     * Starts an SSL metrics event carrying the current pinning and Cronet switches; callers add
     * event-specific fields and build it. isPinningEnabledFB is the inverse of the bypass flag, so
     * it reads true when no communicator is registered.
     */
    fun buildEvent(
        TAG: String,
        eventName: EventName
    ): NetworkInitEvent.Builder {
        val isPinningEnabled = NetworkClients.isPinningEnabled(TAG)
        val isCronetEnabled = NetworkClients.shouldUseCronet()
        val isPinningBypassed = NetworkRegistry.communicator?.isPinningBypassed() ?: false
        return NetworkInitEvent.Builder(
            eventName = eventName,
            isPinningEnabled = isPinningEnabled,
            isCronetEnabledFB = isCronetEnabled,
            isPinningEnabledFB = !isPinningBypassed
        ).apply {
            if (appInfo != null) {
                appInfo!!.getAppVersion()
                appVersion = "v17.5.7"
            }
            deviceName = "${Build.MANUFACTURER} ${Build.MODEL}"
            osVersion = Build.VERSION.SDK_INT.toString()
        }
    }

    /**
     * Builds OkHttp pins from the cached response, one sha256 pin per non-null certificate on each
     * server that has a domain. A missing response or server list gives an empty pinner. Any
     * exception while adding pins, such as a pin string the builder rejects, is logged and null is
     * returned instead.
     */
    fun buildCertificatePinner(): CertificatePinner? {
        val pinnerBuilder = CertificatePinner.Builder()
        try {
            val response = cachedResponse?.get()
            if (response != null) {
                val servers = response.servers
                if (servers != null) {
                    for (server in servers) {
                        val domain = server.domain
                        if (domain != null) {
                            server.sha256?.forEach {
                                if (it?.certificate != null) {
                                    // Example: certificate value X becomes the pin string
                                    // sha256/X, the prefix OkHttp expects for SHA-256 pins; the
                                    // value is passed as is, so it must already be the base64
                                    // hash.
                                    val cert = "sha256/${it.certificate}"
                                    pinnerBuilder.add(domain, *arrayOf(cert))
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            NetworkRegistry.communicator?.logAndPrintException(e)
            return null
        }
        return pinnerBuilder.build()
    }

    /**
     * Looks for any non-cert URL whose SSL failure count reached 3. Example: counts {a=2, b=3}
     * pick b, log it and drop its entry so b starts again from zero, returning true. With no count
     * at 3 or more, it returns false without logging.
     */
    fun handlePrimaryDomainFailure(
        TAG: String,
        url: String,
        networkEngineVariant: NetworkEngineVariant
    ): Boolean {
        val failedDomain = primaryDomainFailedCountMap.entries.firstOrNull { it.value >= 3 }
        if (failedDomain != null) {
            updateAndSHowAppBlocker(TAG, failedDomain = failedDomain, networkEngineVariant)
            primaryDomainFailedCountMap.remove(failedDomain.key)
            return true
        }
        return false
    }

    /**
     * Only logs an SSL event for the failed domain, marked as blocker not displayed and try-again
     * shown, with the engine variant attached.
     */
    private fun updateAndSHowAppBlocker(
        TAG: String,
        failedDomain: MutableMap.MutableEntry<String, Int>,
        networkEngineVariant: NetworkEngineVariant
    ) {
        val builder = buildEvent(TAG, EventName.SSL_EXCEPTION)
        builder.isAppBlockerDisplayed = false
        builder.isTryAgainShown = true
        builder.networkEngineVariant = networkEngineVariant
        val e = builder.build()
        JumboLogger.logSslMetrics(e, failedDomain.key)
    }

    /**
     * Always logs the current cert-endpoint failure count, then returns true only when failedUrls
     * holds exactly three URLs; a larger set returns false. In the true case, if any non-cert URL
     * also has a recorded failure, it logs a blocker-displayed event. On the first such occasion
     * only, it also calls the fallback hook and empties failedUrls, which resets the count for
     * later checks.
     */
    fun checkSslFailureThreshold(
        TAG: String,
        networkEngineVariant: NetworkEngineVariant,
        tlsVersion: TlsVersion
    ): Boolean {
        val builder = buildEvent(TAG, EventName.SSL_EXCEPTION)
        builder.certApiSslFailCount = failedUrls.size
        builder.networkEngineVariant = networkEngineVariant
        var e = builder.build()
        JumboLogger.logSslMetrics(e, null)
        if (failedUrls.size == 3) {
            if (primaryDomainFailedCountMap.size > 0) {
                val builder2 = buildEvent(TAG, EventName.SSL_EXCEPTION)
                builder2.tlsVersion = tlsVersion
                builder2.isAppBlockerDisplayed = true
                builder2.networkEngineVariant = networkEngineVariant
                e = builder2.build()
                JumboLogger.logSslMetrics(e, null)
                if (fallbackTriggered.compareAndSet(false, true)) {
                    appInfo?.onCertificateFallback()
                    failedUrls.clear()
                }
            }
            return true
        }
        return false
    }

    /**
     * Logs the SSL failure with its URL, then counts it: cert endpoint URLs go into failedUrls,
     * and any other URL gets its counter bumped. Example: two failures on the same API URL leave
     * its count at 1 and then 2; a third lets handlePrimaryDomainFailure pick it.
     */
    fun recordSslException(
        TAG: String,
        url: String,
        networkEngineVariant: NetworkEngineVariant,
        tlsVersion: TlsVersion
    ) {
        val builder = buildEvent(TAG, EventName.SSL_EXCEPTION)
        builder.tlsVersion = tlsVersion
        builder.networkEngineVariant = networkEngineVariant
        val e = builder.build()
        JumboLogger.logSslMetrics(e, url)
        if (!NetworkUtils.isCertUrl(url)) {
            primaryDomainFailedCountMap.merge(url, 1) { a, b -> a + b }
        } else if (NetworkUtils.isCertUrl(url)) failedUrls.add(url)
    }

    internal fun checkCertExpiry(response: SSLPinningResponse?) {
        response?.servers?.forEach { server ->
            server.sha256?.forEach { sha256Item ->
                Date()
                if (sha256Item?.certificate != null && sha256Item.expiryDate != null) {
                    server.domain
                    sha256Item.certificate
                }
            }
        }
    }

    /**
     * Logs a re-init event, then rebuilds clients. For the Cronet flow it reinitializes every tag
     * that already has a Retrofit instance, replaces that instance with one built on the tag's
     * pinning client, and logs success. Otherwise it hands the single TAG to
     * RetrofitHelper.reInitClient.
     */
    private fun reInitClients(
        TAG: String,
        pinningMechanism: PinningMechanism
    ) {
        val builder =
            buildEvent(TAG, EventName.SSL_EXCEPTION).apply {
                isReinitSuccess = true
                reInitClientMechanism =
                    if (pinningMechanism == PinningMechanism.CRONET_FLOW) {
                        ReInitClientMechanism.CRONET_INIT
                    } else {
                        ReInitClientMechanism.REFLECTION_INIT
                    }
            }
        val e = builder.build()
        JumboLogger.logSslMetrics(e, null)
        pinningMechanism.toString()
        if (pinningMechanism == PinningMechanism.CRONET_FLOW) {
            RetrofitHelper.retrofitByTag.keys.forEach { tagKey ->
                NetworkClients.init(tagKey)
                // The client is fetched after init for the same tag, so the new Retrofit uses
                // whatever init produced.
                val retrofit = RetrofitHelper.buildRetrofit(NetworkClients.getPinningClient(tagKey), tagKey)
                RetrofitHelper.retrofitByTag[tagKey] = retrofit
            }
            val builderSuccess =
                buildEvent(TAG, EventName.RE_INIT_CLIENT_SUCCESS).apply {
                    reInitClientMechanism = ReInitClientMechanism.CRONET_INIT
                }
            JumboLogger.logSslMetrics(builderSuccess.build(), null)
        } else {
            RetrofitHelper.reInitClient(TAG)
        }
    }

    /**
     * Derives one pinning switch from the response and applies it to every registered tag, not
     * only TAG. A null sslPinning counts as enabled, and a bypass reported by the communicator
     * forces it off. If the bypass check throws, the exception is logged and the response value
     * stands.
     */
    internal fun applyPinningConfig(
        response: SSLPinningResponse,
        TAG: String
    ) {
        appInfo?.onPinningResponseReceived()
        var isEnabled = response.sslPinning ?: true
        if (response.sslPinning == false) {
            isEnabled = false
        }
        try {
            if (NetworkRegistry.communicator?.isPinningBypassed() == true) isEnabled = false
        } catch (e: Exception) {
            NetworkRegistry.communicator?.logAndPrintException(e)
        }

        for (tagItem in NetworkRegistry.tags) {
            setPinningEnabled(tagItem, isEnabled)
        }
    }

    /**
     * Writes the requested flag into the tag's config, then persists the value
     * NetworkRegistry.isEnabled reports back, which is what gets stored even if it differs from
     * the argument. Example: tag Foo is saved under key pinning_tag_enabledFoo.
     */
    fun setPinningEnabled(
        TAG: String,
        isPinningEnabled: Boolean
    ) {
        NetworkRegistry.getConfig(TAG).isPinningEnabled = isPinningEnabled
        val actualPinningState = NetworkRegistry.isEnabled(TAG)
        SharedPrefs.putBoolean("pinning_tag_enabled$TAG", actualPinningState)
    }

    /**
     * Records the exception's canonical class name, which is null for anonymous or local classes,
     * and its full stack trace under the Cronet interceptor fallback event, keyed by URL.
     */
    fun logInterceptorException(
        TAG: String,
        url: String,
        exception: Exception
    ) {
        val builder =
            buildEvent(TAG, EventName.FALLBACK_EXCEPTION_HANDLING_CRONET_INTERCEPTOR).apply {
                fallbackExceptionType = exception::class.java.canonicalName
                fallbackHandlingExceptionStacktrace = Log.getStackTraceString(exception)
            }
        JumboLogger.logSslMetrics(builder.build(), url)
    }

    /**
     * Logs that an SSL exception reached the given URL, tagged with the pinning mechanism in use.
     */
    fun logSslExceptionReceived(
        TAG: String,
        url: String,
        pinningMechanism: PinningMechanism
    ) {
        val builder =
            buildEvent(TAG, EventName.SSL_EXCEPTION_RECEIVED).apply {
                this.pinningMechanism = pinningMechanism
            }
        val e = builder.build()
        JumboLogger.logSslMetrics(e, url)
    }

    /**
     * Non-blocking fetch: logs the attempt, reopens the certFetchInProgress gate and launches on
     * this object's scope, so it returns before any endpoint answers. Inside the launch, each
     * launchCertCall blocks until its call finishes, so the endpoints are tried in order 1, 2, 3.
     * When the launched job ends in any way, failedUrls is emptied.
     */
    fun callCertApis(
        TAG: String,
        isForce: Boolean
    ) {
        val builder =
            buildEvent(TAG, EventName.FETCH_CERT).apply {
                certFetchMechanism = CertFetchMechanism.NON_BLOCKING
            }
        JumboLogger.logSslMetrics(builder.build(), null)
        certFetchInProgress.set(false)
        val service = RetrofitHelper.createRetrofitService<SSLPinningApi>(SSLPinningApi::class.java, TAG)
        launch {
            // isForce is passed through as the fetchCert flag, so true also rebuilds clients after
            // the accepted response.
            launchCertCall(
                ProcessedCertVariant.CERT1_API,
                "https://cert1.example/",
                service::fetchSslPinningFromCert1,
                TAG,
                isForce
            )
            launchCertCall(
                ProcessedCertVariant.CERT2_API,
                "https://cert2.example/",
                service::fetchSslPinningFromCert2,
                TAG,
                isForce
            )
            launchCertCall(
                ProcessedCertVariant.CERT3_API,
                "https://cert3.example/",
                service::fetchSslPinningFromCert3,
                TAG,
                isForce
            )
        }.invokeOnCompletion { failedUrls.clear() }
    }

    /**
     * Synchronous fetch for one host: the caller waits on countDownLatch, which is counted down on
     * both the early return and the normal path. All three endpoints run concurrently as async
     * children of runBlocking. Each success tries storeAndProcessResponse with client rebuild
     * enabled, where the gate lets only the first through. Every success still clears failedUrls
     * and marks the round successful.
     */
    @Synchronized
    fun callCertApisBlocking(
        TAG: String,
        countDownLatch: CountDownLatch,
        host: String,
        networkEngineVariant: NetworkEngineVariant,
        pinningMechanism: PinningMechanism
    ) {
        val builder =
            buildEvent(
                TAG,
                EventName.FETCH_CERT
            ).apply {
                certFetchMechanism = CertFetchMechanism.BLOCKING
                this.networkEngineVariant = networkEngineVariant
            }
        JumboLogger.logSslMetrics(builder.build(), null)
        val checkUrl = host
        // Same host already being fetched: release the waiter at once without fetching.
        if (hostsInFlight.contains(checkUrl)) {
            countDownLatch.countDown()
            return
        }
        var certFetchSuccess = false
        hostsInFlight.add(checkUrl)
        val service = RetrofitHelper.createRetrofitService<SSLPinningApi>(SSLPinningApi::class.java, TAG)
        // runBlocking without a dispatcher runs its children on this thread, which already holds
        // this object's monitor, so the @Synchronized storeAndProcessResponse re-enters instead of
        // blocking.
        runBlocking {
            val deferredCalls = mutableListOf<Deferred<Unit?>>()
            // Reopens the gate so one of this round's responses can be accepted.
            certFetchInProgress.set(false)

            deferredCalls
                .add(
                    async {
                        // Each child catches its own exceptions, so one failing endpoint neither
                        // cancels its siblings nor makes awaitAll throw.
                        try {
                            val response = service.fetchSslPinningFromCert1()
                            PinningHelper.storeAndProcessResponse(
                                response,
                                TAG,
                                ProcessedCertVariant.CERT1_API,
                                networkEngineVariant,
                                pinningMechanism,
                                true
                            )
                            failedUrls.clear()
                            certFetchSuccess = true
                        } catch (e: Exception) {
                            NetworkRegistry.communicator?.logAndPrintException(e)
                        }
                    }
                )

            deferredCalls
                .add(
                    async {
                        try {
                            val response = service.fetchSslPinningFromCert2()
                            PinningHelper.storeAndProcessResponse(
                                response,
                                TAG,
                                ProcessedCertVariant.CERT2_API,
                                networkEngineVariant,
                                pinningMechanism,
                                true
                            )
                            failedUrls.clear()
                            certFetchSuccess = true
                        } catch (e: Exception) {
                            NetworkRegistry.communicator?.logAndPrintException(e)
                        }
                    }
                )

            deferredCalls
                .add(
                    async {
                        try {
                            val response = service.fetchSslPinningFromCert3()
                            PinningHelper.storeAndProcessResponse(
                                response,
                                TAG,
                                ProcessedCertVariant.CERT3_API,
                                networkEngineVariant,
                                pinningMechanism,
                                true
                            )
                            failedUrls.clear()
                            certFetchSuccess = true
                        } catch (e: Exception) {
                            NetworkRegistry.communicator?.logAndPrintException(e)
                        }
                    }
                )

            try {
                deferredCalls.awaitAll()
                // Reopens the gate after the round, so a later response from any entry point can
                // be accepted.
                certFetchInProgress.set(false)

                // Logged as a re-init failure only when none of the three calls completed without
                // throwing.
                if (!certFetchSuccess) {
                    val builderFailed =
                        buildEvent(TAG, EventName.RE_INIT_CLIENT_FAILED).apply {
                            this.pinningMechanism = pinningMechanism
                            reInitFailureReason = "Cert Api Failure"
                        }
                    JumboLogger.logSslMetrics(builderFailed.build(), null)
                }
            } catch (e: Exception) {
                NetworkRegistry.communicator?.logAndPrintException(e)
            }

            // Runs inside runBlocking after the awaited calls, so the host leaves the in-flight
            // set before the latch is released.
            hostsInFlight.remove(checkUrl)
        }
        countDownLatch.countDown()
    }

    /**
     * Synchronous entry for a host using a fixed tag. It logs a fetch event whose engine variant
     * is chosen from the pinning flag alone and skips if the host is already in flight. Otherwise
     * it marks the host in flight and calls callCertApis with forced client rebuild.
     */
    @Synchronized
    fun blockingCallCertApis(host: String) {
        val TAG = "Zomato"
        val networkEngineVariant =
            if (NetworkClients.isPinningEnabled(TAG)) {
                NetworkEngineVariant.OKHTTP_ENGINE_WITH_PINNING
            } else {
                NetworkEngineVariant.OKHTTP_ENGINE_WITHOUT_PINNING
            }
        val builder =
            buildEvent(
                TAG,
                EventName.FETCH_CERT
            ).apply {
                this.networkEngineVariant = networkEngineVariant
            }
        val e = builder.build()
        JumboLogger.logSslMetrics(e, null)
        if (hostsInFlight.contains(host)) {
            return
        }
        hostsInFlight.add(host)
        runBlocking(scopeContext) {
            callCertApis(TAG, true)
        }
        hostsInFlight.remove(host)
    }

    /**
     * Central store path, serialized by the object's monitor. Only the first call after the gate
     * reopens proceeds. It logs which endpoint, engine and mechanism produced the response and
     * stores it in cachedResponse even when null. It applies pinning switches only for a non-null
     * response and persists the serialized form under the cache's own lock. With fetchCert true,
     * it then rebuilds clients with reInitInProgress raised for the duration.
     */
    @Synchronized
    fun storeAndProcessResponse(
        response: SSLPinningResponse?,
        TAG: String,
        processedCertVariant: ProcessedCertVariant,
        networkEngineVariant: NetworkEngineVariant,
        pinningMechanism: PinningMechanism,
        fetchCert: Boolean
    ) {
        // Gate already closed by an earlier response this round: drop this one.
        if (!certFetchInProgress.compareAndSet(false, true)) {
            processedCertVariant.toString()
            return
        }
        val certBuilder =
            buildEvent(TAG, EventName.FETCH_CERT).apply {
                this.processedCertVariant = processedCertVariant
                this.networkEngineVariant = networkEngineVariant
                this.pinningMechanism = pinningMechanism
            }
        val certEvent = certBuilder.build()
        JumboLogger.logSslMetrics(certEvent, null)

        processedCertVariant.toString()
        cachedResponse?.set(response)
        if (response != null) {
            applyPinningConfig(response, TAG)
        }
        responseCache?.let { cache ->
            synchronized(cache) {
                try {
                    val serial = cache.gson.toJson(response)
                    cache.saveSslResponse(serial)
                } catch (e: Exception) {
                    NetworkRegistry.communicator?.logAndPrintException(e)
                }
            }
        }
        checkCertExpiry(cachedResponse?.get())
        if (fetchCert) {
            reInitInProgress.set(true)
            try {
                reInitClients(TAG, pinningMechanism)
            } finally {
                reInitInProgress.set(false)
            }
        }
    }

    /**
     * Builds the scope used by launch calls here from the IO dispatcher, a job from CoroutineUtils
     * and a handler. The handler logs coroutine failures that escape as
     * SSL_COROUTINE_EXCEPTION_HANDLER with the registered tags; exceptions that launchCertCall
     * catches itself never reach it.
     */
    init {
        val exceptionHandler =
            CoroutineExceptionHandler { _, e ->
                JumboLogger.logEvent(
                    CustomEventMetric
                        .Builder()
                        .apply {
                            eventName = "SSL_COROUTINE_EXCEPTION_HANDLER"
                            message = e.message
                            tag = NetworkRegistry.tags.toString()
                        }.build()
                )
                NetworkRegistry.communicator?.logAndPrintException(e)
            }
        scopeContext =
            EmptyCoroutineContext
                .plus(Dispatchers.IO)
                .plus(CoroutineUtils.createCoroutineJob())
                .plus(exceptionHandler)
    }
}
