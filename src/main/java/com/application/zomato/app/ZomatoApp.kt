/*
 * The Application subclass wires the app's kits at start-up and is also the host callback that
 * they call for request headers, token renewal, login, screens and session events. onCreate sets
 * the static instance, lets the Hilt base inject, registers the lifecycle callbacks, prepares the
 * preferences and network tags, places app objects into each kit's holder, and sets up the
 * ordering host only if a user id is already stored. The location flow runs as requestLocation,
 * then requestLocationPermission, then startLocationUpdates. That last step registers
 * LocationTracker with the enabled providers and posts a DelayedLocationTask, which reports a
 * timeout if locationState is still 0 after 20 seconds. cityId and the saved coordinates are
 * shared: headers and buildUrl read them, and onLogout zeroes them.
 */
package com.application.zomato.app

import com.zomato.commons.network.NetworkKitInitializer
import com.zomato.commons.network.NetworkConfig
import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.application.zomato.app.chat.ChatSdkInitImpl
import com.application.zomato.app.orderkit.OrderKitBridgeImpl
import com.application.zomato.app.tokenrenew.TokenRenewInterceptor
import com.application.zomato.app.uikit.UikitInitProvider
import com.application.zomato.app.utils.AppContextHolder
import com.application.zomato.app.utils.AerobarListener
import com.zomato.ui.android.aerobar.AeroBarManager
import com.application.zomato.helpers.AppInitializer as HelpersAppInitializer
import com.google.android.play.core.assetpacks.h1
import com.application.zomato.helpers.UserPrefsHelper
import com.application.zomato.location.LocationTracker
import com.application.zomato.location.gps.LocationFetchConfig
import com.application.zomato.location.gps.ZomatoGpsListener
import com.application.zomato.login.OauthCookieJar
import com.application.zomato.login.OauthManager
import com.application.zomato.login.RenewTokenHelper
import com.application.zomato.login.v2.LoginActivityV2
import com.application.zomato.main.LogoutHelper
import com.application.zomato.ordertracking.OrderTrackingCallbacks
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.library.zomato.chat.UnifiedChatHelper
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.AuthMetrics
import com.library.zomato.ordering.api.AddressAndBookmarkManager
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.location.gps.DeviceLocationFetcher
import com.library.zomato.ordering.utils.AppCommunicator
import com.library.zomato.ordering.utils.GeneralHelper
import com.library.zomato.ordering.utils.MiscUtils
import com.library.zomato.ordering.utils.OrderUtils
import com.library.zomato.ordering.utils.OrderingUtils
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.chatsdk.init.ChatSdk
import com.zomato.commons.common.AnalyticEvent
import com.zomato.commons.common.TokenRenewalCallback
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.logging.CrashReporter
import com.zomato.crystal.init.OrderTrackingSDK
import com.zomato.feature.FirebaseRemoteConfigHelper
import com.zomato.library.mediakit.initialise.MediaKitInitializer
import com.zomato.loginkit.LoginKitConfig
import com.zomato.loginkit.common.ResourceUtils
import com.zomato.loginkit.helpers.GoogleLoginHelper
import com.zomato.notifications.NotificationsKit
import com.zomato.notifications.notification.channels.AppNotificationChannelManager
import com.zomato.restaurantkit.newRestaurant.initialise.RestaurantKitHolder
import com.zomato.ui.android.beacon.BeaconApplicationHolder
import com.zomato.ui.android.init.AppInitializer
import com.zomato.zimageloader.ZImageLoader
import dagger.Lazy
import io.branch.referral.Branch
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.HttpUrl
import okhttp3.Request
import okhttp3.Response

/**
 * The process Application. The Hilt component fills configHolder, remoteConfigHelperProvider,
 * appInitHelper, analyticsTracker and vernacProvider (HiltApplicationBase.onCreate) before the
 * start-up below runs. It also holds the app-wide location state that the location classes read
 * and write.
 */
