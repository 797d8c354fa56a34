package com.library.zomato.jumbo2.pref

import android.content.Context
import com.application.zomato.app.ZomatoApp

/**
 * Jumbo's own preferences file: session id, pause/session timestamps, event counter, endpoint.
 */
class PreferencesManager private constructor() : PreferenceStore() {

    override fun getPrefName(): String = "jumbo_preferences"

    override fun getContext(): Context = ZomatoApp.instance.applicationContext

    companion object {
        private val INSTANCE = PreferencesManager()

        @JvmStatic
        fun getInstance(): PreferencesManager = INSTANCE

        @JvmStatic
        fun getStore(): PreferenceStore = INSTANCE

        /** The current session id (written by the session start), or "" before the first session. */
        @JvmStatic
        fun getSessionId(): String = INSTANCE.getPreferences().getString("session_id", "") ?: ""

        @JvmStatic
        fun getCurrentSessionID(): String = getSessionId()

        @JvmStatic
        fun getSessionIdFromPref(): String = getSessionId()
    }
}
