/*
 * Reacts to AppsFlyer install-conversion and attribution callbacks by logging tracking events and,
 * on a first launch, turning conversion data into a deferred deep link. Success data is checked
 * for a deep_link_value key, then for af_dp. Only when neither has a value does it ask the router
 * API to resolve the Google Play campaign string, and that answer returns through
 * CampaignDeeplinkCallback. Every path that yields a link ends in broadcastDeeplink, which stores
 * the link in SharedPrefs and announces it with a local broadcast. Failure callbacks report to
 * CrashReporter and log events, except for conversion errors that look like network problems.
 */
package com.application.zomato.app

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.application.zomato.routers.DeepLinkRouter
import com.application.zomato.routers.data.DeeplinkResponse
import com.application.zomato.routers.network.RouterApiService
import com.appsflyer.AppsFlyerConversionListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.zomato.commons.helpers.AppContextHolder
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import com.zomato.commons.network.utils.NetworkUtils
import retrofit2.Call
import retrofit2.Response

class DeferredDeepLinkHandler(private val appContext: Context) : AppsFlyerConversionListener {

    override fun onConversionDataSuccess(conversionData: MutableMap<String?, Any?>?) {

        // The raw conversion map is logged before any branching, so every success callback
        // produces this event, even when no deep link is found.
        val event = CustomEventMetric.newTrackingEvent()
        event.eventName = "appsflyer_installconversion"
        event.value = conversionData?.toString()
        event.data = "success"
        JumboLogger.logEvent(event.build())

        // one_link deep_link_value
        conversionData?.get("deep_link_value")
            ?.let { handleDeepLink("deep_link_value", conversionData) }
            ?: run {
                // handleDeepLink returns Unit, which is non-null, so this fallback runs only when
                // deep_link_value is absent or null; the af_dp fallback below works the same way.
                conversionData?.get("af_dp")
                    ?.let { handleDeepLink("af_dp", conversionData) }
                    // google play deferred_deep_link
                    ?: run {
                        if (conversionData != null) {
                            // Here is_first_launch is compared through toString(), so both a
                            // Boolean true and the string "true" pass.
                            if ((conversionData.containsKey("campaign")) &&
                                (conversionData["is_first_launch"].toString() == "true")) {
                                // This cast throws if campaign holds a non-String value; an empty
                                // campaign string makes no request.
                                val referrer = conversionData["campaign"] as String
                                if (referrer.isNotEmpty()) {
                                    val routerApiService = ZomatoNetworkHelper
                                        .createService<RouterApiService>(RouterApiService::class.java)
                                    val dataFuture = (conversionData["campaign"] as String?)
                                        ?.let { routerApiService.getGoogleDeferredDeeplink(it) }
                                    // The request runs asynchronously, and the handler itself is
                                    // passed along so the callback can broadcast the resolved
                                    // link.
                                    dataFuture?.enqueue(
                                        CampaignDeeplinkCallback(
                                            conversionData,
                                            this
                                        )
                                    )
                                }
                            }
                        }
                    }
            }
    }

    override fun onConversionDataFail(errorMessage: String?) {
        errorMessage?.let {
            // Messages that look like connectivity errors skip the crash report and the event, and
            // fall through to the plain log message below. A null message falls through the same
            // way.
            if (!(it.contains("No network", ignoreCase = true) ||
                it.contains("Unable to resolve host", ignoreCase = true) ||
                it.contains("Failed to connect to", ignoreCase = true) ||
                it.contains("no_connectivity", ignoreCase = true) ||
                it.contains("Connection closed by peer", ignoreCase = true))
                ) {
                CrashReporter.logException(
                    IllegalStateException("AppsFlyer Install Conversion Failed with reason - $it")
                )

                val event = CustomEventMetric.newTrackingEvent()
                event.eventName = "appsflyer_installconversion"
                event.value = it
                event.data = "failed"
                // flag and networkConnected record, as strings, whether the app context holder was
                // set up and whether the device had a network.
                event.flag = AppContextHolder.initialized.toString()
                event.networkConnected = NetworkUtils.isNetworkConnected(appContext).toString()
                JumboLogger.logEvent(event.build())
                return
            }
        }

        CrashReporter.logMessage("AppsFlyer Install Conversion Failed [n/w issues] - $errorMessage")
    }

    override fun onAppOpenAttribution(attributionData: MutableMap<String?, String?>?) {
        val event = CustomEventMetric.newTrackingEvent()
        event.eventName = "appsflyer_app_open_attribution_map"
        event.value = attributionData?.toString()
        event.data = "success"
        JumboLogger.logEvent(event.build())
    }

    override fun onAttributionFailure(errorMessage: String?) {
        // Unlike the conversion failure path, every attribution failure is reported, with the
        // message wrapped as the cause.
        val exp = IllegalStateException("AppsFlyer Attribution Failed", Throwable(errorMessage))
        CrashReporter.logException(exp)

        val event = CustomEventMetric.newTrackingEvent()
        event.eventName = "appsflyer_app_open_attribution_map"
        event.value = errorMessage
        event.data = "failed"
        event.flag = AppContextHolder.initialized.toString()
        event.networkConnected = NetworkUtils.isNetworkConnected(appContext).toString()
        JumboLogger.logEvent(event.build())
    }

