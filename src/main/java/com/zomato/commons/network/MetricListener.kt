/*
 * OkHttp event listener that records DNS and connect timings per request URL into a map shared by
 * every listener the factory creates. Each start event stores the current wall-clock time in the
 * entry, and the matching end event replaces it with the elapsed milliseconds. A field therefore
 * holds a timestamp between the two events and a duration afterwards. Requests to a literal IP
 * address are skipped, and all map access is synchronized on the map because concurrent calls
 * share it.
 */
package com.zomato.commons.network

import com.library.zomato.jumbo2.tables.AppRequestMetric
import com.zomato.commons.network.models.ConnectionMetrics
import com.zomato.commons.network.utils.NetworkUtils
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.Protocol
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy

/**
 * host holds the full request URL used as the map key, not the hostname.
 */
class MetricListener(private val metrics: HashMap<String, ConnectionMetrics>,
                     private val host: String): EventListener() {

    companion object {
        /** One listener per call, keyed by the call's URL (the key RequestMetricsLogger reads back). */
        fun factory(metrics: HashMap<String, ConnectionMetrics>): EventListener.Factory =
            object : EventListener.Factory {
                override fun create(call: Call): EventListener = MetricListener(metrics, call.request().url.toString())
            }
    }

    private fun Call.runUnlessIpHost(block: () -> Unit) {
        // This local host is the URL's hostname and is used only for the IP check; the block still
        // reads the URL-keyed property.
        val host: String = request().url.host
        if (!NetworkUtils.isIpAddress(host)) {
            synchronized(metrics) { block() }
        }
    }

    override fun connectEnd(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy, protocol: Protocol?) {
        call.runUnlessIpHost {
            val currentTimeStamp: Long = System.currentTimeMillis()
            // Example: connectStart at 1000 ms stores 1000, and connectEnd at 1250 ms stores 250;
            // with no prior entry the fallback is the current time, giving about 0.
            val prevTimeStamp: Long = metrics[host]?.connectTime ?: System.currentTimeMillis()
            val diffTimeStamp: Long = currentTimeStamp - prevTimeStamp

            if (metrics.containsKey(host))
                metrics[host]?.connectTime = diffTimeStamp
            else
                metrics[host] = ConnectionMetrics(connectTime = diffTimeStamp)
            metrics[host]?.connectionState = AppRequestMetric.ConnectionState.ESTABLISHED
        }

    }

    override fun connectFailed(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy, protocol: Protocol?, ioe: IOException) {
        call.runUnlessIpHost {
            val currentTimeStamp: Long = System.currentTimeMillis()
            val prevTimeStamp: Long = metrics[host]?.connectTime ?: System.currentTimeMillis()
            val diffTimeStamp: Long = currentTimeStamp - prevTimeStamp

            if (metrics.containsKey(host))
                metrics[host]?.connectTime = diffTimeStamp
            else
                metrics[host] = ConnectionMetrics(connectTime = diffTimeStamp)
            // A failed attempt also records its elapsed time; if OkHttp then tries another route,
            // connectStart overwrites it with a new timestamp.
            metrics[host]?.connectionState = AppRequestMetric.ConnectionState.FAILED

        }
    }

    override fun connectStart(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy) {
        call.runUnlessIpHost {
            val currentTimeStamp: Long = System.currentTimeMillis()

            if (metrics.containsKey(host))
                metrics[host]?.connectTime = currentTimeStamp
            else
                metrics[host] = ConnectionMetrics(connectTime = currentTimeStamp)
        }
    }

    override fun dnsEnd(call: Call, domainName: String, inetAddressList: List<InetAddress>) {
        call.runUnlessIpHost {
            val currentTimeStamp: Long = System.currentTimeMillis()
            val prevTimeStamp: Long = metrics[host]?.resolveTime ?: System.currentTimeMillis()
            val diffTimeStamp: Long = currentTimeStamp - prevTimeStamp

            if (metrics.containsKey(host)) {
                metrics[host]?.resolveTime = diffTimeStamp
                // Only the first resolved address is kept as the entry's ipAddress.
                metrics[host]?.ipAddress = inetAddressList[0].hostAddress
            } else
                metrics[host] = ConnectionMetrics(resolveTime = diffTimeStamp, ipAddress = inetAddressList[0].hostAddress)
        }
    }

    override fun dnsStart(call: Call, domainName: String) {
        call.runUnlessIpHost {
            val currentTimeStamp: Long = System.currentTimeMillis()

            if (metrics.containsKey(host))
                metrics[host]?.resolveTime = currentTimeStamp
            else
                metrics[host] = ConnectionMetrics(resolveTime = currentTimeStamp)
        }
    }
}
