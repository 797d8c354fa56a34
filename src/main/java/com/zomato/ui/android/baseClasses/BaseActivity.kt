/*
 * Base activity that, before attach, applies the saved app language to its context and may wrap it
 * with the vernac provider's context wrapper, then reports each lifecycle step to CrashReporter. A
 * remote-config flag, disable_saved_instance, makes onSaveInstanceState skip saving and makes
 * onCreate strip restored fragment state. onActivityResult turns the in-app update flow's results
 * into tracked events.
 */
package com.zomato.ui.android.baseClasses

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import com.google.android.play.core.install.model.ActivityResult
import com.zomato.android.zcommons.baseClasses.UI_EVENT_TYPE
import com.zomato.android.zcommons.baseClasses.UI_TYPE
import com.zomato.android.zcommons.baseinterface.CommonsBaseActivity
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.android.init.VernacProviderHolder
import com.zomato.ui.android.tracker.EventTracker
import com.zomato.ui.android.vernac.contextwrapper.VernacContextWrapper
import payments.zomato.wallet.WalletEventKeys
import java.util.Locale

open class BaseActivity : CommonsBaseActivity() {

    var isEnabled: Boolean = true
    /**
     * Final, so subclasses cannot change how the context is built. Any exception, such as the
     * failed cast below, is logged and the untouched context is attached instead.
     */
    final override fun attachBaseContext(context: Context) {
        try {
            val savedLanguage = SharedPrefs.getString(
                "selected_language",
                Locale.getDefault().language
            )

            var baseContext: Context = context

            // Only below API 33 is the saved language pushed into the default locale and a
            // configuration context; on 33 and up the incoming context goes on unchanged to the
            // step below.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                // Locale.setDefault is process-wide, so any other code reading the default locale
                // sees the saved language too.
                Locale.setDefault(Locale(savedLanguage))
                val config = context.resources.configuration
                config.setLocale(Locale.getDefault())
                baseContext = context.createConfigurationContext(config)
            }

            // If communicator is not a VernacProviderHolder the cast throws and the catch attaches
            // the original context.
            val zApp = WalletEventKeys.communicator as VernacProviderHolder
            // The wrapper is applied only when the provider is initialized and has a
            // contextWrapper; otherwise the locale context from above is kept.
            baseContext = if (zApp.vernacProvider.get().isInitialized && zApp.vernacProvider.get().contextWrapper != null) {
                // The activity's delegate is handed over as the inflater factory only if it
                // implements Factory2; otherwise null is passed.
                val factory = delegate as? LayoutInflater.Factory2
                val zApp = WalletEventKeys.communicator as VernacProviderHolder
                VernacContextWrapper.create(baseContext, zApp.vernacProvider.get().contextWrapper!!, this, factory)
            } else {
                baseContext
            }

            super.attachBaseContext(baseContext)
        } catch (e: Exception) {
            CrashReporter.logException(e)
            super.attachBaseContext(context)
        }
    }

    open fun getContentViewId(): Int? {
        return android.R.id.content
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result of the in-app update flow started by InAppUpdateHelperImpl
        if (requestCode == 17363) {
            // Other result codes are ignored; each handled code is tracked under its own name.
            when (resultCode) {
                RESULT_OK -> {
                    EventTracker.trackEvent("RESULT_OK")
                }
                RESULT_CANCELED -> {
                    EventTracker.trackEvent("RESULT_CANCELED")
                }
                ActivityResult.RESULT_IN_APP_UPDATE_FAILED -> {
                    EventTracker.trackEvent("RESULT_IN_APP_UPDATE_FAILED")
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // With the flag on and state being restored, the support fragment state is removed before
        // super.onCreate reads the bundle, so fragments are not recreated from it; the class
        // loader is set first so the bundle can unparcel app classes.
        if (savedInstanceState != null &&
            com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance()
                .getBoolean("disable_saved_instance")
        ) {
            savedInstanceState.apply {
                classLoader = this@BaseActivity.classLoader
                remove(
                    "android:support:fragments"
                )
            }
        }
        super.onCreate(savedInstanceState)
        val activityComponentName = componentName.shortClassName
        if (!TextUtils.isEmpty(activityComponentName)) {
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().setCustomKey("activity", activityComponentName)
        }
        CrashReporter.logUiEvent(
            UI_EVENT_TYPE.CREATED,
            UI_TYPE.ACTIVITY,
            componentName.shortClassName
        )
    }

    /**
     * Stopped and destroyed are logged before super, while created, started, resumed and paused
     * are logged after it.
     */
    override fun onDestroy() {
        CrashReporter.logUiEvent(
            UI_EVENT_TYPE.DESTROYED,
            UI_TYPE.ACTIVITY,
            componentName.shortClassName
        )
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        CrashReporter.logUiEvent(
            UI_EVENT_TYPE.PAUSED,
            UI_TYPE.ACTIVITY,
            componentName.shortClassName
        )
    }

    override fun onResume() {
        super.onResume()
        CrashReporter.logUiEvent(
            UI_EVENT_TYPE.RESUMED,
            UI_TYPE.ACTIVITY,
            componentName.shortClassName
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // With the flag on nothing is written to outState, not even by super, which pairs with the
        // stripping in onCreate.
        if (com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance()
                .getBoolean("disable_saved_instance")
        ) {
            return
        }
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        CrashReporter.logUiEvent(
            UI_EVENT_TYPE.STARTED,
            UI_TYPE.ACTIVITY,
            componentName.shortClassName
        )
    }

    override fun onStop() {
        CrashReporter.logUiEvent(
            UI_EVENT_TYPE.STOPPED,
            UI_TYPE.ACTIVITY,
            componentName.shortClassName
        )
        super.onStop()
    }

    open fun isCustomizationEnabled():Boolean{
        return true
    }
}