    /*
       Used for deep-linking purpose
     */
    fun handleDeepLink(key: String, conversionData: MutableMap<String?, Any?>?) {
        if (conversionData == null) return

        (conversionData[key] as? String)?.let { deepLink ->
            if (deepLink.startsWith("zomato://")) {
                if (conversionData["is_first_launch"] == true) {
                    // Placeholder filling applies only to the deep_link_value key and only while
                    // the remote config flag should_process_one_link is on. Otherwise the link is
                    // broadcast as received, and every af_dp link takes that path.
                    if (key == "deep_link_value" && conversionData.size > 0 && FirebaseRemoteConfig.getInstance()
                            .getValue("should_process_one_link").asBoolean()
                    ) {
                        var deferredDeepLink = deepLink
                        if (conversionData.isNotEmpty()) {
                            // Only non-null String values are used to fill the deeplink
                            val cleanedUpMap = HashMap<String?, String>()
                            // Non-String values, such as a Boolean is_first_launch, are dropped,
                            // so only string entries can fill placeholders in the link.
                            conversionData.forEach { entry ->
                                val value = entry.value
                                if (value != null && value is String) {
                                    cleanedUpMap[entry.key] = value
                                }
                            }
                            deferredDeepLink = DeepLinkRouter.replacePlaceholders(deferredDeepLink, cleanedUpMap)
                        }
                        broadcastDeeplink(deferredDeepLink = deferredDeepLink)
                    } else {
                        broadcastDeeplink(deferredDeepLink = deepLink)
                    }

                    // Track deferred deep linking via one-link
                    if (key == "deep_link_value" && (conversionData.containsKey("af_sub1")) && !TextUtils.isEmpty(
                            conversionData["af_sub1"].toString()
                        )
                    ) {
                        // Reached only for deep_link_value links whose af_sub1 entry exists and is
                        // non-empty as a string; a null value becomes "null" here and still
                        // passes.
                        val value = conversionData["af_sub1"].toString()
                        val event = CustomEventMetric.Builder()
                        event.eventName = "appsflyer_onelink_linking"
                        event.value = value
                        event.submit()

                    }
                }
            }
        }
    }

    fun broadcastDeeplink(deferredDeepLink: String) {
        // An empty link does nothing. Otherwise the link is saved under two SharedPrefs keys
        // before the broadcast, so it stays stored even if no receiver hears the broadcast.
        if (TextUtils.isEmpty(deferredDeepLink).not()) {
            // save deeplink in sharedpreference
            SharedPrefs.putString("DEEPLINK_URL_KEY", deferredDeepLink)
            SharedPrefs.putString("DEEPLINK_TRACKING_URL_KEY", deferredDeepLink)
            // broadcast deeplink
            LocalBroadcastManager.getInstance(appContext).sendBroadcast(Intent().apply {
                action = "deferred-deeplink-local-broadcast"
                putExtra("deeplink_url", deferredDeepLink)
            })
        }
    }

    companion object {
        const val NO_FLAG = 0
    }

    /**
     * Receives the router API's answer for a Google Play campaign and hands a valid link back to
     * the handler that started the request.
     */
    class CampaignDeeplinkCallback(
        private val conversionData: MutableMap<String?, Any?>,
        private val deferredDeepLinkHandler: DeferredDeepLinkHandler
    ) : BaseRetrofitCallback<DeeplinkResponse?>() {
        /**
         * A failed request is only logged; no deep link is broadcast.
         */
        override fun onFailureImpl(call: Call<DeeplinkResponse?>, t: Throwable) {
            val event = CustomEventMetric.newTrackingEvent()
            event.eventName = "GoogleCampaignDeeplinkResult"
            event.value = "Failure"
            JumboLogger.logEvent(event.build())
        }

        override fun onResponseImpl(
            call: Call<DeeplinkResponse?>,
            response: Response<DeeplinkResponse?>
        ) {
            val deeplinkResponse = response.body()
            // A null body logs nothing. Otherwise the result event is logged before the validity
            // check, so invalid URLs are tracked too.
            deeplinkResponse?.let {
                val event = CustomEventMetric.newTrackingEvent()
                event.eventName = "GoogleCampaignDeeplinkResult"
                event.value = conversionData["campaign"] as String
                event.data = deeplinkResponse.deeplinkUrl
                event.flag = deeplinkResponse.isValidUrl.toString()
                JumboLogger.logEvent(event.build())

                // Broadcasting needs both isValidUrl to be true and deeplinkUrl to be non-null.
                if (deeplinkResponse.isValidUrl) {
                    deeplinkResponse.deeplinkUrl?.let { deeplinkUrl ->
                        deferredDeepLinkHandler.broadcastDeeplink(deeplinkUrl)
                    }
                }

            }
        }
    }
}
