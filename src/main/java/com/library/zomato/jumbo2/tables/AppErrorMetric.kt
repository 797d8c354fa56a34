package com.library.zomato.jumbo2.tables

/**
 * The private constructor means instances come only from Builder.build(). Every field is nullable
 * and unchecked, so a metric may carry any subset of values.
 */
class AppErrorMetric private constructor(
    val eventName: String?,
    val pageName: String?,
    val component: String?,
    val businessType: String?,
    val entityId: String?,
    val entityType: String?,
    val appType: String?,
    val appVersion: String?,
    val osVersion: String?,
    val deviceName: String?,
    val networkType: String?,
    val networkOperator: String?,
    val isCanary: Boolean?,
    val isConnected: Boolean?,
    val httpStatusCode: Int?,
    val errorCode: Int?,
    val errorType: ErrorType?,
    val errorMessage: String?,
    val errorContext: String?,
    val requestId: String?,
    val amazonTraceId: String?,
    val akamaiRequestId: String?,
    val errorClassName: String?,
    val childPageName: String?,
    val threadName: String?
) {
    companion object {}

    enum class ErrorType {
        API_ERROR,
        PARSING_ERROR,
        IMAGE_LOADING_ERROR,
        CONTRACT_VALIDATION_ERROR,
        API_TIMEOUT,
        FATAL_CRASH
    }

    /**
     * As a data class, builders compare and copy by field values. Fields stay mutable after build,
     * and each built metric keeps the values read at that call.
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

        var threadName: String? = null
    ) {
        /**
         * Arguments are positional and must follow the constructor's order. Most are String?, so a
         * swap still compiles. Building with nothing set gives an all-null metric.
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
            threadName
        )
    }
}
