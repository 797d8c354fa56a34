/*
 * Builds and caches one Cronet engine per tag, and supplies helpers that add certificate pins to
 * an engine builder and report build and pinning results as SSL metrics. getInstance returns the
 * cached holder for a tag or constructs a new one. Construction starts the Play services provider
 * install, then builds an engine with QUIC and Brotli into cronetEngine and reports success or
 * failure. addPinningConfig and reportBuildEvent keep no state; they only touch the builder passed
 * in and the metrics logger.
 */
package com.zomato.commons.network.cronet

import android.content.Context
import android.util.Base64
import com.google.android.gms.net.CronetProviderInstaller
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.EventName
import com.library.zomato.jumbo2.tables.NetworkEngineVariant
import com.library.zomato.jumbo2.tables.PinningMechanism
import com.zomato.commons.network.NetworkKitInitializer
import com.zomato.commons.network.NetworkRegistry
import com.zomato.commons.network.certificatePinning.PinningHelper
import com.zomato.commons.network.certificatePinning.SSLPinningResponse
import org.chromium.net.CronetEngine
import java.io.File
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

/**
 * The constructor reads NetworkKitInitializer.appContext outside any try, so it throws if the context
 * is not set yet.
 */
class CronetEngineHolder(TAG: String) {

    private var pinningEngine: CronetEngine? = null

    /**
     * Left null if the engine build in init throws, so callers must cope with a holder that has no
     * engine.
     */
    internal var cronetEngine: CronetEngine? = null

    private var fileCounter = 0
    /**
     * Returns filesDir/<suffix>_<n>, creating the directory when missing, or null when it neither
     * exists nor can be made. The counter is per holder, so with suffix non_pinning the first call
     * on a holder yields .../non_pinning_1, and the counter still advances when null is returned.
     */
    internal fun createStorageDirectory(context: Context, directoryNameSuffix: String): String? {
        fileCounter++
        val dirPath = context.filesDir.absolutePath + "/" + directoryNameSuffix + "_" + fileCounter

        if (File(dirPath).exists() || File(dirPath).mkdirs()) {
            return dirPath
        }
        return null
    }

    companion object {
        /**
         * Written only by getInstance and never removed from here, so a holder, once made for a
         * tag, stays cached.
         */
        private val instances: ConcurrentHashMap<String, CronetEngineHolder> = ConcurrentHashMap()

        // Holders are cached per tag
        fun getInstance(TAG: String): CronetEngineHolder {
            // The fast path reads without locking; on a miss, the second lookup inside the lock
            // stops two threads that missed together from each building a holder, and so an
            // engine, for the same tag.
            return instances[TAG] ?: synchronized(instances) {
                instances[TAG] ?: CronetEngineHolder(TAG).also { instances[TAG] = it }
            }
        }


        /**
         * Each server is handled on its own: an exception for one server logs PINNING_FAILED for
         * it and moves on to the next. A null response or null server list adds no pins and logs
         * nothing.
         */
        public fun addPinningConfig(
            builder: CronetEngine.Builder,
            response: SSLPinningResponse?,
            tag: String
        ) {
            response?.servers?.forEach {
                val certificateSet = mutableSetOf<ByteArray>()
                // After sorting with LatestDateComparator the first date is the latest, so for
                // dates D1 earlier than D2 the domain's pins get expiry D2; with no parsed date no
                // pin is added for that domain.
                val dateList = ArrayList<Date>()
                // decode base 64 pinning response to byte array && get all expiry Date
                try {
                    // Only entries with both a certificate and an expiry date count; invalid
                    // Base64 throws out to this server's catch, so that server gets no pin.
                    it.sha256?.forEach {
                        if (it.certificate != null && it.expiryDate != null) {
                            certificateSet.add(
                                Base64.decode(
                                    it.certificate,
                                    Base64.DEFAULT
                                )
                            )
                            it.expiryDate?.let {
                                // parse date
                                val format: DateFormat = SimpleDateFormat(
                                    "yyyy-MM-dd'T'HH:mm:ss'Z'",
                                    Locale.getDefault()
                                )
                                // An unparseable date is logged and dropped, while its certificate
                                // stays in the set.
                                val date = try {
                                    format.parse(it)
                                } catch (e: ParseException) {
                                    NetworkRegistry.communicator!!.logAndPrintException(e)
                                    null
                                }
                                date?.let {
                                    dateList.add(it)
                                }
                            }
                        }
                    }

                    // Sort date array in descending ordee
                    dateList.sortWith(LatestDateComparator)
                    // Select latest date and add into pinning config
                    dateList.firstOrNull()?.let { expiryDate ->
                        builder.addPublicKeyPins(
                            it.domain,
                            certificateSet,
                            it.allowAllSubdomains ?: false,
                            expiryDate
                        )
                    }
                    // log success event
                    JumboLogger.logSslMetrics(
                        PinningHelper.buildEvent(tag, EventName.PINNING_SUCCESS)
                            .apply {
                                networkEngineVariant =
                                    NetworkEngineVariant.CRONET_ENGINE_WITH_PINNING
                                this.pinningMechanism = PinningMechanism.CRONET_FLOW
                            }
                            .build(), null
                    )
                } catch (e: Exception) {

                    // log failed event
                    JumboLogger.logSslMetrics(
                        PinningHelper.buildEvent(tag, EventName.PINNING_FAILED)
                            .apply {
                                // Failure events carry the same variant and mechanism as success
                                // events, so the two differ only in event name.
                                networkEngineVariant =
                                    NetworkEngineVariant.CRONET_ENGINE_WITH_PINNING
                                this.pinningMechanism = PinningMechanism.CRONET_FLOW
                            }
                            .build(), null
                    )
                }
            }
        }

        /**
         * Logs one BUILDING_CRONET_ENGINE event; isEngineBuildFailed is the inverse of isSuccess,
         * and failureReason is null on success.
         */
        internal fun reportBuildEvent(
            tag: String,
            isSuccess: Boolean,
            failureReason: String?,
            engineVariant: NetworkEngineVariant
        ) {
            JumboLogger.logSslMetrics(
                PinningHelper.buildEvent(tag, EventName.BUILDING_CRONET_ENGINE)
                    .apply {
                        isEngineBuildFailed = !isSuccess
                        engineBuildFailedReason = failureReason
                        networkEngineVariant = engineVariant
                        this.pinningMechanism = PinningMechanism.CRONET_FLOW
                    }
                    .build(), null
            )
        }
    }

    init {
        val context = NetworkKitInitializer.appContext!!

        // install the Cronet provider from Google Play services in the background
        CronetProviderInstaller.installProvider(context)

        // Build failures are caught and reported, so construction finishes with cronetEngine still
        // null instead of throwing.
        try {
            val builder =
                CronetEngine.Builder(NetworkKitInitializer.appContext!!).apply {
                    createStorageDirectory(
                        NetworkKitInitializer.appContext!!,
                        "non_pinning"
                    )
                    enableQuic(true)
                    enableBrotli(true)
                }
            cronetEngine = builder.build()
            reportBuildEvent(
                TAG,
                true,
                null,
                NetworkEngineVariant.CRONET_ENGINE_WITHOUT_PINNING
            )

        } catch (e: Exception) {
            reportBuildEvent(
                TAG,
                false,
                e.message,
                NetworkEngineVariant.CRONET_ENGINE_WITHOUT_PINNING
            )
            NetworkRegistry.communicator?.logAndPrintException(e)
        }
    }
}
