/*
 * Applies one named override to the network configuration and reports whether it changed anything.
 * Only the keys listed in overrideKeys are handled, and any other key returns false.
 */
package com.application.zomato.utils

import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.NetworkConfigProvider

object NetworkOverrides {
    val overrideKeys = arrayListOf(
        "network_version",
        "staging_server"
    )

    fun applyOverride(config: NetworkConfigProvider, key: String, value: String): Boolean {
        when(key) {
            "network_version" -> {
                try {
                    // A value that is not a number is logged and returns false.
                    val appVersion: Int = Integer.parseInt(value)
                    // An equal version means no change. A different version clears the session and
                    // returns true.
                    if (config.appVersion == appVersion) {
                        return false
                    }
                    config.clearSession()
                    return true
                }
                catch (e: NumberFormatException) {
                    CrashReporter.logException(e)
                    return false
                }
            }
            "staging_server" -> {
                // If the value differs from baseUrl, it is passed to setRefreshToken, secure mode
                // is turned on, and the call returns true.
                if (config.baseUrl == value) {
                    return false
                }
                config.setRefreshToken(value)
                config.setSecure(true)
                return true
            }
            else -> {
                return false
            }
        }
    }
}
