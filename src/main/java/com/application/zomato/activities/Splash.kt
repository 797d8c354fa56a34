/*
 * Startup activity that, in onCreate, reads coordinates from a geo: intent and schedules a daily
 * sync worker and, when due, a push-token refresh. It also starts a Branch session and a
 * login-config request, optionally begins a location fetch, and then routes to login, guest login
 * or home. Branch results are turned into a deep link off the main thread by DeeplinkTask, which
 * saves it under DEEPLINK_URL_KEY and broadcasts it locally. navigateToHome later copies that
 * saved key into the home intent. The navigationStarted and loginStarted flags keep routing and
 * the login launch from running twice, and onStart/onStop pair the preference-listener
 * registration.
 */
package com.application.zomato.activities

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.location.Location
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.application.zomato.R
import com.application.zomato.app.AppNavigator
import com.application.zomato.app.ZomatoApp
import com.application.zomato.helpers.UserPrefsHelper
import com.application.zomato.login.AllowedLoginsCallback
import com.application.zomato.login.LoginManager
import com.application.zomato.login.v2.LoginActivityV2
import com.application.zomato.main.LogoutHelper
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.tracking.TrackingHelper
import com.application.zomato.utils.LanguageTracker
import com.application.zomato.utils.LanguageUtils
import com.application.zomato.utils.NetworkOverrides
import com.library.zomato.commonskit.workers.PeriodicSyncWorker
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.location.BaseLocationManager
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.location.LocationSession
import com.library.zomato.ordering.location.LocationUpdateListener
import com.library.zomato.ordering.menucart.interstitial.PopupImpressionTracker
import com.library.zomato.ordering.utils.LocationAnalytics
import com.library.zomato.ordering.utils.OrderUtils
import com.zomato.commons.ZLatLng
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.NetworkUtils
import com.zomato.commons.perftrack.PerfTraceManager
import com.zomato.loginkit.common.LocaleUtils
import com.zomato.notifications.NotificationsKit
import com.zomato.notifications.NotificationsTokenSync
import io.branch.referral.Branch
import io.branch.referral.BranchError
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.json.JSONException
import org.json.JSONObject
import payments.zomato.upibind.sushi.data.CoroutineJobHelper

class Splash : AppCompatActivity(), LocationUpdateListener {
    /**
     * handler and delayedRunnable are only read in onDestroy here, where any pending runnable is
     * removed from the handler so it cannot fire after the activity is gone.
     */
    var handler: Handler? = null
    var delayedRunnable: Runnable? = null
    /**
     * Built in onCreate and registered on deferredDeeplinkPrefs only between onStart and onStop;
     * it is nulled in onDestroy.
     */
    var prefsChangeListener: SplashDeeplinkListener? = null
    /**
     * Assigned in onCreate; onStart and onStop dereference it, which relies on onCreate always
     * running first in the activity lifecycle.
     */
    lateinit var deferredDeeplinkPrefs: SharedPreferences

    var startTime: Long = 0
    /**
     * Set by navigateToLogin so a repeated call returns early and the login screen is launched at
     * most once.
     */
    var loginStarted = false
    var navigationStarted = false
    /**
     * Filled only when the launch intent carries a parsable geo: URI; forwarded as
     * "geo_intent_latitude_longitude" to whichever screen is opened next.
     */
    var geoLocation: ZLatLng? = null

    /**
     * Logs the failure with this activity's class name and the error text, then stops observing so
     * no later callback reaches this screen.
     */
    override fun onLocationError(error: String?) {
        val source = localClassName
        CustomEventMetric.newEvent().apply {
            eventName = "LocationFetchFailed"
            value = source
            extra = error
        }.also { JumboLogger.logEvent(it.build()) }
        LocationController.instance.unregisterObserver(this)
    }

    /**
     * Logs the fix as latitude/longitude strings, stores it as the controller's cachedLocation,
     * then unregisters, so only the first fix is handled here.
     */
    override fun onLocationChanged(location: Location) {
        val cachePosition: BaseLocationManager = LocationController.instance.locationStore
        val latStr = location?.latitude?.toString() ?: ""
        val lngStr = location?.longitude?.toString() ?: ""
        CustomEventMetric.TrackingEvent().apply {
            eventName = "SplashLocationSetEvent"
            value = latStr
            extra = lngStr
        }.also { JumboLogger.logEvent(it.build()) }
        cachePosition.cachedLocation = location
        LocationController.instance.unregisterObserver(this)
    }

