/*
 * Gates the app on the app-start API. AppBlocker listens to activity callbacks and login events,
 * asks AppStartRepository for the start response through fetchAppStart, and on resume decides
 * whether to renew the token, send the user to login or show an AppBlockerDialogManager.
 * AppStartCallback answers the request and fills the shared repository, then calls the
 * AppStartListener installed here, whose onCancel stores settings and calls back into
 * showBlockerIfNeeded. The repository fields responseReceived and appStartCall are shared by all
 * three. Once a response or failure is recorded, further fetches are skipped until userHasLoggedIn
 * clears the flag.
 */
package com.application.zomato.appblocker

import android.app.Activity
import com.application.zomato.app.AppInitializer
import com.application.zomato.app.ZomatoApp
import com.application.zomato.login.RenewTokenHelper
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.AuthMetrics
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.zomato.android.zcommons.baseinterface.LoginListener
import com.zomato.android.zcommons.baseinterface.UserLoggedInManager
import com.zomato.commons.common.CommonApp
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.lifecycle.ActivityCallbacks
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.commons.network.utils.TokenUtils
import com.zomato.crystal.util.mqtt.MqttClientProvider
import com.zomato.ui.android.mvvm.repository.DataRepository
import java.lang.ref.WeakReference

class AppBlocker(val repository: AppStartRepository) : ActivityCallbacks, LoginListener {
    /**
     * Event name that trackRenewEvent puts on each renewal-flow event it logs.
     */
    val renewTokenEvent = "renew_token_flow_triggered"
    /**
     * AppStartListener created on first use; fetchAppStart hands it to the repository so the
     * callback can reach this blocker.
     */
    var listener: DataRepository.ActionListener? = null
    /**
     * Weak so the blocker does not keep an activity alive; when it has been cleared,
     * redirectToLogin does nothing and no dialog is shown.
     */
    var activityRef: WeakReference<Activity?>? = null
    /**
     * Last blocker shown, kept so a later call can reuse it for the same activity or hide it.
     */
    var blockerView: BlockerView? = null
    /**
     * The contains check keeps duplicates out of the singleton's observer list; the callback
     * registration on the next line has no such check.
     */
    init {
        val managerInst = UserLoggedInManager.getInstance()
        if (!managerInst.observers.contains(this)) {
            managerInst.observers.add(this)
        }
        UserLoggedInManager.getInstance().addCallback(this)
    }

    /**
     * Hides any blocker now shown and drops the activity reference, so no dialog appears until a
     * resume records an activity again.
     */
    override fun onActivityCreated(activity: Activity) {
        blockerView?.hide()
        activityRef?.clear()
    }

    /**
     * Detaches this blocker everywhere: login notifications stop, and the repository loses its
     * listener so a late response no longer reaches onCancel. The shared MQTT client is also
     * disconnected and reset.
     */
    override fun onActivityStarted(activity: Activity) {
        UserLoggedInManager.getInstance().observers.remove(this)
        UserLoggedInManager.getInstance().removeCallback(this)
        repository.listener = null
        listener = null
        repository.mInitialized = true
        // Locking on the provider object makes the read, disconnect and reset one step for other
        // code that locks the same object.
        synchronized(MqttClientProvider) {
            val instance = MqttClientProvider.instance
            instance?.disconnectWithReason("CRYSTAL")
            MqttClientProvider.instance = null
        }
    }

    override fun onActivityResumed(activity: Activity) {
        // Must come before showBlockerIfNeeded, which reads activityRef for both the redirect and
        // the dialog.
        activityRef = WeakReference(activity)
        showBlockerIfNeeded()
    }

    override fun onActivityPaused(activity: Activity) {
        // Starts a request only when one is needed; fetchAppStart returns at once when offline,
        // already answered or when a stored call has run.
        fetchAppStart()
    }

