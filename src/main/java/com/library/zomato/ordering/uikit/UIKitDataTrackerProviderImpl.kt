/*
 * Routes UI tracking data to analytics sinks. For a trigger such as impression, tap or served,
 * each TrackingData entry gets a payload built from its common payload, the payload for that
 * trigger and any caller params. That payload then goes to JumboLogger, becomes a CleverTap event,
 * or becomes an AppsFlyer AnalyticEvent. The public track methods all go through trackAll, which
 * hands each of the provider's lists to execute, and each call runs on its own background
 * coroutine. trackTrigger does the same routing on the calling thread. The object keeps no mutable
 * state, and every call builds fresh payload maps.
 */
package com.library.zomato.ordering.uikit

import android.content.Context
import com.library.zomato.ordering.utils.AppCommunicator
import com.google.android.play.core.assetpacks.h1
import com.library.zomato.commonskit.commons.CleverTapUtils
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.utils.CleverTapTracker
import com.zomato.commons.common.AnalyticEvent
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.atomiclib.init.providers.TrackingProvider
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.lib.init.providers.TrackingPayloads
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Singleton that implements both TrackingProvider and TrackingPayloads; callers use it directly or
 * through instance.
 */
object UIKitDataTrackerProviderImpl :
    TrackingProvider,
    TrackingPayloads {

    /**
     * Sends one list to a single destination chosen by the flags. Only the first true flag counts,
     * checked in the order CleverTap, AppsFlyer, Firestore, and with none set the entries go to
     * JumboLogger. Each destination reads only its own params map and ignores the other two.
     */
    private fun execute(
        trackingDataList: List<TrackingData>?,
        trigger: String,
        isCleverTap: Boolean = false,
        isAppsFlyer: Boolean = false,
        isFirestore: Boolean = false,
        additionalParams: Map<*, *>? = null,
        cleverTapParams: Map<*, *>? = null,
        appsFlyerParams: Map<*, *>? = null
    ) {
        // Fire-and-forget on Dispatchers.Default in GlobalScope: the caller returns at once,
        // nothing awaits the work, and it is not tied to any screen's lifetime.
        GlobalScope.launch(Dispatchers.Default) {
            // A null list does nothing. An entry whose payload is null, or whose ename is missing
            // or not a String, is skipped and the rest still run.
            trackingDataList?.forEach { trackingData ->
                when {
                    isCleverTap -> {
                        val payload = buildPayload(trackingData, trigger, cleverTapParams) ?: return@forEach
                        val eventName = payload.get("ename") as? String ?: return@forEach
                        val trackEvent = CleverTapTracker.createEvent(eventName)
                        // The event name is taken out of the map so it is not also sent as a
                        // property.
                        payload.remove("ename")
                        trackEvent.addProperties(payload)
                        CleverTapUtils.sendEvent(trackEvent)
                    }
                    isAppsFlyer -> {
                        val payload = buildPayload(trackingData, trigger, appsFlyerParams) ?: return@forEach
                        val eventName = payload.get("ename") as? String ?: return@forEach
                        // ename is removed here too, so the map handed over as event data holds
                        // only the remaining keys.
                        payload.remove("ename")
                        val communicator = h1.g
                        val builder = AnalyticEvent.Builder()
                        builder.appsflyer = true
                        builder.eventName = eventName
                        builder.eventData = payload
                        val event = AnalyticEvent(builder)
                        communicator.registerCallback(event)
                    }
                    isFirestore -> Unit
                    else -> {
                        val payload = buildPayload(trackingData, trigger, additionalParams) ?: return@forEach
                        // Entries with a null or blank table name are dropped. The table "jevent"
                        // is turned into a CustomEventMetric by buildEvent, and any other name is
                        // logged as a plain map into that table.
                        if (!trackingData.tableName.isNullOrBlank()) {
                            if (trackingData.tableName == "jevent") {
                                JumboLogger.logEvent(buildEvent(payload))
                            } else {
                                JumboLogger.logMapEvent(trackingData.tableName, null, payload)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns null when the entry has no event names or no non-blank payload for this trigger,
     * which is how entries not meant for a trigger are filtered out. For example, trigger "tap" on
     * an entry with no tap payload gives null and the entry is skipped. Otherwise it fills a fresh
     * HashMap in a fixed order: common payload, then the trigger payload, then the extra params.
     */
    private fun buildPayload(
        data: TrackingData,
        trigger: String,
        additionalParams: Map<*, *>?
    ): HashMap<String, Any>? {
        val payload = HashMap<String, Any>()

        val dataPayload = data.eventNames?.getPayload(trigger)
        if (dataPayload.isNullOrBlank()) {
            return null
        }
        TrackingPayloads.putJsonWithDecimals(data.commonPayload, payload)
        TrackingPayloads.putJsonWithDecimals(dataPayload, payload)
        TrackingPayloads.putNonEmptyEntries(payload, additionalParams)
        return payload
    }

    /** The object itself, for callers written against an instance accessor. */
    val instance: UIKitDataTrackerProviderImpl get() = this

    /** trackAll with the optional param maps defaulted to none. */
    fun track(
        trackingDataProvider: AtomicTrackingInteraction?,
        trigger: String,
        additionalParams: Map<*, *>? = null,
        cleverTapParams: Map<*, *>? = null,
        appsFlyerParams: Map<*, *>? = null
    ) = trackAll(trackingDataProvider, trigger, additionalParams, cleverTapParams, appsFlyerParams)

    /**
     * Each list on the provider is sent on its own, so one provider can feed Jumbo, CleverTap and
     * AppsFlyer independently. A null provider or a null list sends nothing. Each execute launches
     * a separate coroutine, so the order in which the destinations receive events is not fixed.
     */
    internal fun trackAll(
        trackingDataProvider: AtomicTrackingInteraction?,
        trigger: String,
        additionalParams: Map<*, *>?,
        cleverTapParams: Map<*, *>?,
        appsFlyerParams: Map<*, *>?
    ) {
        trackingDataProvider?.apply {
            trackingDataList?.let { trackingList ->
                execute(
                    trackingDataList = trackingList,
                    trigger = trigger,
                    additionalParams = additionalParams
                )
            }
            cleverTapTrackingDataList?.let { trackingList ->
                execute(
                    trackingDataList = trackingList,
                    trigger = trigger,
                    isCleverTap = true,
                    cleverTapParams = cleverTapParams
                )
            }
            appsFlyerTrackingDataList?.let { trackingList ->
                execute(
                    trackingDataList = trackingList,
                    trigger = trigger,
                    isAppsFlyer = true,
                    appsFlyerParams = appsFlyerParams
                )
            }
            firestoreTrackingList?.let { trackingList ->
                execute(
                    trackingDataList = trackingList,
                    trigger = trigger,
                    isFirestore = true
                )
            }
        }
    }

    /**
     * Generic trigger path: params go only into the Jumbo payloads, and the CleverTap and
     * AppsFlyer lists are still sent, but with no extra params.
     */
    override fun trackEvent(
        trackingDataProvider: AtomicTrackingInteraction?,
        trackingType: String,
        params: Map<String, Any>?
    ) {
        trackAll(
            trackingDataProvider = trackingDataProvider,
            trigger = trackingType,
            additionalParams = params,
            cleverTapParams = null,
            appsFlyerParams = null
        )
    }

    /**
     * Impressions look up each entry's payload under the trigger key "impression".
     */
    override fun trackImpression(
        trackingDataProvider: AtomicTrackingInteraction?,
        additionalParams: Map<String, Any>?,
        additionCleverTapParams: Map<String, Any>?,
        additionalAppsFlyerParams: Map<String, Any>?
    ) {
        trackAll(
            trackingDataProvider = trackingDataProvider,
            trigger = "impression",
            additionalParams = additionalParams,
            cleverTapParams = additionCleverTapParams,
            appsFlyerParams = additionalAppsFlyerParams
        )
    }

    /**
     * Clicks look up payloads under the key "tap", not "click".
     */
    override fun trackClick(
        trackingDataProvider: AtomicTrackingInteraction?,
        additionalParams: Map<String, Any>?,
        additionCleverTapParams: Map<String, Any>?,
        additionalAppsFlyerParams: Map<String, Any>?
    ) {
        trackAll(
            trackingDataProvider = trackingDataProvider,
            trigger = "tap",
            additionalParams = additionalParams,
            cleverTapParams = additionCleverTapParams,
            appsFlyerParams = additionalAppsFlyerParams
        )
    }

    /**
     * Sends a bare list under "served". With no flags set it reaches only the JumboLogger path,
     * and it adds no extra params.
     */
    override fun trackServed(trackingDataList: List<TrackingData>?) {
        execute(
            trackingDataList = trackingDataList,
            trigger = "served"
        )
    }

    /**
     * Synchronous counterpart of trackAll. It runs on the caller's thread and handles the Jumbo,
     * CleverTap and AppsFlyer lists strictly in that order; the Firestore list is not read here.
     */
    override fun trackTrigger(
        trackingDataProvider: AtomicTrackingInteraction,
        trigger: String,
        additionalParams: Map<String, String>,
        additionCleverTapParams: Map<String, String>,
        additionalAppsFlyerParams: Map<String, String>
    ) {
        trackingDataProvider.trackingDataList?.forEach { trackingData ->
            val payload = buildPayload(trackingData, trigger, additionalParams)
            if (payload != null && !trackingData.tableName.isNullOrBlank()) {
                if (trackingData.tableName == "jevent") {
                    val event = buildEvent(payload)
                    JumboLogger.logEvent(event)
                } else {
                    JumboLogger.logMapEvent(trackingData.tableName, null, payload)
                }
            }
        }

        trackingDataProvider.cleverTapTrackingDataList?.forEach { trackingData ->
            val payload = buildPayload(trackingData, trigger, additionCleverTapParams) ?: return@forEach
            val eventName = payload.get("ename") as? String
            if (eventName != null) {
                val trackEvent = CleverTapTracker.createEvent(eventName)
                payload.remove("ename")
                trackEvent.addProperties(payload)
                CleverTapUtils.sendEvent(trackEvent)
            }
        }

        trackingDataProvider.appsFlyerTrackingDataList?.forEach { trackingData ->
            val payload = buildPayload(trackingData, trigger, additionalAppsFlyerParams) ?: return@forEach
            val eventName = payload.get("ename") as? String
            if (eventName != null) {
                payload.remove("ename")
                val communicator = h1.g
                val builder = AnalyticEvent.Builder()
                builder.appsflyer = true
                builder.eventName = eventName
                builder.eventData = payload
                val event = AnalyticEvent(builder)
                communicator.registerCallback(event)
            }
        }
    }

    /**
     * Maps a flat payload onto a CustomEventMetric. ename becomes the event name and keys var1 to
     * var21 become custom variables, each through toString; for example, an Int 42 under "var3"
     * becomes "42". Keys that are absent or null leave their field unset, and other keys are
     * ignored.
     */
    internal fun buildEvent(payload: Map<String, Any?>): CustomEventMetric {
        val trackingEvent = CustomEventMetric.TrackingEvent()
        trackingEvent.eventName = payload["ename"]?.toString()
        payload["var1"]?.let { trackingEvent.customVar1 = it.toString() }
        payload["var2"]?.let { trackingEvent.customVar2 = it.toString() }
        payload["var3"]?.let { trackingEvent.customVar3 = it.toString() }
        payload["var4"]?.let { trackingEvent.customVar4 = it.toString() }
        payload["var5"]?.let { trackingEvent.customVar5 = it.toString() }
        payload["var6"]?.let { trackingEvent.customVar6 = it.toString() }
        // Slots 7 to 21 are set by index through setCustomVar, unlike slots 1 to 6, which use
        // named properties.
        payload["var7"]?.let { trackingEvent.setCustomVar(7, it.toString()) }
        payload["var8"]?.let { trackingEvent.setCustomVar(8, it.toString()) }
        payload["var9"]?.let { trackingEvent.setCustomVar(9, it.toString()) }
        payload["var10"]?.let { trackingEvent.setCustomVar(10, it.toString()) }
        payload["var11"]?.let { trackingEvent.setCustomVar(11, it.toString()) }
        payload["var12"]?.let { trackingEvent.setCustomVar(12, it.toString()) }
        payload["var13"]?.let { trackingEvent.setCustomVar(13, it.toString()) }
        payload["var14"]?.let { trackingEvent.setCustomVar(14, it.toString()) }
        payload["var15"]?.let { trackingEvent.setCustomVar(15, it.toString()) }
        payload["var16"]?.let { trackingEvent.setCustomVar(16, it.toString()) }
        payload["var17"]?.let { trackingEvent.setCustomVar(17, it.toString()) }
        payload["var18"]?.let { trackingEvent.setCustomVar(18, it.toString()) }
        payload["var19"]?.let { trackingEvent.setCustomVar(19, it.toString()) }
        payload["var20"]?.let { trackingEvent.setCustomVar(20, it.toString()) }
        payload["var21"]?.let { trackingEvent.setCustomVar(21, it.toString()) }
        return trackingEvent.build()
    }

    /**
     * Returns null, not false, when no context is given, so a null result means no check was made.
     */
    override fun isNetworkConnected(context: Context?): Boolean? {
        return context?.let { NetworkUtils.isNetworkConnected(it) }
    }
}
