/*
 * Logs the user's current language as an analytics event, either on every call or only once. When
 * once is true, a SharedPrefs boolean stored under the event name marks that the event was sent,
 * and later once-calls skip it.
 */
package com.application.zomato.utils

import androidx.appcompat.app.AppCompatDelegate
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.logging.CrashReporter
import java.util.Locale

object LanguageTracker {
    fun trackLanguageSelection(once: Boolean) {
        val event = CustomEventMetric.Builder().apply {
            eventName = "API_BELOW_33_LANGUAGE_TRACKING"
        }
        // If the app locale throws or is null, the value falls back to the saved
        // selected_language, and then to the device default language.
        event.eventData = try {
            AppCompatDelegate.getApplicationLocales()[0]?.language
        } catch (e: Exception) {
            CrashReporter.logException(e)
            null
        } ?: SharedPrefs.getString("selected_language", Locale.getDefault().language)

        if (!once) {
            JumboLogger.logEvent(event.build())
        } else if(!SharedPrefs.getBoolean("API_BELOW_33_LANGUAGE_TRACKING", false)) {
            JumboLogger.logEvent(event.build())
            SharedPrefs.putBoolean("API_BELOW_33_LANGUAGE_TRACKING", true)
        }
    }
}
