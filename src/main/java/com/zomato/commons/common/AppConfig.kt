/*
 * Declares read-only app settings that the host supplies: version code, mode switches, network and
 * location state, and retry count.
 */
package com.zomato.commons.common

interface AppConfig {
    val versionCode: Int
    val isDarkMode: Boolean
    val isTestMode: Boolean
    val isPremiumUser: Boolean
    val isLocationEnabled: Boolean
    val isNetworkAvailable: Boolean
    val isDebuggable: Boolean
    val retryCount: Int
    val isAnalyticsEnabled: Boolean
}