    /**
     * Chooses the UI language before resources load: app-level locales first, else the saved
     * "selected_language", else the device language.
     */
    override fun attachBaseContext(newBase: Context?) {
        var langCode: String? = null
        try {
            val appCompatDelegate = AppCompatDelegate.getApplicationLocales()
            langCode = appCompatDelegate[0]?.language
        } catch (e: Exception) {
            try {
                CrashReporter.logException(e)
            } catch (loggingError: Exception) {
                CrashReporter.logException(loggingError)
                super.attachBaseContext(newBase)
                return
            }
        }

        try {
            if (langCode == null) {
                val defaultLang = Locale.getDefault().language
                langCode = SharedPrefs.getString("selected_language", defaultLang)
            }
            // Below API 33 the chosen locale is made the process default and applied to a new
            // configuration context; on 33 and above the base context is passed through unchanged.
            val modifiedContext = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {

                val newLocale = Locale(langCode)
                Locale.setDefault(newLocale)

                val res = newBase?.resources
                val config: Configuration = res!!.configuration
                config.setLocale(Locale.getDefault())
                res.updateConfiguration(config, res.displayMetrics)
                newBase.createConfigurationContext(config)
            } else {
                newBase
            }
            super.attachBaseContext(modifiedContext)
            return
        } catch (e: Exception) {
            // Any failure while building the localized context falls through to attach the
            // original base context instead.
            CrashReporter.logException(e)
        }

        super.attachBaseContext(newBase)
    }

