package com.zomato.feature

import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

class FirebaseRemoteConfigHelper(val xmlResId: Int, val defValues: List<FlagNameValue<*>>, val context: Context, val debugMode: Boolean) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Uses the shared default FirebaseRemoteConfig instance, the same one ZomatoFeatureDelegate
     * reads from.
     */
    val remoteConfig by lazy {
        FirebaseRemoteConfig.getInstance()
    }

    fun initialize() {
        // set parameters to fetch every 10 minutes
        val fetchIntervalInSeconds = 600L

        // set this into firebase config via settings builder
        FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(fetchIntervalInSeconds)
                .build().also {
                    remoteConfig.setConfigSettingsAsync(it)
                }

        // create defaults with default set of values from user along with remote config xml
        val defaultsFromXml =
                com.google.firebase.remoteconfig.internal.DefaultsXmlParser.getDefaultsFromXml(context, xmlResId).toMutableMap()
        // Given values are put after the XML entries, so a name in both keeps the given value;
        // each value is stored as its string form, e.g. 5 becomes "5".
        defaultsFromXml.putAll(defValues.map { it.name to "${it.value}" })

        remoteConfig.setDefaultsAsync(defaultsFromXml)
    }
}
