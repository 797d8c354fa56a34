package com.application.zomato.helpers

import android.content.Context
import android.content.SharedPreferences
import com.facebook.AuthenticationToken
import com.facebook.appevents.AppEventsLogger
import com.facebook.j
import com.facebook.login.k
import com.facebook.q
import com.library.zomato.commonskit.initializers.FacebookInitializer
import com.library.zomato.ordering.utils.FacebookInitState
import com.zomato.commons.common.CommonApp

object FacebookHelper {

    /**
     * Read once, when the object is first accessed.
     */
    val appContext: Context = CommonApp.getInstance().context

    fun initThenRun(block: () -> Unit) {

        // Lazy, and the || below short-circuits, so the SDK check runs only when the flag is
        // already true.
        val isFacebookInitialized by lazy {
            FacebookInitState.initialized && com.facebook.j.h()
        }

        // Initialization is requested again whenever the flag is unset or the SDK check fails.
        // block runs in either case.
        if (!FacebookInitState.initialized || !(isFacebookInitialized)) {
            FacebookInitState.initialized = true
            androidx.startup.a.c(appContext).d(FacebookInitializer::class.java)
        }
        block()
    }

    val appEventsLogger: AppEventsLogger by lazy {
        AppEventsLogger.newLogger(appContext)
    }

    fun initAuth() {
        initThenRun {
            j.t = true
        }
    }

    fun logout() {
        initThenRun {
            val loginManager = k.f.a()
            // Clear the current access token, authentication token and profile
            com.facebook.e.f.a().c(null, true)
            AuthenticationToken.b.a(null)
            q.d.a().a(null, true)
            val editor: SharedPreferences.Editor = loginManager.c.edit()
            editor.putBoolean("express_login_allowed", false)
            editor.apply()
        }
    }
}
