/*
 * Exposes network switches and limits read from Firebase Remote Config. The vals are read once,
 * when the object is first touched, so config activated later in the same process does not change
 * them; the functions read the current value on each call.
 */
package com.library.zomato.commonskit.network

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zomato.commons.logging.CrashReporter

object NetworkConfig {
    val retryEnabled: Boolean = FirebaseRemoteConfig.getInstance().getBoolean("network_retry_enabled")
    val happyEyeballsEnabled: Boolean = FirebaseRemoteConfig.getInstance().getBoolean("key_enable_happy_eyeballs")
    val maxRetryCount: Long = FirebaseRemoteConfig.getInstance().getLong("network_max_retry_count")
    val baseBackoffTime: Long = FirebaseRemoteConfig.getInstance().getLong("network_base_backoff_time")
    val retryAdapterEnabled: Boolean = FirebaseRemoteConfig.getInstance().getBoolean("network_retry_adapter_enabled")
    val cronetDisabled: Boolean = FirebaseRemoteConfig.getInstance().getBoolean("is_cronet_disabled")
    fun shouldAddResponseToCurlLogger(): Boolean {
        return FirebaseRemoteConfig.getInstance().getBoolean("should_add_response_to_curl_logger")
    }
    fun shouldEnableCurlLogging(): Boolean {
        return FirebaseRemoteConfig.getInstance().getBoolean("should_enable_curl_logging_key")
    }

    fun fetchCertsWithoutPinning(): Boolean {
        return try {
            val result = FirebaseRemoteConfig.getInstance().getValue("fetch_certs_without_pinnning")
            // Source 0 is Remote Config's static source, meaning neither a default nor a fetched
            // value exists, so it counts as false; read or parse errors are reported and also give
            // false.
            if (result.source == 0) false else result.asBoolean()
        } catch (ex: Exception) {
            CrashReporter.logException(ex)
            false
        }
    }
}
