/*
 * Shared request helpers that add the registry's common headers plus optional extra headers to a
 * request builder, report whether traffic runs over a VPN, and reset the configured logger's
 * state, containing each failure.
 */
package com.zomato.commons.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import com.zomato.commons.common.ExceptionLogger
import okhttp3.Request

object NetworkUtils {
    @JvmField
    var counter = 0

    /**
     * Volatile so that a map assigned on one thread is seen by others; addCommonHeaders reads it
     * once and works on that snapshot.
     */
    @Volatile
    @JvmField
    var extraHeaders: Map<String, String>? = null
    @JvmField
    var logger: ExceptionLogger? = null

    @JvmField
    var enabled = false

    /**
     * Registry headers with an empty key or value are skipped. Extra headers are applied
     * afterwards with header(), which replaces values of the same name, so an extra "Accept: x"
     * overrides a registry "Accept: y".
     */
    @JvmStatic
    fun addCommonHeaders(builder: Request.Builder, tag: String) {
      val commonHeaders = NetworkRegistry.getHeaders(tag).takeIf { it.isNotEmpty() }

        commonHeaders?.forEach { entry ->
            val key = entry.key
            val value = entry.value
            if (key.isNotEmpty() && value.isNotEmpty()) {
                builder.header(key, value)
            }
        }

        extraHeaders?.takeIf { it.isNotEmpty() }?.apply {
            for (key in this.keys) {
                this[key]?.let {
                    builder.header(key, it)
                }
            }
        }
    }

    @JvmStatic
    fun getCommonHeaders(): HashMap<String, String> {
        return NetworkRegistry.getHeaders("Zomato")
    }

    /**
     * On API 23 and later only the active network is checked; older versions return true if any
     * known network has VPN transport. A missing ConnectivityManager or missing capabilities yield
     * false, as does a SecurityException, which is logged.
     */
    @JvmStatic
    fun isVpnConnected(): Boolean {
        return try {
            val connectivityManager = NetworkKitInitializer.appContext!!.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val networkCapabilities = connectivityManager?.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return false
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
            } else {
                val allNetworks = connectivityManager?.allNetworks ?: return false
                for (network in allNetworks) {
                    val networkCapabilities = connectivityManager.getNetworkCapabilities(network) ?: continue
                    if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                        return true
                    }
                }
                false
            }
        } catch (securityException: SecurityException) {
            NetworkRegistry.communicator?.logAndPrintException(securityException)
            false
        }
    }

    /**
     * Each reset has its own try, so a failure in the logger reset still lets the event logger
     * reset run.
     */
    @JvmStatic
    fun resetLoggers() {

        try {
            logger?.resetLogger()
        } catch (e: Exception) {
            NetworkRegistry.communicator?.logAndPrintException(e)
        }


        try {
            logger?.resetEventLogger()
        } catch (e: Exception) {
            NetworkRegistry.communicator?.logAndPrintException(e)
        }
    }
}
