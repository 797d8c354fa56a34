/*
 * Reads the device and keyboard languages and applies a language the user picks. changeLanguage
 * logs and saves the choice. Below API 33 it also pushes the choice into the default Locale and
 * the app resources. It then sets the choice as the AppCompat application locale. On API 33 and
 * above with no app locale set yet, it first opens LanguageChangeActivity and sets the locale only
 * two seconds later.
 */
package com.application.zomato.utils

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.fragment.app.FragmentActivity
import com.application.zomato.app.ZomatoApp
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.logging.CrashReporter
import java.util.Locale

object LanguageUtils {
    fun getSystemLanguage(): String {
        // The lookup in the locale list below runs only when this first tag is empty.
        var systemLanguage = Resources.getSystem().configuration.locale.toLanguageTag()
        if (TextUtils.isEmpty(systemLanguage)) {
            systemLanguage = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val localList = Resources.getSystem().configuration.locales
                if (localList.size() > 0) {
                    localList.get(0).toLanguageTag()
                } else ""
            } else {
                // Before API 24 the fallback uses toString form, for example en_US, rather than a
                // language tag such as en-US.
                Locale.getDefault().toString()
            }
        }
        return systemLanguage
    }

    fun getInputMethodLanguage(context: Context): String {
        // Returns the current keyboard subtype's locale string. It returns an empty string when
        // there is no InputMethodManager, no subtype or no locale.
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE)
        if (imm is InputMethodManager) {
            imm.currentInputMethodSubtype?.locale?.let {
                return it
            }
        }
        return ""
    }

    @JvmStatic
    fun changeLanguage(activity: FragmentActivity, locale: String?) {
        // A null locale changes nothing and logs nothing.
        if (locale != null) {
            JumboLogger.logEvent(
                CustomEventMetric.Builder().apply {
                    eventName = "USER_CHANGED_LANGUAGE"
                    eventData = locale
                }.build(),
            )
            SharedPrefs.putString("selected_language", locale)
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                // Locale(locale) treats the whole string as the language, so "hi" gives a Locale
                // whose language is hi.
                Locale.setDefault(Locale(locale))
                ZomatoApp.instance?.resources?.configuration?.setLocale(Locale(locale))
                ZomatoApp.instance?.resources?.updateConfiguration(
                    ZomatoApp.instance?.resources?.configuration,
                    ZomatoApp.instance?.resources?.displayMetrics,
                )
                // Passing false logs the tracking event on every change, not just the first one.
                LanguageTracker.trackLanguageSelection(false)
            }

            try {
                val appLocale: LocaleListCompat = LocaleListCompat.create(Locale(locale))
                var localeCompat: Locale? = null
                try {
                    localeCompat = AppCompatDelegate.getApplicationLocales()[0]
                } catch (e: Exception) {
                    CrashReporter.logException(e)
                }

                // An unset app locale on API 33 and above sends the change through the fullscreen
                // toast screen instead of applying it at once.
                if (localeCompat == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    JumboLogger.logEvent(CustomEventMetric.Builder().apply {
                        eventName = "A13_LOCALE_INITIALISED"
                        eventData = locale
                    }.build())
                    SharedPrefs.putBoolean("A13_LANG_EDGE_CASE_BOTTOMSHEET_AUTOPOPUP", true)
                    activity.startActivity(Intent(activity, LanguageChangeActivity::class.java))
                    // The locale is applied 2000 ms after the activity start is requested. The
                    // delayed block runs on the main thread.
                    Handler(Looper.getMainLooper()).postDelayed(
                        { AppCompatDelegate.setApplicationLocales(appLocale) },
                        2000L
                    )
                } else {
                    AppCompatDelegate.setApplicationLocales(appLocale)
                }
            } catch (e: Exception) {
                CrashReporter.logException(e)
            }
        }
    }
}
