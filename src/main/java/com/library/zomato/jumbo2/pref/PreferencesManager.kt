package com.library.zomato.jumbo2.pref

import android.content.Context
import com.zomato.commons.helpers.ResourceHelper

/**
 * Jumbo's own preferences file: session id, pause/session timestamps, event counter, endpoint.
 */
class PreferencesManager private constructor() : PreferenceStore(), ConfigSource {

    override fun getPrefName(): String = "jumbo_preferences"

    override fun getContext(): Context = ResourceHelper.context.applicationContext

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

        /**
         * Read from the name: the store's value a saved cart keeps, the session id (the cart row's
         * session_id column).
         */
        @JvmStatic
        fun getPreferenceValue(): String = getSessionId()
    }
}
