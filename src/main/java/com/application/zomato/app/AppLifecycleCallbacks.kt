/*
 * Tracks the app's activity lifecycle to run one-time startup work, count visible activities and
 * log launch, session, foreground, background and menu drop-off analytics. startedActivityCount
 * rises in onActivityStarted and falls in onActivityStopped, so a zero count marks the app
 * entering or leaving the foreground. onActivityCreated and onActivityDestroyed use that count
 * with initialized2 to run launch work once per run. The companion's startSessionIfNeeded is
 * shared by launch and foreground entry and rotates the session id stored in preferences.
 * contextRef, inherited from AppContextHolder, is replaced with a weak reference to each created
 * or resumed activity and backs currentContext.
 */
package com.application.zomato.app

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.profileinstaller.ProfileInstaller
import com.application.zomato.R
import com.application.zomato.appblocker.AppBlocker
import com.application.zomato.appblocker.AppStartRepository
import com.application.zomato.helpers.deviceInfo.KarmaDeviceInfoBridge
import com.application.zomato.newRestaurant.domain.presenters.DispatchRunnable
import com.application.zomato.tabbed.home.HomeActivity
import com.appsflyer.AppsFlyerLib
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.commonskit.commons.CleverTapUtils
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.pref.PreferencesManager
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.location.search.ui.LocationSearchActivity
import com.library.zomato.ordering.menucart.views.MenuDropOffData
import com.library.zomato.ordering.newpromos.view.PromoActivity
import com.library.zomato.ordering.order.ZFragmentContainerActivity
import com.library.zomato.ordering.utils.ActivityTracker
import com.library.zomato.ordering.utils.AddressRefreshEvent
import com.library.zomato.ordering.utils.AppContextualParamsHelper
import com.library.zomato.ordering.utils.ComboTrackingUtils
import com.library.zomato.ordering.utils.CleverTapTracker
import com.library.zomato.ordering.utils.LocationAnalytics
import com.library.zomato.ordering.utils.OrderUtils
import com.library.zomato.ordering.utils.MediaAndRoomInit
import com.library.zomato.ordering.utils.RpcResultHandler
import com.zomato.commons.concurrency.ExecutorPools
import com.zomato.commons.helpers.AppContextHolder
import com.zomato.commons.helpers.CommonExtensions
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventMessage
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.certificatePinning.PinningHelper
import com.zomato.crystal.data.PipCloseEventData
import com.zomato.crystal.util.RecentTasksUtils
import com.zomato.crystal.view.CrystalActivityV2
import com.zomato.feature.FirebaseRemoteConfigHelper
import com.zomato.feature.RemoteConfigUpdateListener
import com.zomato.karma.KarmaSdk
import com.zomato.loginkit.LoginBaseActivity
import com.zomato.notifications.NotificationsTokenSync
import com.zomato.ui.android.aerobar.AeroBarCacheHelper
import com.zomato.ui.android.baseClasses.BaseActivity
import com.zomato.ui.android.baseClasses.InAppUpdateHelperImpl
import com.zomato.ui.android.overlay.data.ActiveOrderDB
import com.zomato.ui.android.overlay.data.OrderCache
import com.zomato.ui.android.utils.GlobalStateHandler
import com.zomato.ui.lib.utils.ExoPlayerVideoCaching
import java.lang.ref.WeakReference
import java.util.UUID
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity

class AppLifecycleCallbacks : AppContextHolder() {
    /**
     * Number of activities between onActivityStarted and onActivityStopped; onActivityStarted
     * reads it before incrementing, so its zero check fires only for the first visible activity.
     */
    var startedActivityCount = 0
    /**
     * The launch block sets this false so the following onActivityStarted only resets it to true;
     * every later foreground entry then records trackAppLaunchLocation(false).
     */
    var isFirstStart = true
    /**
     * Guards the launch block in onActivityCreated; it is cleared in onActivityDestroyed when no
     * activity is started, so the next created activity runs the launch work again.
     */
    var initialized2 = false