    /**
     * Logs the navigation and initialises the order SDK before starting HomeActivity.
     * SINGLE_TOP|CLEAR_TOP reuses an existing home instance and clears activities above it.
     */
    fun navigateToHome(source: String) {
        CustomEventMetric.TrackingEvent().apply {
            eventName = "SplashNavigationEvent"
            value = source
            extra = "home"
        }.also { JumboLogger.logEvent(it.build()) }
        ZomatoApp.getInstance().initOrderSdk()
        val intent = Intent(this, HomeActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        geoLocation?.let { intent.putExtra("geo_intent_latitude_longitude", it) }
        // A deep link saved earlier by DeeplinkTask.onPostExecute is forwarded only when
        // non-empty; the empty default means none has arrived yet.
        SharedPrefs.getString("DEEPLINK_URL_KEY", "").takeIf { it.isNotEmpty() }?.let { intent.putExtra("deeplink", it) }
        startActivity(intent)
        this@Splash.finish()
    }

    /**
     * When getUid2 returns 0, the "skip_login" preference selects a guest-login fetch with
     * SplashSkipLoginListener instead of the login screen; any other value goes straight to home.
     */
    fun routeAfterSplash(source: String) {
        if (UserPrefsHelper.getUid2() == 0) {
            if (SharedPrefs.getBoolean("skip_login", false)) {
                LoginManager.fetchGuestLogin(SplashSkipLoginListener(this@Splash))
            } else {
                navigateToLogin(source)
            }
        } else {
            navigateToHome(source)
        }
    }

    /**
     * The theme is set before super.onCreate so it applies to this activity's window.
     */
    override fun onCreate(extras: Bundle?) {
        // app_warm_start stays open until navigateToLogin stops it; splash_oncreate is stopped
        // near the end of the setup branch below.
        PerfTraceManager.startTrace("app_warm_start")
        PerfTraceManager.startTrace("splash_oncreate")
        this@Splash.setTheme(R.style.Theme_AppCompat_Light_NoActionBar)
        super.onCreate(extras)

        // Extract coordinates from a geo: URI
        if (intent != null && intent.data != null && "geo" == intent.data!!.scheme) {
            intent.data?.let { val scheme: String? = it.schemeSpecificPart
                if (scheme != null) {
                    // Runs of anything except digits, dots and minus signs become single spaces, so
                    // "12.9716,77.5946" becomes "12.9716 77.5946", giving [12.9716, 77.5946]. With
                    // no digits at all this yields [""], whose parse fails, is logged and skipped.
                    val parsedCoords = scheme.replace("[^0-9.\\-]+".toRegex(), " ").trim().split(" ")

                    val coords = ArrayList<Double>()
                    for (c in parsedCoords) {
                        try {
                            coords.add(c.toDouble())
                        } catch (e: Exception) {
                            CrashReporter.logException(e)
                        }
                    }

                    // Only the first two numbers are used. For "geo:0,0?q=12.97,77.59" the list is
                    // [0.0, 0.0, 12.97, 77.59], so geoLocation becomes (0.0, 0.0). A single number
                    // logs the failure event with the raw text.
                    if (coords.size >= 2) {

                        geoLocation = ZLatLng(coords[0], coords[1])
                        val coordinateString = coords[0].toString() + "," + coords[1].toString()

                        val baseEvent = LocationAnalytics.createBaseEvent()
                        baseEvent.eventName = "LocationOpenWithZomatoSuccess"
                        baseEvent.sessionId = LocationSession.getSessionId()
                        baseEvent.locationInfo = coordinateString
                        JumboLogger.logEvent(baseEvent.build())
                    } else {

                        val baseEvent = LocationAnalytics.createBaseEvent()
                        baseEvent.eventName = "LocationOpenWithZomatoFailed"
                        baseEvent.sessionId = LocationSession.getSessionId()
                        baseEvent.locationInfo = scheme
                        JumboLogger.logEvent(baseEvent.build())
                    }
                }
            }
        }

        val networkDeps = NetworkOverrides.overrideKeys
        if ("17.5.7".contains("_") && SharedPrefs.getBoolean("apply_airport_configs", false)) {
            LogoutHelper.logout(WeakReference(this)) { finish() }
        } else {
            // All setup from here to the language tracking runs only in this branch; the deep-link
            // preferences, API 33 tracking and routing below run in either case.
            val networkConstraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
            // Runs PeriodicSyncWorker every 86400 s (24 h) when a network is connected, with
            // exponential backoff starting at 86400000 ms. REPLACE swaps out any work already
            // queued under the same tag on every launch.
            val syncWorkRequest = PeriodicWorkRequest.Builder(PeriodicSyncWorker::class.java, 86400, TimeUnit.SECONDS)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 86400000, TimeUnit.MILLISECONDS)
                .setConstraints(networkConstraints)
                .build()
            WorkManager.getInstance().enqueueUniquePeriodicWork(PeriodicSyncWorker.TAG, ExistingPeriodicWorkPolicy.REPLACE, syncWorkRequest)
            val notificationsKit = NotificationsKit.current
            var refreshIntervalMs: Int? = null
            if (notificationsKit != null && notificationsKit.dependencies != null) {
                refreshIntervalMs = 86400000
            }
            val refreshIntervalVal: Int? = refreshIntervalMs
            // Both branches use a 86400000 ms (one day) threshold. With a stored timestamp
            // 90,000,000 ms old, 90,000,000 > 86,400,000 and a refresh is scheduled; a missing
            // timestamp (0) always schedules one.
            val needsRefresh = if (refreshIntervalVal != null) {
                val interval = refreshIntervalVal
                val lastRefreshTime = SharedPrefs.getLong("GCM_TOKEN_REFRESH_TIMESTAMP", 0L)
                lastRefreshTime == 0L || (System.currentTimeMillis() - lastRefreshTime
                        > (interval))
            } else {
                val lastRefreshTime = SharedPrefs.getLong("GCM_TOKEN_REFRESH_TIMESTAMP", 0L)
                lastRefreshTime == 0L || (System.currentTimeMillis() - lastRefreshTime
                        > 86400000)
            }
            if (needsRefresh) {
                val ctx: Context? = NotificationsKit.current?.context
                NotificationsTokenSync.scheduleTokenRefresh(ctx, NotificationsTokenSync.NotificationKeys.splashStartServiceKey)
            }

            // When OrderUtils reports a valid session, fetchGuestLogin is also started, with a
            // CoroutineJobHelper as its listener.
            if (OrderUtils.hasValidSession()) {
                LoginManager.fetchGuestLogin(CoroutineJobHelper())
            }

            // Branch reports its result through branchListener, which hands it to DeeplinkTask;
            // onStart repeats this initialisation with the same intent data.
            val builder = Branch.sessionBuilder(this).withCallback(branchListener)
            builder.withData(intent?.data)
            builder.init()
            PerfTraceManager.stopTrace("splash_oncreate", null)

            // startTime is recorded just before the login-config request, whose result goes to
            // AllowedLoginsCallback wrapping SplashLoginFailureListener.
            startTime = System.currentTimeMillis()
            val failureListener = SplashLoginFailureListener(this)
            LoginManager.loginApi.getLoginConfigs(LocaleUtils.getLocaleParams()).enqueue(AllowedLoginsCallback(failureListener))

            // Popup impression counters are reset on every splash launch.
            PopupImpressionTracker.currentImpressionCount = 0
            PopupImpressionTracker.impressionCounts.clear()

            // A fetch is only started when permission is granted and location services are on; the
            // result arrives in onLocationChanged or onLocationError.
            if (LocationController.hasLocationPermission() && LocationController.isLocationEnabled()) {
                LocationController.instance.trackLocationFetchStarted(this@Splash.getLocalClassName())
                LocationController.instance.registerObserver(this)
                LocationController.instance.handleLocationPermission(this, false)
            }
            // Falls back to an empty layout direction when resources or configuration are null.
            if (resources != null && resources.configuration != null) {
                TrackingHelper.trackLanguageChange(
                    LanguageUtils.getSystemLanguage(),
                    LanguageUtils.getInputMethodLanguage(this),
                    resources.configuration.layoutDirection.toString(),
                    Locale.getDefault().toLanguageTag(),
                    null, null, null, null
                )
            } else {
                TrackingHelper.trackLanguageChange(
                    LanguageUtils.getSystemLanguage(),
                    LanguageUtils.getInputMethodLanguage(this),
                    "",
                    Locale.getDefault().toLanguageTag(),
                    null, null, null, null
                )
            }
        }
        this@Splash.deferredDeeplinkPrefs = getSharedPreferences("google.analytics.deferred.deeplink.prefs", 0)
        this@Splash.prefsChangeListener = SplashDeeplinkListener(this)

        // Logs TRANSITION_TO_API33 once per install on API 33+ devices, reporting the resolved
        // language; the saved flag stops it from repeating. Resolving the language uses the same
        // fallback order as attachBaseContext.
        if (Build.VERSION.SDK_INT >= 33 && !SharedPrefs.getBoolean("TRANSITION_TO_API33", false)) {
            val transitionEvent = CustomEventMetric.TrackingEvent()
            transitionEvent.eventName = "TRANSITION_TO_API33"
            var langCode: String? = null
            try {
                val appCompatDelegate = AppCompatDelegate.getApplicationLocales()
                langCode = appCompatDelegate[0]?.language
            } catch (e: Exception) {
                CrashReporter.logException(e)
            }
            if (langCode == null) {
                val defaultLang = Locale.getDefault().language
                langCode = SharedPrefs.getString("selected_language", defaultLang)
            }

            transitionEvent.value = langCode
            JumboLogger.logEvent(transitionEvent.build())
            SharedPrefs.putBoolean("TRANSITION_TO_API33", true)
        }
        LanguageTracker.trackLanguageSelection(true)

        // Routing is guarded so onCreate triggers it at most once per instance, with
        // "splash_oncreate_success" as the source.
        if (!navigationStarted) {
            navigationStarted = true
            routeAfterSplash("splash_oncreate_success")
        }
    }

