/*
 * Drives an always-on-display card for one order. An alarm or a direct call enters startAod, which
 * checks system settings, picks the order id, and fetches its status on an IO coroutine. A
 * successful response moves to the main thread to show or update the flash views. It then either
 * schedules the next refresh alarm or stops everything once the order is done. Failures retry on a
 * five-minute alarm until three come in a row, then stop fully. job, statusFetcher, errorCount and
 * flashViewsManager are shared across calls, and each start first stops the previous run so only
 * one fetch and one alarm stay live.
 */
package com.library.zomato.ordering.aod

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.oplus.flashbacksdk.FlashViews
import com.oplus.flashbacksdk.FlashViewsManager
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.ResponseCallback
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.crystal.data.CrystalStatusData
import com.zomato.crystal.repository.CrystalFetcherV2Impl
import com.zomato.crystal.repository.CrystalStatusCallback
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

internal object AODManager {
    /**
     * Holds the one running coroutine, first the IO fetch and then the main-thread view update. It
     * is replaced on each step and cancelled by stopAod.
     */
    private var job: Job? = null
    private val exceptionHandler = ExceptionHandler()

    /**
     * Also cleared by AodFlashCallback.notifyChanged, so every use re-checks it for null.
     */
    var flashViewsManager: FlashViewsManager? = null
    /**
     * Counts failed status calls in a row. It is reset by a success or by a start with a new order
     * id.
     */
    private var errorCount = 0
    /**
     * Keeps the last fetcher so a newer start can cancel its in-flight call.
     */
    private var statusFetcher: CrystalFetcherV2Impl? = null

