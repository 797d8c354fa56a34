/*
 * Sets up the analytics library: initialize stores the "LoginPref" preferences, initializes
 * notifications, starts the session, registers an identifier callback, adds common objects and
 * flushes, all in that order on the caller's thread, then starts a background config fetch.
 */
package com.daldelia.blinkitanalytics.base.init

import android.app.Application
import android.content.Context

import com.daldelia.analyticsnotifier.NotificationHelper
import com.daldelia.blinkitanalytics.AnalyticsManager
import com.daldelia.blinkitanalytics.AnalyticsSessionManager
import com.daldelia.blinkitanalytics.identification.IdentificationManager
import com.daldelia.blinkitanalytics.AnalyticsIdentifier
import com.daldelia.blinkitanalytics.networking.AnalyticsConfigGetter
import com.daldelia.blinkitanalytics.preferences.DefaultPreferences

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object CalvizoAnalyticsLib {

    var delegate: AnalyticsDelegate? = null
    private var lastConfigFetched = System.currentTimeMillis()
    /**
     * Three hours: 3 × 60 × 60 × 1000 = 10,800,000 ms.
     */
    var configRefreshIntervalMs = 3 * 60 * 60 * 1000L


    fun initialize(context: Context) {
        val sp = context.getSharedPreferences(
            "LoginPref",
            Context.MODE_PRIVATE
        )
        sp?.edit()
        DefaultPreferences.sharedPreferences = sp

        // The context must be an Application, or this cast throws ClassCastException.
        NotificationHelper.initialize(context as Application)

        initiateSession()

        AnalyticsManager.apply {
            IdentificationManager.addCallback(AnalyticsIdentifier())
            addCommonObjects(context)
            flush()
        }
        fetchAnalyticsConfig(context)
    }

    private fun initiateSession() {
        AnalyticsSessionManager.init()
    }

    private fun fetchAnalyticsConfig(context: Context) {
        // Runs in GlobalScope, so initialize returns before the config arrives and the fetch is
        // tied to no lifecycle.
        GlobalScope.launch {
            AnalyticsConfigGetter.retrieveAnalyticsConfig(context)
        }
    }
}
