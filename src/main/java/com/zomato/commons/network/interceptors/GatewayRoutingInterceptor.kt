/*
 * Rewrites every outgoing request before it proceeds. It adds common headers and asks for Brotli
 * or gzip. Depending on the tag's config, it may also move /gw/ URLs to another host, add a
 * routing header taken from shared preferences, or trim the path on the staging router.
 */
package com.zomato.commons.network.interceptors

import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.network.NetworkRegistry
import com.zomato.commons.network.NetworkUtils
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class GatewayRoutingInterceptor(private val tag: String): Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var originalRequest = chain.request()
        val builder = originalRequest.newBuilder()
        NetworkUtils.addCommonHeaders(builder = builder, tag = tag)
        // Because this sets Accept-Encoding itself, OkHttp does not decompress the response, so
        // the compressed body reaches later code.
        builder.header("Accept-Encoding", "br, gzip")

        if (NetworkRegistry.getConfig(tag).isGatewayRoutingEnabled) {
            // Gateway routing
            var url = originalRequest.url.toString()
            if (url.contains("/gw/")) {
                // Swap the host of APIs under /gw/
                url = url.replace(url.substringAfter("https://").substringBefore("/gw/"), "internal-router.example")
                builder.url(url)

                // Optional routing header stored as name:value
                val routingContext = SharedPrefs.getString("ZDEV_GATEWAY_ROUTING_CONTEXT","")
                // A stored value of "name:value" adds header name with value; with "a:b:c", only a
                // and b are used.
                val resultSet = routingContext.split(":")
                if (routingContext.isNotEmpty() && resultSet.size > 1) {
                    builder.addHeader(resultSet[0], resultSet[1])
                }
            }
        }

        if (NetworkRegistry.getConfig(tag).isZephyrRoutingEnabled) {
            // Zephyr routing
            var url = originalRequest.url.toString()
            if (url.contains("/gw/") && url.contains("staging-router.example")) {
                // Drop the part between the routing host and /gw/
                url = url.replace(url.substringAfter("staging-router.example").substringBefore("/gw/"), "")
                builder.url(url)
            }
        }

        builder.method(originalRequest.method, originalRequest.body)
        originalRequest = builder.build()
        return chain.proceed(originalRequest)
    }
}