    private class ExceptionHandler(
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {
        override fun handleException(
            context: CoroutineContext,
            exception: Throwable,
        ) {
            // Cancellations come from stopAod or a newer start, so only real errors are reported.
            if (exception !is CancellationException) {
                CrashReporter.logException(exception)
            }
        }
    }


    fun onAlarmReceived(context: Context?, intent: Intent?, source: String?) {
        if (context != null && isAodEnabled(context)) {
            // Other actions are ignored even when AOD is enabled.
            if (intent?.action == "SYNC_AOD") {
                logEvent("AODAlarmReceived", source)
                startAod(context, null)
            }
        }
    }

    private fun logEvent(
        eventName: String,
        value1: String? = "",
        value2: String? = "",
        value3: String? = "",
        value4: String? = ""
    ) {
        // Unsupplied values default to empty strings and value5 is always empty.
        CustomEventMetric.TrackingEvent().apply {
            setEventName(eventName)
            setValue1(value1)
            setValue2(value2)
            setValue3(value3)
            setValue4(value4)
            setValue5("")
            JumboLogger.logEvent(build())
        }
    }

    fun startAod(context: Context, orderId: String?) {
        if (!isAodEnabled(context)) {
            return
        }

        // Cancels any pending alarm and running job first. Stored state is cleared only if the
        // remote flag is off.
        stopAod(context, "new_trigger", false)

        // A passed order id wins over the stored one and is saved; otherwise the stored id is used.
        val tabId = orderId?.also {
            SharedPrefs.putString("aod_order_id", it)
        } ?: SharedPrefs.getString("aod_order_id", null)

        if (tabId != null) {
            // Cancels any coroutine still running, so at most one fetch coroutine is active at a
            // time.
            job?.cancel()
            job = GlobalScope.launch(Dispatchers.IO + exceptionHandler) {
                val impl = CrystalFetcherV2Impl()
                val dataMap: HashMap<String, String> = HashMap<String, String>()
                dataMap["tab_id"] = tabId
                dataMap.putAll(NetworkUtils.getLocaleParams())

                val responseCallback = object : ResponseCallback<CrystalStatusData> {
                    override fun onFailure(error: Throwable?) {
                        // A call cancelled by a newer trigger is not an API failure.
                        if (impl.statusCall?.isCanceled == true) return
                        logEvent("AODApiStatus", "failed", tabId, error?.message, errorCount.toString())
                        // The count is logged before the increment. Failures one and two retry,
                        // and the third (count 3 > 2) stops with remotePrefChanged true, which
                        // clears the stored order id.
                        errorCount++
                        if (errorCount > 2) {
                            stopAod(context, "api_fail", true)
                        } else {
                            stopAod(context, "api_fail", false)
                            // Retries in 300000 ms, which is five minutes, through the same
                            // SYNC_AOD alarm.
                            AodAlarmScheduler.scheduleAlarm(context, 300000)
                        }

                        job?.cancel()
                    }

                    override fun onSuccess(response: CrystalStatusData) {
                        errorCount = 0
                        logEvent(
                            "AODApiStatus",
                            "success",
                            tabId,
                            response.status
                        )
                        job?.cancel()
                        // The view SDK is driven from the main thread, so the UI work gets its own
                        // coroutine.
                        job = GlobalScope.launch(Dispatchers.Main + exceptionHandler) {
                            val aodData = response.aodData
                            val title = aodData?.title
                            // Note the inversion: this is true when the response does not ask to
                            // unsubscribe, including when aodData or the flag is null.
                            val shouldUnsubscribe = !(aodData?.shouldUnsubscribe ?: false)

                            logEvent(
                                "AODDataParams",
                                title,
                                aodData?.subtitle,
                                aodData?.refreshTimeInterval?.toString(),
                                shouldUnsubscribe.toString()
                            )

                            if (!title.isNullOrEmpty()) {
                                // Reuses the existing manager unless it has asked to unbind. In
                                // that case a new one is built below.
                                if (flashViewsManager != null && !flashViewsManager!!.unbindRequested) {
                                    flashViewsManager?.addTitle(title)
                                    aodData?.subtitle?.let {
                                        flashViewsManager?.addLabel(it)
                                    }
                                    flashViewsManager?.showViews()
                                } else {
                                    // A new manager shows its content through
                                    // AodFlashCallback.onConnected once the service connects.
                                    val config = FlashViewsManager.ManagerConfig(context).apply {
                                        priority = 2
                                        category = "takeout"
                                        windowType = 1
                                    }
                                    val callback = AodFlashCallback(aodData)
                                    val views = FlashViews(config.appInfo, config.windowType, config.priority, config.category)
                                    config.views = views
                                    val threadCounter = FlashViewsManager.threadCounter
                                    flashViewsManager = FlashViewsManager(config.context, views, config.visible, callback)
                                    flashViewsManager?.showViews()
                                }
                            } else {
                                // With no title nothing is shown. The alarm and job are stopped
                                // but the stored order id is kept.
                                stopAod(context, "title_null", false)
                            }

                            if (shouldUnsubscribe) {
                                aodData?.refreshTimeInterval?.let {
                                    // refreshTimeInterval is in seconds, so for example 30 becomes
                                    // a 30000 ms alarm.
                                    AodAlarmScheduler.scheduleAlarm(context, it.toLong() * 1000)
                                }
                            } else {
                                // The order needs no more updates, so the stored id and views are
                                // cleared.
                                stopAod(context, "order_completed", true)
                            }
                        }
                    }
                }

                // Cancels the previous request before replacing the fetcher. Its onFailure then
                // sees isCanceled and returns quietly.
                statusFetcher?.statusCall?.cancel()
                statusFetcher = impl
                // Copies the map into the HashMap<String, Any> the API expects.
                impl.statusCall = impl.api.getCrystalStatus(HashMap<String, Any>(dataMap))
                impl.statusCall?.enqueue(CrystalStatusCallback(responseCallback))
            }
        } else {
            // With no passed or stored order id there is nothing to show, so everything is
            // cleared.
            stopAod(context, "order_id_null", true)
        }

        if (orderId != null) {
            // Starting from an explicit order id gives it a fresh set of retries.
            errorCount = 0
        }
    }

    // Flash views, AOD and this app's own switch must all be on in the system settings
    private fun isAodEnabled(context: Context): Boolean {
        // The flash-view feature flag defaults to off and its enable switch defaults to on when
        // unset.
        val isFlashViewEnabled =
            Settings.Secure.getInt(context.contentResolver, FlashViewsManager.feature, 0) == 1
                    && Settings.Secure.getInt(context.contentResolver, FlashViewsManager.settingsFlashViewsEnable, 1) == 1

        // Both AOD flags default to off when unset.
        val isAODEnabled =
            Settings.Secure.getInt(context.contentResolver, FlashViewsManager.aodFeature, 0) == 1
                    && Settings.Secure.getInt(context.contentResolver, FlashViewsManager.aodSceneFeature, 0) == 1

        // The per-app switch is stored under the package name and defaults to on. It only counts
        // when flash views are enabled.
        val isAppSettingEnabled =
            isFlashViewEnabled
                    && Settings.Secure.getInt(
                context.contentResolver,
                context.packageName,
                1
            ) == 1

        // Logged on every check, including the one from onAlarmReceived before startAod checks
        // again.
        logEvent(
            "AODTaskTriggered",
            isFlashViewEnabled.toString(),
            isAODEnabled.toString(),
            isAppSettingEnabled.toString()
        )

        if (isFlashViewEnabled && isAODEnabled && isAppSettingEnabled) {
            return true
        }

        return false
    }


    fun stopAod(context: Context, reason: String, remotePrefChanged: Boolean) {

        // A disabled remote flag makes every stop a full stop, whatever the reason.
        val remoteConfigEnabled = FirebaseRemoteConfig.getInstance().getBoolean("enable_aod")
        logEvent(
            "AODTaskCancelled",
            reason,
            remotePrefChanged.toString(),
            remoteConfigEnabled.toString()
        )

        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val i = Intent(context, AODAlarmReceiver::class.java).apply {
            action = "SYNC_AOD"
        }
        var flag = 0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flag = PendingIntent.FLAG_IMMUTABLE
        }

        // Uses the same request code and intent as AodAlarmScheduler, so this PendingIntent
        // matches the scheduled alarm and the cancel removes it.
        val pi = PendingIntent.getBroadcast(context, 1211, i, flag)

        alarmManager.cancel(pi)

        // Only full stops clear the stored order id and tear down the views. Plain stops leave
        // them for the next refresh.
        if (remotePrefChanged || !remoteConfigEnabled) {
            SharedPrefs.remove("aod_order_id")
            // Detaches the views only when the manager is connected; the reference is dropped either
            // way.
            if (flashViewsManager != null && flashViewsManager!!.connected) {
                val service = flashViewsManager!!.service
                service?.removeView(flashViewsManager!!.callback)
                flashViewsManager!!.release(flashViewsManager!!.context, false)
            }

            flashViewsManager = null
        }

        job?.cancel()
    }
}