    /**
     * Reads only repository state, so it acts only after AppStartCallback has set responseReceived
     * and appStartResponse; before that both checks fail and nothing happens.
     */
    fun showBlockerIfNeeded() {
        val response = repository.appStartResponse
        val isRenewEnabled = ZomatoApp.getInstance().configHolder.isRenewTokenEnabled
        val isLoggedIn = repository.responseReceived
        // An invalid access token takes priority over the blocker dialog, and each branch below
        // returns. Example: oauth_enabled true, a stored token, renew config false and uid 42 call
        // CommonApp.renewToken, because the disabled check comes first.
        if (isLoggedIn && response != null && response.isAccessTokenValid.not()) {
                if (SharedPrefs.getBoolean("oauth_enabled", false)) {
                    val zomatoAccessToken = SharedPrefs.getString("zomato_access_token", "")
                    if (zomatoAccessToken.length > 0) {
                        trackRenewEvent("before renew token attempt")
                        if (isRenewEnabled.not()) {
                            CommonApp.getInstance().renewToken()
                            trackRenewEvent("after renew token")
                            return
                        }
                        // Reached only with renewal enabled; 0 is the default when no uid is
                        // stored, and in that case the user is sent to login instead.
                        val uid = SharedPrefs.getInt("uid", 0)
                        if (isRenewEnabled && uid != 0) {
                            RenewTokenHelper.renewTokenOld(AuthMetrics.RenewTokenFlowType.TYPE_UNSPECIFIED)
                            trackRenewEvent("after force renew token")
                            return
                        }
                        redirectToLogin()
                        trackRenewEvent("after user logged out")
                        return
                    }
                }
                // Without OAuth, or with an empty stored token, the user goes straight to login.
                redirectToLogin()
                trackRenewEvent("after user logged out")
                return
        }
        // The dialog needs a live activity and a blocker section in the response; otherwise any
        // existing blocker stays as it is.
        if (activityRef?.get() != null && response?.appBlockerApiResponse != null) {
            val activityWrapper = activityRef
            val currView = blockerView
            val responseBlocker = response.appBlockerApiResponse
            // The dialog may be dismissed only when the server sent is_cancellable as 1.
            val hasCancel = responseBlocker != null && responseBlocker.isCancellable
            val link = responseBlocker?.link
            // Reuse the shown blocker when it belongs to the same activity
            val mngr = if (currView is AppBlockerDialogManager && activityWrapper?.get() != null && currView.activityRef?.get() != null && activityWrapper.get() == currView.activityRef?.get()) {
                currView
            } else {
                AppBlockerDialogManager(hasCancel, activityWrapper, link)
            }
            // Stored before show, so the next resume or onActivityCreated finds this instance.
            blockerView = mngr
            mngr.show()
        }
    }

    /**
     * Builds one tracking event from the stored OAuth and token state plus the given flow step;
     * any exception goes to CrashReporter instead of breaking the renewal flow.
     */
    fun trackRenewEvent(flowInfo: String) {
        try {
            val trackEvent = CustomEventMetric.TrackingEvent()
            trackEvent.eventName = renewTokenEvent
            trackEvent.oauthEnabled = SharedPrefs.getBoolean("oauth_enabled", false).toString()
            trackEvent.hasLegacySession = TokenUtils.hasLegacySession().toString()
            trackEvent.renewTokenEnabled = ZomatoApp.getInstance().configHolder.isRenewTokenEnabled.toString()
            val accessToken1 = SharedPrefs.getString("zomato_access_token", "")
            // Only presence flags are logged, never the token values.
            trackEvent.hasZomatoAccessToken = accessToken1.isNullOrEmpty().not().toString()
            val accessToken2 = SharedPrefs.getString("access_token", "")
            trackEvent.hasAccessToken = accessToken2.isNullOrEmpty().not().toString()
            val refresh1 = SharedPrefs.getString("zomato_refresh_token", "")
            trackEvent.hasZomatoRefreshToken = (refresh1.length > 0).toString()
            trackEvent.setField(7, flowInfo)
            JumboLogger.logEvent(trackEvent.build())
        } catch (e: Throwable) {
            CrashReporter.logException(e)
        }
    }

    fun redirectToLogin() {
        activityRef?.get()?.let { activity ->
            AppInitializer.redirectFromSplash(activity)
        }
    }

    /**
     * Guards run in order: offline, already answered, or a stored call that has already run all
     * return without a request. Otherwise the listener is installed, any stored call not yet
     * cancelled is cancelled, and a new call replaces it in the repository before it is enqueued,
     * so the repository tracks one call at a time.
     */
    fun fetchAppStart() {
        val repo: AppStartRepository = repository
        if (!NetworkUtils.isNetworkConnected(CommonApp.getInstance().context)) {
            return
        }
        if (repo.responseReceived) {
            return
        }
        val existingCall = repo.appStartCall
        if (existingCall != null && existingCall.isExecuted()) {
            return
        }
        if (listener == null) {
            listener = AppStartListener(this)
        }
        repo.listener = listener
        // With AppStartListener this onRefresh is empty.
        listener?.onRefresh()
        val currentCall = repo.appStartCall
        if (currentCall != null && !currentCall.isCanceled()) {
            val activeCall = repo.appStartCall
            activeCall?.cancel()
        }
        val apiService = RetrofitHelper.createRetrofitService(AppStartApi::class.java, "Zomato")
        val call = apiService.getAppStart(NetworkUtils.getLocaleParams())
        repo.appStartCall = call
        // AppStartCallback clears appStartCall and sets responseReceived when the call completes,
        // so later fetchAppStart calls return early.
        call?.enqueue(AppStartCallback(repo))
    }
    /**
     * Clearing responseReceived lets fetchAppStart pass its second guard and ask for a fresh start
     * response for the new session.
     */
    override fun userHasLoggedIn() {
        repository.responseReceived = false
        fetchAppStart()
    }
}