    /**
     * Drops the listener, cancels any delayed runnable and unregisters the location observer, so
     * no callbacks target the destroyed activity.
     */
    override fun onDestroy() {
        this@Splash.prefsChangeListener = null
        delayedRunnable?.let { handler?.removeCallbacks(it) }
        LocationController.instance.unregisterObserver(this)
        super.onDestroy()
    }

    /**
     * Marks login as started before launching, and stops both start traces here. "fromSplash" and
     * "freshstart" are set on the LoginActivityV2 intent, and this activity finishes so back
     * navigation skips it.
     */
    fun navigateToLogin(source: String) {
        if (loginStarted) return
        CustomEventMetric.TrackingEvent().apply {
            eventName = "SplashNavigationEvent"
            value = source
            extra = "login"
        }.also { JumboLogger.logEvent(it.build()) }
        loginStarted = true
        PerfTraceManager.stopTrace("app_warm_start", null)
        PerfTraceManager.stopTrace("app_cold_start", null)
        val intent = LoginActivityV2.newIntent(this@Splash, "SplashScreen")
        intent.putExtra("fromSplash", true)
        intent.putExtra("freshstart", true)
        geoLocation?.let { intent.putExtra("geo_intent_latitude_longitude", it) }
        startActivity(intent)
        this@Splash.finish()
    }

    companion object {
        const val DEFAULT_REQUEST_CODE: Int = 0
    }

    /**
     * setIntent runs before reInit so later getIntent() calls, such as in onStart, see the new
     * intent's data.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        val builder = Branch.sessionBuilder(this).withCallback(branchListener)
        builder.reInit()
    }

    /**
     * Each Branch result is passed to a new DeeplinkTask on the shared thread pool, keeping JSON
     * work off the main thread.
     */
    val branchListener: Branch.BranchReferralInitListener =
        object : Branch.BranchReferralInitListener {
            override fun onInitFinished(referringParams: JSONObject?, error: BranchError?) {
                DeeplinkTask(referringParams, error).executeOnExecutor(android.os.AsyncTask.THREAD_POOL_EXECUTOR, *arrayOfNulls<String>(0))
            }
        }

