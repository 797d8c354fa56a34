/*
 * Holds one app error record as a set of read-only, nullable fields. Outside code can create one
 * only through the nested mutable Builder, because the constructor is private. Callers set the
 * Builder properties they know and then call build(); any field left unset stays null. @JvmField
 * lets Java callers read the fields directly, without getters.
 */
package com.library.zomato.jumbo2.tables

/**
 * The defaults on userId and networkSpeed only matter for direct calls, because build() always
 * passes both.
 */
class AppErrorMetric private constructor(
    @JvmField val eventName: String?,
    @JvmField val pageName: String?,
    @JvmField val component: String?,
    @JvmField val businessType: String?,
    @JvmField val entityId: String?,
    @JvmField val entityType: String?,
    @JvmField val appType: String?,
    @JvmField val appVersion: String?,
    @JvmField val osVersion: String?,
    @JvmField val deviceName: String?,
    @JvmField val networkType: String?,
    @JvmField val networkOperator: String?,
    @JvmField val isCanary: Boolean?,
    @JvmField val isConnected: Boolean?,
    @JvmField val httpStatusCode: Int?,
    @JvmField val errorCode: Int?,
    @JvmField val errorType: ErrorType?,
    @JvmField val errorMessage: String?,
    @JvmField val errorContext: String?,
    @JvmField val requestId: String?,
    @JvmField val amazonTraceId: String?,
    @JvmField val akamaiRequestId: String?,
    @JvmField val errorClassName: String?,
    @JvmField val childPageName: String?,
    @JvmField val threadName: String?,
    @JvmField val userId: String? = null,
    @JvmField val networkSpeed: String? = null
) {
    /**
     * The companion is empty, but it still lets companion extension functions be declared on
     * AppErrorMetric.
     */
    companion object {}

    /**
     * Lists the failure categories that errorType can hold; errorType can also be null.
     */
    enum class ErrorType {
        API_ERROR,
        PARSING_ERROR,
        IMAGE_LOADING_ERROR,
        CONTRACT_VALIDATION_ERROR,
        API_TIMEOUT,
        FATAL_CRASH
    }

    /**
     * As a data class, Builder gets equals, hashCode, toString and copy over all its properties,
     * so copy() can clone a partly filled builder.
     */
    data class Builder(

        var eventName: String? = null,

        var pageName: String? = null,

        var component: String? = null,

        var businessType: String? = null,

        var entityId: String? = null,

        var entityType: String? = null,

        var appType: String? = null,

        var appVersion: String? = null,

        var osVersion: String? = null,

        var deviceName: String? = null,

        var networkType: String? = null,

        var networkOperator: String? = null,

        var isCanary: Boolean? = null,

        var isConnected: Boolean? = null,

        var httpStatusCode: Int? = null,

        var errorCode: Int? = null,

        var errorType: ErrorType? = null,

        var errorMessage: String? = null,

        var errorContext: String? = null,

        var requestId: String? = null,

        var amazonTraceId: String? = null,

        var akamaiRequestId: String? = null,

        var errorClassName: String? = null,

        var childPageName: String? = null,

        var threadName: String? = null,

        var userId: String? = null,

        var networkSpeed: String? = null
    ) {
        /**
         * Arguments are passed by position, so their order must match the constructor exactly.
         * Swapping two neighbours of the same type, such as requestId and amazonTraceId, still
         * compiles but stores values in the wrong fields. Each call creates a new instance, so one
         * builder can be reused.
         */
        fun build() = AppErrorMetric(
            eventName,
            pageName,
            component,
            businessType,
            entityId,
            entityType,
            appType,
            appVersion,
            osVersion,
            deviceName,
            networkType,
            networkOperator,
            isCanary,
            isConnected,
            httpStatusCode,
            errorCode,
            errorType,
            errorMessage,
            errorContext,
            requestId,
            amazonTraceId,
            akamaiRequestId,
            errorClassName,
            childPageName,
            threadName,
            userId,
            networkSpeed
        )
    }
}
