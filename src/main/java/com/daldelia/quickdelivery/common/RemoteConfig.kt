package com.daldelia.quickdelivery.common

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * The quick delivery app config, kept in Firebase Remote Config. fetchConfig fetches and
 * activates the latest values; configReady turns true once that succeeded, false when it failed.
 * Until then config answers from the defaults and the last activated values.
 */
class RemoteConfig(context: Context) {

    val config: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    val configReady = MutableLiveData<Boolean>()

    fun fetchConfig() {
        // Interval 0: each call (first init and every app refresh) asks for the latest values.
        config.fetch(0L).addOnCompleteListener { fetch ->
            if (fetch.isSuccessful) {
                config.activate().addOnCompleteListener { configReady.postValue(it.isSuccessful) }
            } else {
                configReady.postValue(false)
            }
        }
    }
}