open class ZomatoApp : HiltApplicationBase(), TokenRenewalCallback, com.zomato.ui.android.init.VernacProviderHolder,
    com.zomato.zdatakit.interfaces.Titled {

    /**
     * Each of these lateinit fields throws UninitializedPropertyAccessException if it is read
     * before the Hilt base has filled it, so no step in onCreate may touch them ahead of
     * super.onCreate().
     */
    lateinit var configHolder: ZomatoFeatures
    /**
     * Dagger's Lazy creates the helper on its first get() and returns that same instance
     * afterwards; onCreate calls get() first, and onRefresh reads it again later.
     */
    lateinit var remoteConfigHelperProvider: Lazy<FirebaseRemoteConfigHelper>
    lateinit var appInitHelper: MqttPerfTracker
    lateinit var analyticsTracker: AppContextHolder
    override lateinit var vernacProvider: Lazy<AppInitializer>

    /** Set once the first activity has run the launch block of AppLifecycleCallbacks. */
    @JvmField
    var isLaunchPending = false

    /**
     * Registered in onCreate; its resumedCount is what
     * CalvizoCommonsCallbacksImpl.isAppInForeground tests.
     */
    @JvmField
    val activityTracker = ActivityTracker()

    // Location state. locationState: 0 fetching, 1 stopped, 2 found, 3 resolved, 5 failed.
    lateinit var locationListener: LocationTracker

    /**
     * The timeout task that is currently armed; each startLocationUpdates call disarms the
     * previous task and replaces it.
     */
    @JvmField
    var locationTask: DelayedLocationTask? = null

    /**
     * requestLocation and startLocationUpdates set this to 0, and requestLocationPermission sets
     * it to 1 while the system dialog is shown; DelayedLocationTask only reports while it is still
     * 0.
     */
    @JvmField
    var locationState = 0

    /**
     * Looked up from the system service on the first startLocationUpdates and reused after that.
     */
    @JvmField
    var locationManager: LocationManager? = null

    /**
     * Zeroed by requestLocation and onLogout, and sent as the X-Present-Lat header.
     */
    @JvmField
    var savedLatitude = 0.0

    @JvmField
    var savedLongitude = 0.0

    /** The current city id. */
    @JvmField
    var cityId = 0

    /**
     * Created by initDeviceLocationFetcher only; reading it before that call throws.
     */
    lateinit var deviceLocationFetcher: DeviceLocationFetcher

    /**
     * city_id, lat and lon are read-only views of the mutable fields, so callers that use these
     * names cannot write them.
     */
    val city_id: Int
        get() = cityId

    val lat: Double
        get() = savedLatitude

    val lon: Double
        get() = savedLongitude

    /**
     * Holds true from a successful compareAndSet in startRenewTokenFlow until the worker thread's
     * finally block runs, so no more than one renewal runs at a time.
     */
    private val renewing = AtomicBoolean(false)
    /**
     * Bound to the main looper, so DelayedLocationTask runs on the same thread that receives the
     * location updates, which are requested with Looper.getMainLooper().
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun onCreate() {
        // The instance is set before super.onCreate(), so code reached during injection that calls
        // getInstance() finds it instead of hitting an unset lateinit.
        instance = this
        super.onCreate()

        // Callbacks are called in registration order, so AppLifecycleCallbacks sees each activity
        // event before activityTracker counts it.
        registerActivityLifecycleCallbacks(AppLifecycleCallbacks())
        registerActivityLifecycleCallbacks(activityTracker)

        // The network config below reads the preferences when it is built; init keeps the first context.
        SharedPrefs.init(this)
        ResourceHelper.context = this
        // Registers the app's API ("Zomato" tag) with the network kit; the app is its communicator.
        NetworkKitInitializer.initialize(this, NetworkConfig(MiscUtils.getNetworkClient()), this)
        // The same API as the host app's tag, which AppLifecycleCallbacks fetches the certificates for.
        NetworkKitInitializer.initializeWithTag(this, NetworkConfig(MiscUtils.getNetworkClient()), "HostApp")
        // The same API under the tags of the older request paths: PostWrapper ("Tastebud") and ResponseCache ("ExampleApp").
        NetworkKitInitializer.initializeWithTag(this, NetworkConfig(MiscUtils.getNetworkClient()), "Tastebud")
        NetworkKitInitializer.initializeWithTag(this, NetworkConfig(MiscUtils.getNetworkClient()), "ExampleApp")
        // Sets up the booking kit; it reads the base URL of the "Zomato" tag registered above.
        HelpersAppInitializer.initialize(this)
        // Inside apply, this refers to the ResourceHelper object, so the app has to be named as
        // this@ZomatoApp.
        com.zomato.crystal.data.ResourceHelper.apply { appContext = this@ZomatoApp; logger = UikitInitProvider }

        // Restores the last city from preferences, or 0 when none is stored; that value then goes
        // into the X-City-Id header and into buildUrl.
        cityId = SharedPrefs.getInt("city_id", 0)
        locationListener = LocationTracker()

        JumboLogger.initialize()
        // The first get() on the Lazy, which builds the remote config helper here during start-up.
        remoteConfigHelperProvider.get().initialize()

        // Branch's app-wide instance (its key comes from the manifest); Splash starts its session.
        Branch.getAutoInstance(this)

        // Kits and the app-side objects they call back into.
        AppCommunicator.application = this
        // BaseActivity.attachBaseContext reads the app (its vernac provider) from here.
        payments.zomato.wallet.WalletEventKeys.communicator = this
        payments.zomato.wallet.TrackerHolder.tracker = com.application.zomato.payments.EditionWalletCommunicatorImpl()
        // The wallet kit, whose responses the wallet screens parse (opened by link before any payment).
        payments.zomato.wallet.ZWalletSdk.init()
        // The upload manager's app (its drafts database, which the review form's draft saves open), as setContext's ZomatoApp check implies.
        com.application.zomato.upload.UploadManager.setContext(this)
        AppCommunicator.communicator = ZCommonsResourceProvider
        h1.g = com.application.zomato.app.AppInitializer
        h1.h = this
        ZImageLoader.appContext = this
        ZImageLoader.debugHook = ImageLoaderCallbacks
        GeneralHelper.mediaInit = MediaKitCallbacks
        RestaurantKitHolder.bridge = ZomatoAppHolder(this)
        OrderTrackingSDK.application = this
        OrderTrackingSDK.orderTrackingCallbacks = OrderTrackingCallbacks()
        MiscUtils.mqttInitializer = appInitHelper
        ChatUiKit.application = this
        BeaconApplicationHolder.application = this
        AddressAndBookmarkManager.appContext = this
        com.zomato.crystal.data.ChatDataMapper.calvizoCommonsKitCallback = CalvizoCommonsCallbacksImpl
        // ZUpiCommunicatorImpl.restoreGlobals sets this same field again when a saved state is
        // restored.
        com.library.zomato.ordering.utils.UpiCommunicatorHolder.communicator = ZUpiCommunicatorImpl
        UnifiedChatHelper.appContext = this
        OrderSDK.getInstance().applicationContext = this
        AeroBarManager.context = this
        AeroBarManager.aeroBarMarker = AerobarListener()
        ResourceUtils.context = this
        LoginKitConfig.oauthNetworkUtil = OauthManager
        // The server client id comes from the app's string resources.
        GoogleLoginHelper.init(getString(R.string.google_server_client_id))
        ChatSdk.init(this, ChatSdkInitImpl())
        // AppConfig2 is also reachable as MediaKitCommunicatorImpl through its typealias.
        MediaKitInitializer.init(AppConfig2())
        // Splash reads the location state before any login, so the controller starts here.
        LocationController.init(OrderKitBridgeImpl(this))

        // A single dispatcher instance goes both to the kit and to its channel manager, so both of
        // them use the same dependencies.
        val notificationDependencies = NotificationChannelDispatcher(this)
        // The constructed kit is not stored in any field; only the work done by its constructor
        // matters here.
        NotificationsKit(
            this,
            notificationDependencies,
            AppNotificationChannelManager(this, NotificationChannelConstants(), notificationDependencies)
        )

        // A stored user id that is not zero means a user is already signed in, so the ordering
        // host is set up at process start; onUserLoggedIn covers a sign-in that happens later.
        if (UserPrefsHelper.getUid2() != 0) {
            initOrderSdk()
        }
    }

    /** Called by the login screen once a user has signed in. */
    fun onUserLoggedIn() {
        // Calling this again is harmless, because initOrderSdk does nothing while both references
        // are set.
        initOrderSdk()
    }

    /** Hands the ordering library its host, once. */
    fun initOrderSdk() {
        val orderSdk = OrderSDK.getInstance()
        // If either reference is missing, both are replaced with one new bridge. For example, with
        // the host set but the handler null, the old host is dropped so that the pair always
        // points at the same object; onLogout nulls both, so the next login builds them again.
        if (orderSdk.orderingHost == null || OrderingUtils.initHandler == null) {
            val host = OrderKitBridgeImpl(this)
            orderSdk.orderingHost = host
            OrderingUtils.initHandler = host
        }
    }

    fun trackAnalyticsEvent(event: AnalyticEvent) {
        // A null eventData becomes an empty map, so the event is still logged, just with no
        // parameters.
        val data = event.eventData ?: HashMap()
        if (event.firebase) {
            val bundle = Bundle()
            for ((key, value) in data) {
                // Every value is sent to Firebase as a string, so a number such as 3 arrives as
                // "3", and a null value is put as null.
                bundle.putString(key, value?.toString())
            }
            FirebaseAnalytics.getInstance(this).logEvent(event.eventName, bundle)
        }
        // The firebase and appsflyer flags are independent, so an event can go to both services,
        // to one of them, or to neither.
        if (event.appsflyer) {
            AppsFlyerLib.getInstance().logEvent(this, event.eventName, HashMap<String, Any>(data))
        }
    }

    fun initDeviceLocationFetcher() {
        // Later calls keep the first fetcher instead of building a new one.
        if (!::deviceLocationFetcher.isInitialized) {
            deviceLocationFetcher = DeviceLocationFetcher(LocationFetchConfig, ZomatoGpsListener())
        }
    }

    fun requestLocationPermission(activity: Activity, showSettingsPrompt: Boolean) {
        // With either permission already granted, updates start at once; otherwise the result goes
        // to that activity's onRequestPermissionsResult under LOCATION_PERMISSION_REQUEST_CODE.
        if (hasLocationPermission()) {
            startLocationUpdates()
        } else {
            locationState = 1
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                LOCATION_PERMISSION_REQUEST_CODE
            )
        }
    }

    fun requestLocation(activity: Activity, showSettingsPrompt: Boolean) {
        // Clears the old fix before asking again, so the headers report 0.0 until a new location
        // arrives.
        locationState = 0
        savedLatitude = 0.0
        savedLongitude = 0.0
        requestLocationPermission(activity, showSettingsPrompt)
    }

    /**
     * Asks the platform for one update from each enabled provider; LocationTracker removes itself
     * once a location arrives. If none came after LOCATION_TIMEOUT_MS the request is sent again.
     */
    fun startLocationUpdates() {
        if (!hasLocationPermission()) {
            // Returns without posting a timeout task, so this error is the only report the
            // listener gets.
            locationListener.notifyError(true, "permission_denied")
            return
        }
        val manager = locationManager ?: (getSystemService(Context.LOCATION_SERVICE) as LocationManager).also {
            locationManager = it
        }
        locationState = 0
        locationListener.tracking = true
        try {
            // The network provider is asked before GPS, and disabled providers are skipped. If
            // both are disabled, nothing is requested, but the timeout is still posted and reports
            // "location_timeout" 20 seconds later.
            for (provider in listOf(LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER)) {
                if (manager.isProviderEnabled(provider)) {
                    // A minimum time of 0 and a minimum distance of 0 ask for updates as often as
                    // the provider can send them.
                    manager.requestLocationUpdates(provider, 0L, 0f, locationListener, Looper.getMainLooper())
                }
            }
        } catch (e: SecurityException) {
            // A SecurityException can occur if the permission is revoked between the check and the
            // request; it is logged, and the timeout below is still armed.
            CrashReporter.logException(e)
        }
        // Disarms the previous task so that only the newest one can report. For two calls 5
        // seconds apart, the first task still runs at 20 seconds but does nothing, and only the
        // second one can report, at 25 seconds.
        locationTask?.shouldRefreshLocation = false
        val task = DelayedLocationTask()
        locationTask = task
        mainHandler.postDelayed(task, LOCATION_TIMEOUT_MS)
    }

    /**
     * Either fine or coarse permission is enough.
     */
    private fun hasLocationPermission(): Boolean =
        ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

    override fun openLoginForAction(context: Context, action: String, bundle: Bundle?) {
        val intent = LoginActivityV2.newIntent(context, action)
        if (bundle != null) intent.putExtras(bundle)
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK; without it, Android throws.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    // TokenRenewalCallback

    /** The app and device line that FeedbackPage sends as the feedback's "attachment". */
    override fun getTitle(): String = "${getString(R.string.app_name)} ${com.application.zomato.network.ZomatoNetworkConfig.VERSION_NAME} " +
        "(Android ${android.os.Build.VERSION.RELEASE}; ${android.os.Build.MANUFACTURER} ${android.os.Build.MODEL})"

    override fun isRenewing(): Boolean = renewing.get()

    override fun startRenewTokenFlow(flowType: AuthMetrics.RenewTokenFlowType) {
        // A second call made while a renewal is running returns at once, without queueing.
        if (!renewing.compareAndSet(false, true)) return
        // renewToken runs on a new plain thread, so the caller, which can be a network response
        // path, is not blocked.
        Thread {
            try {
                RenewTokenHelper.renewToken(flowType)
            } catch (e: Exception) {
                CrashReporter.logException(e)
            } finally {
                // The flag is reset even when renewToken throws, so a later 401 can start a fresh
                // renewal.
                renewing.set(false)
            }
        }.start()
    }

    /**
     * The map is rebuilt on each read, so it always carries the current token, city and
     * coordinates; missing preferences give empty strings.
     */
    override val headers: HashMap<String, String?>
        get() = hashMapOf(
            "X-Zomato-Access-Token" to SharedPrefs.getString("zomato_access_token", ""),
            "X-Zomato-UUID" to SharedPrefs.getString("zomato_uuid", ""),
            "X-City-Id" to cityId.toString(),
            "X-Present-Lat" to savedLatitude.toString(),
            "X-Present-Long" to savedLongitude.toString(),
        )

    override fun logAndPrintException(throwable: Throwable) {
        CrashReporter.logException(throwable)
    }

    override fun isDebugBuild(): Boolean = (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    override fun getUserIdString(): String = UserPrefsHelper.getUid2().toString()

    override fun clearUserData() {
        LogoutHelper.clearLocalCachedData()
    }

    override fun addAuthHeader(originalRequest: Request) {
        // This only reports a logged-in request that lacks the token; it never adds the header
        // itself.
        if (originalRequest.header("X-Zomato-Access-Token") == null && isLoggedIn()) {
            logAndPrintException(IllegalStateException("Request to ${originalRequest.url.host} sent without access token"))
        }
    }

    override fun isLoggedIn(): Boolean = AppNavigator.isLoggedIn()

    override fun handleResponse(request: Request, response: Response) {
        // Any number of 401s that arrive while a renewal runs start just one renewal, because of
        // the renewing flag.
        if (response.code == 401 && isLoggedIn()) {
            startRenewTokenFlow(AuthMetrics.RenewTokenFlowType.DYNAMIC)
        }
    }

    override fun getCountryId(): Int = OrderUtils.countryId

    override fun getAppVersion() {
        SharedPrefs.putInt(versionCode, "app_version_code")
    }

    override fun getTokenRenewal(s: String): TokenRenewInterceptor? = TokenRenewInterceptor(s)

    override fun getLoginHelper(): OauthCookieJar? = OauthCookieJar()

    override fun refreshSession() {
        AppLifecycleCallbacks.startSessionIfNeeded()
    }

    override fun setLanguage(language: String?) {
        SharedPrefs.putString("selected_language", language)
    }

    /**
     * OkHttp's addQueryParameter appends, so a URL that already has city_id ends up with two of
     * them.
     */
    override fun buildUrl(httpUrlInstance: HttpUrl): String = httpUrlInstance.newBuilder()
        .addQueryParameter("city_id", cityId.toString())
        .build()
        .toString()

    override fun clearCache() {
        // Removes cacheDir itself together with everything under it.
        cacheDir.deleteRecursively()
    }

    override fun onResume() {
        AppLifecycleCallbacks.startSessionIfNeeded()
    }

    override fun onPause() {
        JumboLogger.scheduleSync(0)
    }

    override fun onRefresh() {
        val remoteConfig = remoteConfigHelperProvider.get().remoteConfig
        // A fetch interval of 0 bypasses Firebase's cached values, and activate() runs only on
        // success, so a failed fetch leaves the active config as it was.
        remoteConfig.fetch(0L).addOnCompleteListener { task -> if (task.isSuccessful) remoteConfig.activate() }
    }

    override fun openScreen(context: Context, screen: String, bundle: Bundle?) {
        // screen must be a fully qualified class name; an unknown name makes Class.forName throw
        // ClassNotFoundException, which is not caught here.
        val intent = Intent(context, Class.forName(screen))
        if (bundle != null) intent.putExtras(bundle)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    override fun onAppBackground() {
        JumboLogger.scheduleSync(0)
    }

    /** Retrofit callbacks are delivered on the main thread, where the screens' callbacks set their LiveData. */
    override fun isCallbackExecutorEnabled(): Boolean = true

    override fun onLogout() {
        // Clears the values sent in headers and URLs, and nulls both ordering references so that
        // initOrderSdk builds them again on the next login.
        cityId = 0
        savedLatitude = 0.0
        savedLongitude = 0.0
        OrderingUtils.initHandler = null
        OrderSDK.getInstance().orderingHost = null
    }

    override val versionCode: Int
        get() = packageManager.getPackageInfo(packageName, 0).versionCode

    override val isDarkMode: Boolean
        get() = (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

    override val isTestMode: Boolean
        get() = false

    override val isPremiumUser: Boolean
        get() = SharedPrefs.getBoolean("is_gold_member", false)

    override val isLocationEnabled: Boolean
        get() = LocationController.isLocationEnabled()

    override val isNetworkAvailable: Boolean
        get() = (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true

    override val isDebuggable: Boolean
        get() = isDebugBuild()

    override val retryCount: Int
        get() = RenewTokenHelper.retryCount

    override val isAnalyticsEnabled: Boolean
        get() = true

    /** After the timeout, asks for updates again unless a location came in meanwhile. */
    class DelayedLocationTask : Runnable {
        /**
         * Cleared by a newer startLocationUpdates call, or after this task has reported once.
         */
        @JvmField
        var shouldRefreshLocation = true

        override fun run() {
            // Reads the companion's instance, which onCreate has set before any location request
            // can post this task.
            val app = instance
            // Reports only while this task is still armed and no update has moved locationState
            // away from 0.
            if (shouldRefreshLocation && app.locationState == 0) {
                // The flag is cleared before notifying, so this task can report no more than once.
                shouldRefreshLocation = false
                app.locationListener.notifyError(false, "location_timeout")
            }
        }
    }

    /** Counts the activities between onResume and onPause. */
    class ActivityTracker : Application.ActivityLifecycleCallbacks {
        var resumedCount = 0
            private set

        override fun onActivityResumed(activity: Activity) {
            resumedCount++
        }

        override fun onActivityPaused(activity: Activity) {
            // The guard keeps the count from going below zero if a pause ever arrives without a
            // counted resume.
            if (resumedCount > 0) resumedCount--
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    companion object {
        private const val LOCATION_PERMISSION_REQUEST_CODE = 1001
        private const val LOCATION_TIMEOUT_MS = 20000L

        @get:JvmName("getInstanceField")
        @set:JvmName("setInstanceField")
        lateinit var instance: ZomatoApp

        /**
         * Gives Java callers ZomatoApp.getInstance(), which returns the same object as instance.
         */
        @JvmStatic
        fun getInstance(): ZomatoApp = instance
    }
}
