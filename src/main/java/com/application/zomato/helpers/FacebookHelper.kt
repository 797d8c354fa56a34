/*
 * Runs Facebook SDK work only after making sure the SDK has been started through androidx.startup,
 * and provides a shared app events logger. initAuth and logout both put their SDK calls inside
 * initThenRun.
 */
package com.application.zomato.helpers

import android.content.Context
import android.content.SharedPreferences
import com.facebook.AuthenticationToken
import com.facebook.appevents.AppEventsLogger
import com.facebook.FacebookSdk
import com.facebook.login.LoginManager
import com.library.zomato.commonskit.initializers.FacebookInitializer
import com.library.zomato.ordering.utils.FacebookInitState
import com.zomato.commons.common.CommonApp

object FacebookHelper {

    val appContext: Context = CommonApp.getInstance().context

    fun initThenRun(block: () -> Unit) {

        // Lazy, so FacebookSdk.isInitialized() is only asked when the flag is already true.
        // Otherwise the || below short-circuits first.
        val isFacebookInitialized by lazy {
            FacebookInitState.initialized && FacebookSdk.isInitialized()
        }

        if (!FacebookInitState.initialized || !(isFacebookInitialized)) {
            // The flag is set before the initializer runs. A later call runs the initializer again
            // only if FacebookSdk.isInitialized() reports false.
            FacebookInitState.initialized = true
            androidx.startup.AppInitializer.getInstance(appContext).initializeComponent(FacebookInitializer::class.java)
        }
        // block runs synchronously on the caller's thread, after any initialisation.
        block()
    }

    /**
     * Built from appContext on first access and reused after that.
     */
    val appEventsLogger: AppEventsLogger by lazy {
        AppEventsLogger.newLogger(appContext)
    }

    fun initAuth() {
        initThenRun {
            FacebookSdk.bypassAppSwitch = true
        }
    }

    fun logout() {
        initThenRun {
            // Clears the current access token, authentication token and profile, and turns off
            // express login ("express_login_allowed" false) in the login manager's preferences.
            LoginManager.getInstance().logOut()
        }
    }
}
