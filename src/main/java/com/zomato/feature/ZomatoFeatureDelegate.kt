package com.zomato.feature

import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlin.reflect.KProperty

/**
 * Handles which source the param values should be picked from
 * Design:   Prefs (used for local overriding) -> Remote Config -> Defaults
 * Usage:   Obtain its instance and create Boolean, Long or String feature flags out of it.
 *          A boolean flag can be read as a delegated property:
 *              val theBooleanParam by com.zomato.feature.BooleanFeature("SOME_FEATURE_NAME_PARAM", false)
 */
class ZomatoFeatureDelegate(context: Context) {

    companion object {}

    private val remoteConfig by lazy {
        FirebaseRemoteConfig.getInstance()
    }
    private val prefs by lazy {
        context.getSharedPreferences("config_flags", Context.MODE_PRIVATE)
    }
    val overrides = mutableMapOf<String, Any>()

    /**
     * An inner class, so each flag registers with, and reads from, this delegate's prefs and
     * remote config.
     */
    inner class BooleanFeature(featureName: String, defaultValue: Boolean) :
        Feature2<Boolean>(featureName, defaultValue) {
        init {
            register(this)
        }

        operator fun getValue(thisRef: Any?, property: KProperty<*>): Boolean {
            return when (getValueSource(key)) {
                // contains() was true here, so defaultValue is only the getBoolean fallback.
                ValueSource.Prefs -> prefs.getBoolean(key, defaultValue)
                ValueSource.Default -> defaultValue
                ValueSource.Config -> remoteConfig.getBoolean(key)
            }
        }
    }

    sealed class Feature2<T>(val key: String, val defaultValue: T)

    inner class LongFeature(featureName: String, defaultValue: Long) :
        Feature2<Long>(featureName, defaultValue) {
        init {
            register(this)
        }

        operator fun getValue(thisRef: Any?, property: KProperty<*>): Long {
            return when (getValueSource(key)) {
                ValueSource.Prefs -> prefs.getLong(key, defaultValue)
                ValueSource.Default -> defaultValue
                ValueSource.Config -> remoteConfig.getLong(key)
            }
        }
    }

    inner class StringFeature(featureName: String, defValue: String) :
        Feature2<String>(featureName, defValue) {
        init {
            register(this)
        }

        operator fun getValue(thisRef: Any?, property: KProperty<*>): String {
            return when (getValueSource(key)) {
                ValueSource.Prefs -> prefs.getString(key, defaultValue) ?: defaultValue
                ValueSource.Default -> defaultValue
                ValueSource.Config -> remoteConfig.getString(key)
            }
        }
    }

    enum class ValueSource {
        Prefs, Config, Default
    }

    // keeps every created feature flag by its key
    private fun register(feature: Any) {
        if (feature is Feature2<*>) {
            overrides.containsKey(feature.key)
            // A later flag with the same key replaces the earlier entry.
            overrides[feature.key] = feature
        }
    }

    /**
     * A pref saved under the key wins even over a fetched value. When remote config reports its
     * value as coming from defaults or its static values, the flag's own defaultValue is used instead.
     */
    private fun getValueSource(key: String): ValueSource {
        if (prefs.contains(key)) {
            return ValueSource.Prefs
        } else if (remoteConfig.getValue(key).source.let {
                it == FirebaseRemoteConfig.VALUE_SOURCE_DEFAULT || it == FirebaseRemoteConfig.VALUE_SOURCE_STATIC
            }) {
            return ValueSource.Default
        }
        return ValueSource.Config
    }
}
