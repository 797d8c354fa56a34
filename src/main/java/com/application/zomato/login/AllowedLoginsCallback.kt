/*
 * Handles the login-configuration response received during the splash screen. A successful
 * response with a non-empty body is stored in LoginStateTracker. Its flags are copied into
 * preferences and global state, the time since the splash started is logged, and the splash then
 * either starts a guest login or routes onward. LoginManager's LiveData fields receive the
 * language and status values whether or not a splash listener is attached. A null response, a
 * non-2xx code, an empty body or a transport failure clears the stored config and reports the HTTP
 * code or exception message to the listener.
 */
package com.application.zomato.login

import android.text.TextUtils
import com.application.zomato.activities.Splash
import com.application.zomato.activities.SplashLoginFailureListener
import com.application.zomato.activities.SplashSkipLoginListener
import com.application.zomato.helpers.UserPrefsHelper
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.feed.model.action.ActionConfigUtils
import com.library.zomato.ordering.preferences.domain.PreferenceFlags
import com.library.zomato.ordering.utils.LoginStateTracker
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.ui.android.utils.GlobalStateHandler
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AllowedLoginsCallback : Callback<AllowedLoginsResponse> {

    /**
     * Nullable listener. When it is null, a successful response still updates LoginStateTracker
     * and LoginManager's LiveData, but preference writes, the metric and navigation are all
     * skipped.
     */
    @JvmField
    val activityCallback: LoginCallback?

    constructor(splashListener: SplashLoginFailureListener?) {
        // Stores a SplashLoginFailureListener under the LoginCallback type; both callback methods
        // cast it back to reach its splash and onError.
        this.activityCallback = splashListener
    }

    override fun onResponse(call: Call<AllowedLoginsResponse>?, response: Response<AllowedLoginsResponse>?) {
        // isSuccessful holds only for HTTP codes 200 to 299; a null response falls through to the
        // error path at the end.
        if (response != null && response.raw().isSuccessful) {
            val result = response.body()
            if (result != null) {
                LoginStateTracker.allowedLogins = result
                if (activityCallback != null) {
                    val listener = activityCallback as SplashLoginFailureListener
                    if (result.showOnboardingPreferences != null) {
                        PreferenceFlags.showOnboardingPreferences = result.showOnboardingPreferences
                    }
                    if (result.showLanguageBottomSheet != null) {
                        UserPrefsHelper.putBoolean("show_language_bottomsheet", result.showLanguageBottomSheet)
                    }
                    // Only an explicit true disables the feature; false or null leave
                    // GlobalStateHandler unchanged, so nothing here turns it back on.
                    if (result.disableGatewayTabbedHome == true) {
                        GlobalStateHandler.isFeatureEnabled = false
                    }
                    // When the server omits this value, the caching-disable flag defaults to true,
                    // whereas the certificate-flow flag below defaults to false.
                    if (result.disableAkamaiCache != null) {
                        SharedPrefs.putBoolean("disable_akamai_caching", result.disableAkamaiCache)
                    } else {
                        SharedPrefs.putBoolean("disable_akamai_caching", true)
                    }
                    if (result.disableFetchCertificateFlow != null) {
                        SharedPrefs.putBoolean("disable_fetch_certificate_flow", result.disableFetchCertificateFlow)
                    } else {
                        SharedPrefs.putBoolean("disable_fetch_certificate_flow", false)
                    }
                    // Time taken by the login config API since the splash started
                    val duration = (System.currentTimeMillis() - listener.splash.startTime).toString()
                    if (!TextUtils.isEmpty("LoginConfigAPISuccess")) {
                        val builder = CustomEventMetric.Builder()
                        // Elapsed milliseconds as text: a splash start of 1000 and a response at
                        // 1850 give "850".
                        builder.eventValue = duration
                        builder.eventName = "LoginConfigAPISuccess"
                        JumboLogger.track(builder.build())
                    }
                    if (result.loginOptionButtons != null) {
                        // The whole response is serialized under this key, not just the button
                        // list.
                        SharedPrefs.putString("login_buttons", ZomatoNetworkHelper.toJson(result))
                    }
                    // Written only when present, so a missing value keeps whatever was stored
                    // before.
                    result.oauthEnabled?.let {
                        SharedPrefs.putBoolean("oauth_enabled", it)
                    }
                    ActionConfigUtils.processPageConfigs(result.pageConfig)
                    if (result.skipLogin != null) {
                        SharedPrefs.putBoolean("skip_login", result.skipLogin)
                    }
                    //Check for skip login and fetch login details
                    if (!listener.splash.navigationStarted && result.skipLogin == true && UserPrefsHelper.getUid() == 0) {
                        //Fetch the token and existing details
                        val splash: Splash = listener.splash
                        // This branch runs only when navigation has not started, skipLogin is
                        // explicitly true and UserPrefsHelper reports uid 0. The splash is marked
                        // as logging in before the guest fetch begins.
                        splash.loginStarted = true
                        LoginManager.fetchGuestLogin(SplashSkipLoginListener(splash))
                    } else { //Start the navigation, since no API is being called
                        val splash: Splash = listener.splash
                        // navigationStarted keeps the splash from routing twice if another path
                        // has already started navigation.
                        if (!splash.navigationStarted) {
                            splash.navigationStarted = true
                            splash.routeAfterSplash("allowed_login_success")
                        }
                    }
                }
                // These three assignments run for every non-empty successful body, even when
                // activityCallback is null.
                LoginManager.languagesLiveData.value = result.languageData
                LoginManager.loginStatusLiveData.value = result.showLangOptions
                LoginManager.signupStatusLiveData.value = result.showLanguageBottomSheet
                // Returning here keeps a successful response from reaching the clearing and error
                // path below.
                return
            }
        }
        // Reached on a null response, a non-2xx code or a null body. For a null response the
        // reported code is the string "null".
        LoginStateTracker.allowedLogins = null
        if (activityCallback != null) {
            (activityCallback as SplashLoginFailureListener).onError(null, response?.raw()?.code.toString())
        }
    }

    override fun onFailure(call: Call<AllowedLoginsResponse>?, t: Throwable?) {
        // Clears the config exactly as the error path of onResponse does.
        LoginStateTracker.allowedLogins = null
        if (activityCallback != null) {
            (activityCallback as SplashLoginFailureListener).onError(null, t?.message)
        }
    }
}
