/*
 * Builds analytics events for the payment cart, transaction and history screens, most of them sent
 * off the calling thread through executeAsync, which runs on GlobalScope with Dispatchers.Default
 * and only prints any exception. Many public methods fill an ordered map of "varN" keys, often
 * adding location and SDK version through addCommonParams. That map then either goes to
 * AtomicTrackingHelper.track together with a BaseTrackingData, or to dispatchTracking, which
 * merges it into each TrackingData's JSON payloads and logs the result. The remaining methods
 * build a CustomEventMetric directly. The object keeps no mutable state, so calls need no
 * particular order.
 */
package com.application.zomato.zomatoPay

import com.library.zomato.commonskit.commons.CleverTapUtils
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.library.zomato.ordering.utils.CleverTapTracker
import com.library.zomato.ordering.watch.TrackingDestination
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.ui.atomiclib.init.providers.TrackingProvider
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.lib.init.providers.TrackingPayloads
import com.zomato.ui.lib.init.providers.TrackingPayloads.PayloadUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object ZomatoPayTrackingHelper : TrackingPayloads {

    /**
     * Latitude and longitude are stringified into var8 and var9, and sdkVersion goes into var15
     * even when it is null. Any map merged over this one later can replace these values.
     */
    private fun LinkedHashMap<String?, String?>.addCommonParams(sdkVersion: String?) {
        put("var8", LocationController.LocationHelper.getLatitude().toString())
        put("var9", LocationController.LocationHelper.getLongitude().toString())
        put("var15", sdkVersion)
    }

    /**
     * Encodes a flag as "1" for true and "0" for false, the form the var10 fields carry.
     */
    private fun Boolean.toFlag(): String = if (this) "1" else "0"

    /**
     * A null receiver list sends nothing. Each TrackingData is handled on its own, so one entry
     * with no payload for ename is skipped without stopping the others.
     */
    private fun List<TrackingData>?.dispatchTracking(
        ename: String,
        vars: LinkedHashMap<String?, String?>,
        destination: TrackingDestination
    ) {
        this?.forEach { tracking ->
            if (tracking.tableName.isNullOrEmpty() && destination != TrackingDestination.CLEVERTAP) return@forEach

            // The entry must hold a non-empty payload JSON for this exact event name, such as
            // "tap5" or "focus_loss", or it is skipped.
            val payloadJson = tracking.eventNames?.getPayload(ename)
            if (payloadJson.isNullOrEmpty()) return@forEach

            when (destination) {
                TrackingDestination.JUMBO -> {
                    // Jumbo needs a table, so the smart-cast null check repeats the skip rule from
                    // the top of the loop.
                    val tableName = tracking.tableName ?: return@forEach
                    val payload = HashMap<String, Any>()
                    // The payload is built in a fixed order: the entry's common JSON first, then
                    // the event-specific JSON, then the caller's non-empty vars.
                    PayloadUtils.putJsonWithDecimals(tracking.commonPayload, payload)
                    PayloadUtils.putJsonWithDecimals(payloadJson, payload)
                    PayloadUtils.putNonEmptyEntries(payload, vars)
                    // For the table "jevent", the map is turned into an event object before
                    // logging. Any other table name is logged as a raw map under that table.
                    when (tableName) {
                        "jevent" -> UIKitDataTrackerProviderImpl.buildEvent(payload).run(JumboLogger::logEvent)
                        else -> JumboLogger.logMapEvent(tableName, null, payload)
                    }
                }
                TrackingDestination.CLEVERTAP -> {
                    val payload = HashMap<String, Any>()
                    // This uses mergeJsonInto instead of the Jumbo path's putJsonWithDecimals,
                    // with the same three-step order.
                    PayloadUtils.mergeJsonInto(tracking.commonPayload, payload)
                    PayloadUtils.mergeJsonInto(payloadJson, payload)
                    PayloadUtils.putNonEmptyEntries(payload, vars)
                    (payload["ename"] as? String)?.let {
                        CleverTapUtils.sendEvent(
                            CleverTapTracker.createEvent(it).apply {
                                payload.remove("ename")
                                addProperties(payload)
                            }
                        )
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Runs on the caller's thread, not through executeAsync. var3 is added only when tapValue is
     * non-null, so a null tap sends an empty param map.
     */
    @JvmStatic
    fun trackTap(trackingDataProvider: AtomicTrackingInteraction, tapValue: String?) {
        val ip = linkedMapOf<String?, String?>()
        tapValue?.let { ip["var3"] = it }
        TrackingProvider.AtomicTrackingHelper.track(
            provider = UIKitDataTrackerProviderImpl,
            atomicTrackingInteraction = trackingDataProvider,
            trigger = "tap",
            ip = ip
        )
    }

    /**
     * The launched coroutine is not tied to any screen lifecycle, so events may still send after
     * the screen closes. Catching Throwable keeps a failing tracker from crashing the app, and the
     * event is simply lost.
     */
    fun executeAsync(block: () -> Unit) {
        GlobalScope.launch(Dispatchers.Default) {
            try {
                block()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    /**
     * With tracking data, "page_failure" is sent at once on the caller's thread. Without it, a
     * metric is sent asynchronously with latitude and longitude as params 8 and 9 and "1" as param
     * 10.
     */
    fun trackCartLoadFailureEvent(trackingData: BaseTrackingData?, resId: String) {
        if (trackingData != null) {
            UIKitDataTrackerProviderImpl.trackEvent(trackingData, "page_failure")
        } else {
            executeAsync {
                CustomEventMetric.Builder().apply {
                    eventName = "gold_special_cart_load_failed"
                    this.resId = resId
                    setParam(8, LocationController.LocationHelper.getLatitude().toString())
                    setParam(9, LocationController.LocationHelper.getLongitude().toString())
                    setParam(10, true.toFlag())
                }.send()
            }
        }
    }

    fun trackCartLoadSuccessEvent(
        previousSearchId: String?,
        sdkVersion: String?,
        source: String?,
        trackingDataProvider: BaseTrackingData?
    ) {
        // Because onlineCart is true here, var3 is never set and var10 is always "1".
        val onlineCart = true
        executeAsync {
            val eventName = "page_success"
            val ip = linkedMapOf<String?, String?>()
            if (!onlineCart) {
                ip["var3"] = if (source.isNullOrEmpty()) "" else source
            }
            ip["var10"] = onlineCart.toFlag()
            ip["var11"] = previousSearchId

            // The stored "timestamp" is read with "0" as the default. A non-numeric stored value
            // makes toLong throw, executeAsync catches it, and the whole event is dropped.
            ip["var12"] =
                SharedPrefs.getString("timestamp", "0").toLong().toString()

            ip.addCommonParams(sdkVersion)

            // The map is still built when the provider is null, but nothing is sent.
            trackingDataProvider?.let {
                TrackingProvider.AtomicTrackingHelper.track(
                    provider = UIKitDataTrackerProviderImpl,
                    atomicTrackingInteraction = it,
                    trigger = eventName,
                    ip = ip
                )
            }
        }
    }

    /**
     * Polling time and retry count are stringified into var12 and var13, and finalPollResult goes
     * into var14. The event name "polling_finished" must match a key in the entries' event
     * payloads.
     */
    fun trackCartPollingFinishedEvent(
        paymentOrderId: String?,
        inputAmount: String?,
        finalAmount: String?,
        pollingTime: Long,
        pollingRetryCount: Int,
        finalPollResult: String?,
        sdkVersion: String?,
        trackingDataList: List<TrackingData>?
    ) {
        executeAsync {
            linkedMapOf<String?, String?>().apply {
                put("var3", "")
                put("var4", paymentOrderId)
                put("var6", inputAmount)
                put("var7", finalAmount)
                put("var10", true.toFlag())

                put("var12", pollingTime.toString())
                put("var13", pollingRetryCount.toString())
                put("var14", finalPollResult)

                addCommonParams(sdkVersion)
            }.let {
                trackingDataList.dispatchTracking("polling_finished", it, TrackingDestination.JUMBO)
            }
        }
    }

    /**
     * The back press is reported under the event name "tap1". The final amount is sent as an empty
     * var7.
     */
    fun trackCartBackPressedEvent(inputAmount: String?, sdkVersion: String?, trackingDataList: List<TrackingData>?) {
        executeAsync {
            linkedMapOf<String?, String?>().apply {
                put("var6", inputAmount)
                put("var7", "")
                put("var10", true.toFlag())
                addCommonParams(sdkVersion)
            }.let {
                trackingDataList.dispatchTracking("tap1", it, TrackingDestination.JUMBO)
            }
        }
    }

    /**
     * A retried payment attempt is reported as "tap5", with the payment category in var4.
     */
    fun trackCartRetryPayAttemptEvent(paymentCategory: String?, inputAmount: String?, finalAmount: String?, sdkVersion: String?, trackingDataList: List<TrackingData>?) {
        executeAsync {
            linkedMapOf<String?, String?>().apply {
                put("var3", "")
                put("var4", paymentCategory)
                put("var6", inputAmount)
                put("var7", finalAmount)
                put("var10", true.toFlag())
                addCommonParams(sdkVersion)
            }.let {
                trackingDataList.dispatchTracking("tap5", it, TrackingDestination.JUMBO)
            }
        }
    }

    /**
     * Same param layout as the back-press event, but sent through AtomicTrackingHelper under the
     * "start_typing" trigger. Nothing is sent without a provider.
     */
    fun trackCartCapsuleStartTypingEvent(inputAmount: String?, sdkVersion: String?, trackingDataProvider: BaseTrackingData?) {
        executeAsync {
            val eventName = "start_typing"
            val ip = linkedMapOf<String?, String?>()
            ip["var6"] = inputAmount
            ip["var7"] = ""
            ip["var10"] = true.toFlag()
            ip.addCommonParams(sdkVersion)

            trackingDataProvider?.let {
                TrackingProvider.AtomicTrackingHelper.track(
                    provider = UIKitDataTrackerProviderImpl,
                    atomicTrackingInteraction = it,
                    trigger = eventName,
                    ip = ip
                )
            }
        }
    }

    /**
     * Carries the same vars as the back-press event, but under the event name "focus_loss".
     */
    fun trackCartCapsuleFocusLossEvent(inputAmount: String?, sdkVersion: String?, trackingDataList: List<TrackingData>?) {
        executeAsync {
            linkedMapOf<String?, String?>().apply {
                put("var6", inputAmount)
                put("var7", "")
                put("var10", true.toFlag())
                addCommonParams(sdkVersion)
            }.let {
                trackingDataList.dispatchTracking("focus_loss", it, TrackingDestination.JUMBO)
            }
        }
    }

    /**
     * A payment method change is reported as "tap6", with the new method in var4.
     */
    fun trackCartChangedPaymentMethodEvent(newPaymentMethod: String?, inputAmount: String?, finalAmount: String?, sdkVersion: String?, trackingDataList: List<TrackingData>?) {
        executeAsync {
            linkedMapOf<String?, String?>().apply {
                put("var3", "")
                put("var4", newPaymentMethod)
                put("var6", inputAmount)
                put("var7", finalAmount)
                put("var10", true.toFlag())
                addCommonParams(sdkVersion)
            }.let {
                trackingDataList.dispatchTracking("tap6", it, TrackingDestination.JUMBO)
            }
        }
    }

    /**
     * The caller supplies both the trigger and onlineCart, so this is the only pay event where
     * var10 can be "0".
     */
    fun trackCartPayAttemptEvent(
        paymentCategory: String?,
        inputAmount: String?,
        finalAmount: String?,
        sdkVersion: String?,
        onlineCart: Boolean,
        trigger: String,
        trackingDataProvider: BaseTrackingData?
    ) {
        executeAsync {
            val ip = linkedMapOf<String?, String?>().apply {
                put("var4", paymentCategory)
                put("var6", inputAmount)
                put("var7", finalAmount)
                put("var10", onlineCart.toFlag())
                addCommonParams(sdkVersion)
            }
            // Map plus lets right-hand keys win. With onlineCart false, var7 (finalAmount) becomes
            // "" and var8 (latitude from addCommonParams) becomes "", while var5 adds finalAmount.
            // With true, var7 and var8 keep their values.
            val extraVars = linkedMapOf<String?, Any?>().apply {
                put("var5", finalAmount)
                put("var6", inputAmount)
                if (!onlineCart) {
                    put("var7", "")
                    put("var8", "")
                }
                put("var10", onlineCart.toFlag())
            }
            trackingDataProvider?.let {
                TrackingProvider.AtomicTrackingHelper.track(
                    UIKitDataTrackerProviderImpl,
                    it,
                    trigger,
                    // track() takes one param map: the extra vars are laid over ip.
                    ip + extraVars.mapValues { it.value?.toString() }
                )
            }
        }
    }

    /**
     * Same merge as the pay-attempt event, with the trigger fixed to "pay_success" and var4
     * holding the order id.
     */
    fun trackCartPaySuccessEvent(orderId: String?,
                                 inputAmount: String?,
                                 finalAmount: String?,
                                 sdkVersion: String?,
                                 trackingDataProvider: BaseTrackingData?) {
        // Fixed to true, so the merged map keeps finalAmount in var7 and latitude in var8.
        val onlineCart = true
        executeAsync {
            val ip = linkedMapOf<String?, String?>().apply {
                put("var3", "")
                put("var4", orderId)
                put("var6", inputAmount)
                put("var7", finalAmount)
                put("var10", onlineCart.toFlag())
                addCommonParams(sdkVersion)
            }
            val extraVars = linkedMapOf<String?, Any?>().apply {
                put("var5", finalAmount)
                put("var6", inputAmount)
                if (!onlineCart) {
                    put("var7", "")
                    put("var8", "")
                }
                put("var10", onlineCart.toFlag())
            }
            trackingDataProvider?.let {
                TrackingProvider.AtomicTrackingHelper.track(
                    UIKitDataTrackerProviderImpl,
                    it,
                    "pay_success",
                    // track() takes one param map: the extra vars are laid over ip.
                    ip + extraVars.mapValues { it.value?.toString() }
                )
            }
        }
    }

    /**
     * Mirrors the pay-success event, sent under the trigger "pay_failure".
     */
    fun trackCartPayFailureEvent(orderId: String?,
                                 inputAmount: String?,
                                 finalAmount: String?,
                                 sdkVersion: String?,
                                 trackingDataProvider: BaseTrackingData?) {
        val onlineCart = true
        executeAsync {
            val ip = linkedMapOf<String?, String?>().apply {
                put("var3", "")
                put("var4", orderId)
                put("var6", inputAmount)
                put("var7", finalAmount)
                put("var10", onlineCart.toFlag())
                addCommonParams(sdkVersion)
            }
            val extraVars = linkedMapOf<String?, Any?>().apply {
                put("var5", finalAmount)
                put("var6", inputAmount)
                if (!onlineCart) {
                    put("var7", "")
                    put("var8", "")
                }
                put("var10", onlineCart.toFlag())
            }
            trackingDataProvider?.let {
                TrackingProvider.AtomicTrackingHelper.track(
                    UIKitDataTrackerProviderImpl,
                    it,
                    "pay_failure",
                    // track() takes one param map: the extra vars are laid over ip.
                    ip + extraVars.mapValues { it.value?.toString() }
                )
            }
        }
    }

    /**
     * The order JSON is sent unchanged in the metric's extra field, and the change type goes in
     * detail.
     */
    fun trackOrderItemModifyQuantityEvent(resId: String?, orderJson: String, type: String?) {
        executeAsync {
            CustomEventMetric.newEvent().apply {
                eventName = "PackagesCartModifyQuantity"
                this.resId = resId
                extra = orderJson
                detail = type
            }.send()
        }
    }

    // The same quantity event for the V3 cart, which sends the page source instead of the order.
    fun trackItemQuantityChanged(resId: String?, source: String?, type: String?) {
        executeAsync {
            CustomEventMetric.newEvent().apply {
                eventName = "PackagesCartModifyQuantity"
                this.resId = resId
                extra = source
                detail = type
            }.send()
        }
    }

    /**
     * The event name is the only data sent, with no ids or location.
     */
    fun trackHistoryPageChatTapEvent() {
        executeAsync {
            CustomEventMetric.newEvent().apply {
                eventName = "gold_history_chat_tap"
            }.send()
        }
    }

    /**
     * The restaurant's city id is carried in the extra field.
     */
    fun trackResPageCardTapEvent(resId: String, resCityId: String?, subscriptionId: String?) {
        executeAsync {
            CustomEventMetric.newEvent().apply {
                eventName = "gold_special_res_page_card_tap"
                this.resId = resId
                extra = resCityId
                this.subscriptionId = subscriptionId
            }.send()
        }
    }

    /**
     * The page source goes in detail. Unlike the success event, this goes through
     * CustomEventMetric rather than the TrackingData payloads.
     */
    fun trackTransactionLoadFailureEvent(orderId: String, source: String?) {
        executeAsync {
            CustomEventMetric.newEvent().apply {
                eventName = "gold_special_transaction_page_load_failed"
                detail = source
                this.orderId = orderId
            }.send()
        }
    }

    /**
     * Only var3 (source, or "" when null) and var4 are sent here, with no location or SDK version.
     * Entries without a "page_success" payload send nothing.
     */
    fun trackTransactionPageLoadSuccessEvent(orderId: String, source: String?, trackingDataList: List<TrackingData>?) {
        executeAsync {
            linkedMapOf<String?, String?>().apply {
                put("var3", source ?: "")
                put("var4", orderId)
            }.let {
                trackingDataList.dispatchTracking("page_success", it, TrackingDestination.JUMBO)
            }
        }
    }
}