    companion object {
        @JvmStatic
        val currentContext: Context?
            get() = if (AppContextHolder.contextRef == null) null else AppContextHolder.contextRef.get()

        // Starts a new tracking session once both the last pause and the last session update are over 30 minutes old
        @JvmStatic
        fun startSessionIfNeeded() {
            // Both timestamps default to 0 when absent, so on a first run both differences are
            // huge and a session starts. A pause 10 minutes ago (600000 ms) keeps the current
            // session even if the last session update is hours old.
            val lastPauseTime = PreferencesManager.getInstance().getPreferences().getLong("PREFS_LAST_PAUSE_TIME", 0L)
            val lastSessionUpdateTime = PreferencesManager.getInstance().getPreferences().getLong("PREFS_LAST_SESSION_UPDATE_TIME", 0L)
            val shouldUpdateSession = (System.currentTimeMillis() - lastPauseTime > 1800000L
                    && System.currentTimeMillis() - lastSessionUpdateTime > 1800000L)

            if (shouldUpdateSession) {
                // The id is a random UUID string with the current epoch time in seconds appended
                // directly, with no separator.
                PreferencesManager.getInstance().getPreferences().edit().putString(
                        "session_id",
                        UUID.randomUUID().toString() + (System.currentTimeMillis() / 1000).toString()).apply()

                PreferencesManager.getInstance().getPreferences().edit().putLong(
                        "PREFS_LAST_SESSION_UPDATE_TIME", System.currentTimeMillis()).apply()
                JumboLogger.trackUserEvent("session_start",
                        "home_screen", "", "", "button_tap")

                // After the sync request, AppRunsCounter runs on AsyncTask's background executor
                // rather than the main thread.
                JumboLogger.scheduleSync(3600)
                AsyncTask.execute(AppRunsCounter())
            }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // If dark theme is enabled and the previously recorded activity is
        // ZFragmentContainerActivity, the new activity is finished. This check must come before
        // contextRef is replaced below, or it would compare against the new activity.
        if (GlobalStateHandler.isDarkThemeEnabled && contextRef != null
                && contextRef.get() != null
                && contextRef.get() is ZFragmentContainerActivity) {
            activity.finish()
        }

        contextRef = WeakReference(activity)

        val zomatoApp = ZomatoApp.instance
        // isLaunchPending is set true inside this block and nothing in this class clears it, so
        // the block runs once per ZomatoApp instance.
        if (!zomatoApp.isLaunchPending) {
            //Firebase Remote Config
            val helper: FirebaseRemoteConfigHelper = zomatoApp.remoteConfigHelperProvider.get()
            // A debug helper allows a fetch on every launch (interval 0). Otherwise cached values
            // younger than 600 seconds are reused. Fetched values are activated only after a
            // successful fetch.
            val minimumFetchInterval = if (helper.debugMode) 0L else 600L
            helper.remoteConfig.fetch(minimumFetchInterval)
                    .addOnCompleteListener { task ->
                        if (task.isSuccessful) helper.remoteConfig.activate()
                    }
            // Registering the real-time update listener can throw; the failure is reported and
            // startup continues.
            try {
                helper.remoteConfig.addOnConfigUpdateListener(RemoteConfigUpdateListener(helper))
            } catch (e: Exception) {
                CrashReporter.logException(e)
            }

            ZomatoApp.instance.isLaunchPending = true

            //Deep Link / Link handling
            val counter = (SharedPrefs.getInt("deeplink_launch_counter", -1) + 1) % 10000
            SharedPrefs.putInt(counter, "deeplink_launch_counter")

            AeroBarCacheHelper.populateCacheAsync()

            SharedPrefs.putBoolean("is_story_session_new", true)


            val context: Context = ZomatoApp.instance.applicationContext
            // Double-checked creation: the unlocked read skips the lock when the database already
            // exists, and the second read inside the lock stops two threads from both building it.
            var mInstance = ActiveOrderDB.instance
            if (mInstance == null) {
                synchronized(ActiveOrderDB) {
                    val instance = ActiveOrderDB.instance
                    if (instance == null) {
                        val create = MediaAndRoomInit.createRoomBuilder(
                                context,
                                ActiveOrderDB::class.java,
                                ActiveOrderDB.databaseName
                            )
                            .build()
                        ActiveOrderDB.instance = create
                        mInstance = create
                    } else {
                        mInstance = instance
                    }
                }
            }

            // OrderCache receives the same instance whichever branch produced it.
            OrderCache.activeOrderDb = mInstance

            ExoPlayerVideoCaching.init(ZomatoApp.instance.applicationContext)

            EditionAppBridge()
            GamificationLocationProvider()

            KarmaSdk.initialise(KarmaDeviceInfoBridge())

            // A missing flag defaults to true and counts as handled. The flag is set only when
            // scheduling the token refresh reports success, so a failed attempt is tried again on
            // the next launch.
            if (!SharedPrefs.getBoolean("is_app_update_handled", true)) {
                if (NotificationsTokenSync.scheduleTokenRefresh(activity,
                                NotificationsTokenSync.NotificationKeys.appUpdateReceiverKey)) {
                    SharedPrefs.putBoolean("is_app_update_handled", true)
                }
            }
        }

        // Runs only when no activity is started and this block has not run since the last
        // onActivityDestroyed with a zero count.
        if (startedActivityCount == 0 && !initialized2) {
            initialized2 = true
            // A fresh AppBlocker replaces any existing one at each launch; onActivityResumed
            // creates one only when none is set.
            RpcResultHandler.lifecycleCallbacks = AppBlocker(AppStartRepository())
            RpcResultHandler.lifecycleCallbacks?.onActivityPaused(activity)

            try {
                // Failures while writing the profile, including Errors, are reported instead of
                // crashing startup.
                ProfileInstaller.writeProfile(activity)
            } catch (throwable: Throwable) {
                CrashReporter.logException(throwable)
            }

            startSessionIfNeeded()

            CleverTapUtils.sendEvent(CleverTapTracker.createEvent("App_Opened"))

            // app_runs defaults to 0 and is sent as text in the fourth event field.
            val appRuns = SharedPrefs.getInt("app_runs", 0)
            JumboLogger.trackUserEvent("opened_app",
                    "home_screen", "", appRuns.toString(), "button_tap")
            CustomEventMetric.TrackingEvent().apply {
                eventName = "opened_app"
                send()
            }

            SharedPrefs.putLong("last_app_start_time", System.currentTimeMillis())

            CustomEventMetric.TrackingEvent().apply {
                eventName = "phone_accessibility_settings"
                // value1 is "1" or "0" for TalkBack, and value2 is the font scale as text, for
                // example "1.15".
                eventValue1 = if (CommonExtensions.isTalkBackEnabled(activity)) "1" else "0"
                eventValue2 = CommonExtensions.getFontScale(activity).toString()
                send()
            }

            // true marks this as the launch call. isFirstStart is cleared right after, so the
            // onActivityStarted for this same launch does not also log a non-launch location.
            LocationAnalytics.trackAppLaunchLocation(true)
            isFirstStart = false

            // Certificates are fetched unless disabled locally or via remote config; a failed check still fetches
            val shouldFetchCertificates = try {
                // The local flag is checked first; remote config is read only when it is false.
                !(SharedPrefs.getBoolean("disable_fetch_certificate_flow", false)
                        || FirebaseRemoteConfig.getInstance().getValue("disable_fetch_certificate_flow").asBoolean())
            } catch (throwable: Throwable) {
                CrashReporter.logException(throwable)
                true
            }
            if (shouldFetchCertificates) {
                PinningHelper.callCertApis("HostApp", false)
            }

        }

        // Runs for every created activity. While dark theme is enabled, any activity other than
        // ZFragmentContainerActivity opens the blocker screen. That screen is itself a
        // ZFragmentContainerActivity, so its own creation does not open another.
        if (GlobalStateHandler.isDarkThemeEnabled && contextRef.get() !is ZFragmentContainerActivity) {
            val i = Intent(contextRef.get(), ZFragmentContainerActivity::class.java)
            // The extras ask the container to show the blocker fragment with the blocker_message
            // string and no action bar icon.
            i.putExtra("BlockerFragment", true)
            i.putExtra("HideActionBarIcon", true)
            i.putExtra("blocker_message", ResourceHelper.getString(R.string.blocker_message))
            i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            i.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            i.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
            contextRef.get()?.startActivity(i)
        }

    }

    override fun onActivityDestroyed(activity: Activity) {

        // Termination work runs only when no activity is started, that is, when the destroyed
        // activity is gone after all were stopped. Clearing initialized2 lets the next created
        // activity repeat the launch block.
        if (this.startedActivityCount == 0) {
            initialized = true
            initialized2 = false

            JumboLogger.trackUserEvent("app_terminated",
                    "home_screen", "", "", "button_tap")

            JumboLogger.scheduleSync(0)
            JumboLogger.scheduleSync(0)

            RpcResultHandler.lifecycleCallbacks?.onActivityStarted(activity)
            // Contextual params and the background timeout flag are reset so the next launch
            // starts without them.
            AppContextualParamsHelper.stringParams.clear()
            AddressRefreshEvent.appInBackgroundTimeout = false
        }
    }

    override fun onActivityPaused(activity: Activity) {
        RpcResultHandler.lifecycleCallbacks?.onActivityCreated(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        // The resumed activity becomes contextRef, so currentContext follows the foreground
        // activity.
        contextRef = WeakReference(activity)
        initialized = false

        // Makes sure a blocker exists even if the launch block in onActivityCreated has not
        // assigned one.
        if (RpcResultHandler.lifecycleCallbacks == null)
            RpcResultHandler.lifecycleCallbacks = AppBlocker(AppStartRepository())

        // Resuming any activity other than CrystalActivityV2 while the pip flag is set closes
        // picture-in-picture. The close goes directly to the tracked activity if it is still
        // alive, otherwise through an EventBus message. The flag is then cleared so this happens
        // once.
        if (SharedPrefs.getBoolean("current_pip_mode", false) && activity !is CrystalActivityV2) {
            val pipClose = PipCloseEventData(true, null, null,null)
            val pipActivity = RecentTasksUtils.activityRef?.get()
            if (pipActivity != null) {
                pipActivity.handlePipClose(pipClose)
            } else {
                EventBus.post(EventMessage(CrystalActivityV2.ActivityEventKey, pipClose))
            }
            SharedPrefs.putBoolean("current_pip_mode", false)
        }

        RpcResultHandler.lifecycleCallbacks?.onActivityResumed(activity)

        // Moves the in-app update observer from the previously tracked activity to this one
        val isCustomizationEnabled = (activity as? BaseActivity)?.isCustomizationEnabled() == true
        // A previous activity that is not an AppCompatActivity gives null, so no observer is
        // removed from it.
        val previousActivity: ComponentActivity? = InAppUpdateHelperImpl.activityRef?.get() as? AppCompatActivity
        if (previousActivity != null) {
            val lifecycle: Lifecycle? = previousActivity.lifecycle
            if (lifecycle != null) {
                lifecycle.removeObserver(InAppUpdateHelperImpl)
            }
        }
        // Activities that are not AppCompatActivity leave activityRef and isCustomizationEnabled
        // unchanged.
        if (activity is AppCompatActivity) {
            InAppUpdateHelperImpl.activityRef = WeakReference(activity)
            activity.lifecycle.addObserver(InAppUpdateHelperImpl)
            InAppUpdateHelperImpl.isCustomizationEnabled = isCustomizationEnabled
        }
    }

    override fun onActivityStarted(activity: Activity) {
        // A zero count before the increment means this is the first started activity, so the app
        // is entering the foreground.
        if (startedActivityCount == 0) {
            JumboLogger.trackUserEvent("app_entered_foreground",
                    "home_screen", "", "", "button_tap")
            startSessionIfNeeded()

            if (isFirstStart)
                LocationAnalytics.trackAppLaunchLocation(false)
            else
                isFirstStart = true

            // The customer user id is set before AppsFlyer start is called on each foreground
            // entry.
            val uid = SharedPrefs.getUid().toString()
            AppsFlyerLib.getInstance().setCustomerUserId(uid)
            AppsFlyerLib.getInstance().start(ZomatoApp.instance)

            val contextReference = WeakReference(ZomatoApp.instance.applicationContext)
            val countryId = OrderUtils.countryId.toString()
            // Dispatch work runs on the background init executor with a weak reference to the
            // application context and the country id as text.
            ExecutorPools.initBgExecutor.execute(DispatchRunnable("home_screen", 16, contextReference, countryId))

            if(activity is HomeActivity)
            EventBus.post(EventMessage(ComboTrackingUtils, true))
        }

        // The increment comes after the zero check above, so that check sees the count from before
        // this activity.
        startedActivityCount++
    }

    override fun onActivityStopped(activity: Activity) {
        // The decrement comes before the zero check, so zero here means the last visible activity
        // has stopped and the app is going to the background.
        startedActivityCount--
        val isMenuDropOff = SharedPrefs.getBoolean("false", false)

        if (startedActivityCount == 0) {
            if (isMenuDropOff && !activity.isFinishing && SharedPrefs.contains("false")) {
                // The stored JSON is parsed into MenuDropOffData. An empty string parses to null,
                // and then nothing is sent or cleared.
                val data: MenuDropOffData? = ZomatoNetworkHelper.getGsonParser()
                        .fromJson(SharedPrefs.getString("menu_drop_off_data", ""),
                                MenuDropOffData::class.java)
                if (data != null) {
                    // The drop-off page is overridden only for these four screens; for any other
                    // activity the stored value is kept.
                    when {
                        activity is PaymentOptionsActivity -> data.dropOffPage = "Payments_Saved_Payment_Methods"
                        activity is PromoActivity -> data.dropOffPage = "Promo"
                        activity is LocationSearchActivity -> data.dropOffPage = "Set_Location"
                        activity is LoginBaseActivity<*> -> data.dropOffPage = "App_Login"
                    }

                    val resId = data.resId.toString()
                    val dropOffPage = data.dropOffPage
                    val dropOffMethod = data.dropOffMethod
                    val itemCount = data.itemCount.toString()
                    val subtotalPreDiscount = data.subtotalPreDiscount.toString()
                    val subtotalPostDiscount = data.subtotalPostDiscount.toString()
                    // Numeric fields are converted to strings and sent in value1 through value6.
                    val event = CustomEventMetric.builder()
                    event.eventName = "MenuDropOff"
                    event.eventValue1 = resId
                    event.eventValue2 = dropOffPage
                    event.eventValue3 = dropOffMethod
                    event.eventValue4 = itemCount
                    event.eventValue5 = subtotalPreDiscount
                    event.eventValue6 = subtotalPostDiscount
                    JumboLogger.sendEvent(event.build())

                    // The stored data is cleared after sending, so the same drop-off is not
                    // reported twice.
                    SharedPrefs.putString("menu_drop_off_data", null)
                    SharedPrefs.putBoolean("false", false)
                }
            }

            // initialized stays true while the app is in the background; onActivityResumed sets it
            // back to false.
            initialized = true

            JumboLogger.trackUserEvent("suspended_to_background",
                    "home_screen", "", "", "button_tap")
            // startSessionIfNeeded compares against this pause time on the next foreground entry.
            PreferencesManager.getInstance().getPreferences().edit().putLong("PREFS_LAST_PAUSE_TIME", System.currentTimeMillis()).apply()
            // Going to the background cancels the video caching job.
            ExoPlayerVideoCaching.job.cancel(null)
            // HomeActivity posts false to ComboTrackingUtils when the app leaves the foreground,
            // matching the true posted in onActivityStarted.
            if(activity is HomeActivity)
                EventBus.post(EventMessage(ComboTrackingUtils, false))
        }
        else  {
            // While other activities remain started, a stopping HomeActivity posts false to
            // ActivityTracker instead.
            if(activity is HomeActivity)
                EventBus.post(EventMessage(ActivityTracker, false))

        }

    }

    /**
     * Nothing is saved into the bundle.
     */
    override fun onActivitySaveInstanceState(activity: Activity, savedState: Bundle) {

    }


}
