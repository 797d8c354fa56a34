/*
 * Holds one network request's metrics as a read-only record: app and device details, request and
 * response sizes, codes, encodings and timings, connection data, identifiers and error details.
 * Values are set one by one on the mutable Builder, and build() copies them into a new instance
 * through the private constructor. Every field is nullable, so anything not set on the Builder
 * stays null. The one conversion is connectionState, which is stored as the enum constant's name
 * string rather than as the enum.
 */
package com.library.zomato.jumbo2.tables

class AppRequestMetric private constructor(
    // App and device details
    @JvmField val component: String?,
    @JvmField val appType: String?,
    @JvmField val appVersion: String?,
    @JvmField val osVersion: String?,
    @JvmField val deviceName: String?,

    // Request details
    @JvmField val requestMethod: String?,
    @JvmField val requestPayloadSize: Long?,
    @JvmField val requestContentType: String?,
    @JvmField val requestContentEncoding: String?,
    @JvmField val requestAcceptEncoding: String?,
    @JvmField val protocol: String?,

    // Response details
    @JvmField val responseCode: Int?,
    @JvmField val responseContentType: String?,
    @JvmField val responseContentEncoding: String?,
    @JvmField val responseAcceptEncoding: String?,
    @JvmField val responseTime: Long?,
    @JvmField val responsePayloadSize: Long?,

    // Carrier and connection information
    @JvmField val networkType: String?,
    @JvmField val networkOperator: String?,
    @JvmField val tlsVersion: String?,
    @JvmField val countryId: Int?,

    // Connection timing details
    @JvmField val connectTime: Long?,
    @JvmField val resolveTime: Long?,

    // Error handling details
    @JvmField val errorMessage: String?,

    @JvmField val edgeIpAddress: String?,

    @JvmField val requestId: String?,
    @JvmField val amazonTraceId: String?,
    @JvmField val akamaiRequestId: String?,
    @JvmField val connectionState: String?,
    @JvmField val pageName: String?,
    @JvmField val isInternetConnected: Boolean?,
    @JvmField val errorContext: String?,
    // Accepted but not kept on the metric
    url: String?,
    @JvmField val errorType: String?
) {

    /**
     * The Builder is used to incrementally
     * create the AppRequestMetric object
     */
    data class Builder(
        var component: String? = null,
        var appType: String? = null,
        var appVersion: String? = null,
        var osVersion: String? = null,
        var deviceName: String? = null,
        var requestMethod: String? = null,
        var requestPayloadSize: Long? = null,
        var requestContentType: String? = null,
        var requestContentEncoding: String? = null,
        var requestAcceptEncoding: String? = null,
        var protocol: String? = null,
        var responseCode: Int? = null,
        var responseContentType: String? = null,
        var responseContentEncoding: String? = null,
        var responseAcceptEncoding: String? = null,
        var responseTime: Long? = null,
        var responsePayloadSize: Long? = null,
        var networkType: String? = null,
        var networkOperator: String? = null,
        var tlsVersion: String? = null,
        var countryId: Int? = null,
        var connectTime: Long? = null,
        var resolveTime: Long? = null,
        var errorMessage: String? = null,
        var edgeIpAddress: String? = null,
        var requestId: String? = null,
        var amazonTraceId: String? = null,
        var akamaiRequestId: String? = null,
        var connectionState: ConnectionState? = null,
        var pageName: String? = null,
        var isInternetConnected: Boolean? = null,
        var errorContext: String? = null,
        var url: String? = null,
        var errorType: String? = null,
    ) {

        /**
         * Returns an immutable object with all the properties copied
         */
        fun build(): AppRequestMetric {
            // Each call returns a new instance holding the Builder's current values, so one
            // Builder can be changed and built again without touching metrics already built. All
            // copied values are strings, numbers or booleans, so later changes to the Builder's
            // vars do not reach earlier results. Because the Builder is a data class, copy() gives
            // a separate Builder to vary from. For example, connectionState = REUSED is stored as
            // "REUSED", and a null connectionState stays null through the safe call.
            return AppRequestMetric (
                component = component,
                appType =  appType,
                appVersion =  appVersion,
                osVersion =  osVersion,
                deviceName =  deviceName,
                requestMethod = requestMethod,
                requestPayloadSize = requestPayloadSize,
                requestContentType = requestContentType,
                requestContentEncoding = requestContentEncoding,
                requestAcceptEncoding = requestAcceptEncoding,
                protocol = protocol,
                responseCode = responseCode,
                responseContentType = responseContentType,
                responseContentEncoding = responseContentEncoding,
                responseAcceptEncoding = responseAcceptEncoding,
                responseTime = responseTime,
                responsePayloadSize = responsePayloadSize,
                networkType = networkType,
                networkOperator = networkOperator,
                tlsVersion = tlsVersion,
                countryId = countryId,
                connectTime = connectTime,
                resolveTime = resolveTime,
                errorMessage = errorMessage,
                edgeIpAddress = edgeIpAddress,
                requestId = requestId,
                amazonTraceId = amazonTraceId,
                akamaiRequestId = akamaiRequestId,
                connectionState = connectionState?.name,
                pageName = pageName,
                isInternetConnected = isInternetConnected,
                errorContext = errorContext,
                url = url,
                errorType = errorType,
            )
        }
    }

    /**
     * The built metric keeps only the constant's name, so renaming a constant changes the string
     * it records.
     */
    enum class ConnectionState {
        ESTABLISHED,
        REUSED,
        FAILED
    }

    /**
     * The companion is empty, but it gives a named target for extension functions called on the
     * class itself.
     */
    companion object

}
