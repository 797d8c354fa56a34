/*
 * Reads network details from connectivity services and system properties. Failures become
 * DataCaptureErrorStates reports through errorCallback instead of exceptions. Each member queries
 * live state on every call, so members can run in any order. Without a ConnectivityManager, the
 * Wi-Fi check returns false and the network type is "UNKNOWN", and no error is reported.
 */
package com.zomato.karma.deviceInfo

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Proxy
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager

/**
 * Errors are reported only when errorCallback is non-null. When it is null they are dropped, and
 * each method still returns its fallback value.
 */
class NetworkInfoCollector(
    private val context: Context,
    val connectivityManager: ConnectivityManager?,
    val telephonyManager: TelephonyManager?,
    val wifiManager: WifiManager?,
    val errorCallback: ((DataCaptureErrorStates, String?) -> Unit)?
) {

    /**
     * Returns the HTTP proxy as "host:port", or an empty string when none is set. The JVM
     * properties take priority over the context's proxy, so with http.proxyHost h and
     * http.proxyPort 8080 the result is h:8080 whatever the context holds.
     */
    fun getProxyAddress(): String {
        var proxyAddress = ""
        try {
            proxyAddress = System.getProperty("http.proxyHost") ?: ""
            if (proxyAddress.isNotEmpty()) {
                proxyAddress += ":" + System.getProperty("http.proxyPort")
                return proxyAddress
            }

            // Fall back to the proxy configured for the context
            @Suppress("DEPRECATION")
            proxyAddress = Proxy.getHost(context) ?: ""
            // A null or empty host means no proxy, so no port is appended.
            if (proxyAddress == "") return proxyAddress

            @Suppress("DEPRECATION")
            proxyAddress = proxyAddress + ":" + Proxy.getPort(context)
            return proxyAddress
        } catch (e: Exception) {
            errorCallback?.invoke(DataCaptureErrorStates.PROXY_FAILED, e.message)
        }
        // If a call fails part-way, the value built so far is returned. For example, the bare host
        // comes back when reading the context's port throws.
        return proxyAddress
    }

    // Returns whether the active network is Wi-Fi with internet capability
    fun isWifiConnected(): Boolean {
        val connManager =
            connectivityManager ?: return false
        try {
            // From API 23, the active network must have both the Wi-Fi transport and the internet
            // capability. Older versions check only the legacy network type.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val networkCapabilities =
                    connManager.getNetworkCapabilities(connManager.activeNetwork) ?: return false
                if (!networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) return false
                val capabilities =
                    connManager.getNetworkCapabilities(connManager.activeNetwork)
                        ?: return false
                if (!capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) return false
                return true
            } else {
                @Suppress("DEPRECATION")
                val networkInfo = connManager.activeNetworkInfo
                if (networkInfo != null && networkInfo.type == ConnectivityManager.TYPE_WIFI) return true
            }
        } catch (e: Exception) {
            errorCallback?.invoke(DataCaptureErrorStates.WIFI_FAILED, e.message)
        }

        // Reached on older devices that are not on Wi-Fi, and after an exception has been
        // reported.
        return false
    }
    /**
     * Transport of the active network: "WIFI", "CELLULAR", "ETHERNET", "VPN", "NONE" when nothing
     * is connected, or "UNKNOWN". Read each time it is accessed.
     */
    val networkType: String
        get() {
            val connManager = connectivityManager ?: return "UNKNOWN"
            return try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val capabilities = connManager.getNetworkCapabilities(connManager.activeNetwork)
                        ?: return "NONE"
                    // The first match wins, so a network with both Wi-Fi and VPN transports
                    // reports "WIFI". "VPN" is returned only when none of the earlier transports
                    // is present.
                    when {
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WIFI"
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "CELLULAR"
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ETHERNET"
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> "VPN"
                        else -> "UNKNOWN"
                    }
                } else {
                    @Suppress("DEPRECATION")
                    when (connManager.activeNetworkInfo?.type) {
                        null -> "NONE"
                        ConnectivityManager.TYPE_WIFI -> "WIFI"
                        ConnectivityManager.TYPE_MOBILE -> "CELLULAR"
                        ConnectivityManager.TYPE_ETHERNET -> "ETHERNET"
                        ConnectivityManager.TYPE_VPN -> "VPN"
                        else -> "UNKNOWN"
                    }
                }
            } catch (e: Exception) {
                // Failures here reuse the Wi-Fi error state, so reports cannot tell this reading
                // apart from isWifiConnected.
                errorCallback?.invoke(DataCaptureErrorStates.WIFI_FAILED, e.message)
                "UNKNOWN"
            }
        }
}