    inner class DeeplinkTask(val data: JSONObject?, val error: BranchError?
    ) : AsyncTask<String?, Void?, String?>() {

        /**
         * Returns a deep link only when there is no error, data contains both "deeplink_url" and
         * "+match_guaranteed", and the rejection test below does not match; otherwise it returns
         * null.
         */
        override fun doInBackground(vararg strings: String?): String? {
            var deeplinkUrl: String? = null
            if (error == null && data != null) {
                try {
                    // Every received payload is logged, using empty strings when "jumbo_key_name"
                    // or "deeplink_url" is missing.
                    CustomEventMetric.newEvent().apply {
                        eventName = "branch_deeplink_received"
                        value = if (this@DeeplinkTask.data.has("jumbo_key_name")) this@DeeplinkTask.data.getString("jumbo_key_name") else ""
                        extra = if (this@DeeplinkTask.data.has("deeplink_url")) this@DeeplinkTask.data.getString("deeplink_url") else ""
                        payload = this@DeeplinkTask.data.toString()
                    }.also { it.send() }

                    if (data.has("deeplink_url")) {
                        val url = data.getString("deeplink_url")
                        // The tracking URL is stored only when "~referring_link" is present.
                        if (data.has("~referring_link")) {
                            SharedPrefs.putString("DEEPLINK_TRACKING_URL_KEY", data.getString("~referring_link"))
                        }
                        // Without "+match_guaranteed" the URL is never returned, although the
                        // referring link may already have been saved.
                        if (data.has("+match_guaranteed")) {
                            val matchGuaranteed = data.getBoolean("+match_guaranteed")
                            // With NetworkUtils.enabled and no guaranteed match, URLs matching
                            // either form of the path (plain or percent-encoded) are logged as
                            // rejected. Any other case is returned with the match flag appended by
                            // AppNavigator.appendMatchGuaranteed.
                            if (NetworkUtils.enabled && !matchGuaranteed
                                && (url.contains("eatery.example/u_wv") || url.contains("www.eatery.example%2Fu_wv"))) {
                                CustomEventMetric.newEvent().apply {
                                    eventName = "branch_deeplink_received"
                                    value = "Rejected due to no match guaranteed"
                                    extra = this@DeeplinkTask.data.toString()
                                }.also { it.send() }
                            } else {
                                deeplinkUrl = AppNavigator.appendMatchGuaranteed(url, matchGuaranteed)
                            }
                        }
                    }
                } catch (e: JSONException) {
                    CrashReporter.logException(e)
                }
            } else if (error != null) {
                CustomEventMetric.newEvent().apply {
                    eventName = "branch_deeplink_error"
                    value = error.message
                    extra = error.errorCode.toString()
                }.also { it.send() }
            }
            return deeplinkUrl
        }

        /**
         * Runs on the main thread. A non-empty link is persisted for navigateToHome and broadcast
         * as "deferred-deeplink-local-broadcast" so a listening screen can react.
         */
        override fun onPostExecute(deeplinkUrl: String?) {
            val ctx = this@Splash
            if (!TextUtils.isEmpty(deeplinkUrl) && ctx.applicationContext != null) {
                SharedPrefs.putString("DEEPLINK_URL_KEY", deeplinkUrl)
                val intent = Intent("deferred-deeplink-local-broadcast")
                intent.putExtra("deeplink_url", deeplinkUrl)
                LocalBroadcastManager.getInstance(ctx.applicationContext).sendBroadcast(intent)
            }
        }
    }

    /**
     * Registers the deferred-deeplink listener for the visible period and initialises the Branch
     * session with the current intent's data.
     */
    override fun onStart() {
        super.onStart()
        val prefsListener = prefsChangeListener
        deferredDeeplinkPrefs.registerOnSharedPreferenceChangeListener(prefsListener)
        val builder = Branch.sessionBuilder(this).withCallback(branchListener)
        builder.withData(intent?.data)
        builder.init()
    }

    /**
     * Unregisters the listener registered in onStart, keeping registration balanced across
     * start/stop cycles.
     */
    override fun onStop() {
        super.onStop()
        deferredDeeplinkPrefs.unregisterOnSharedPreferenceChangeListener(prefsChangeListener)
    }
}
