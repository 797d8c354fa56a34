/*
 * Records one payment-flow event. logPaymentEvent fills an AppOrderTransactionMetrics builder from
 * its arguments plus device, connectivity and app state. It then hands the built record to the
 * Jumbo tracker, which serializes it and sends it under the "app_order_transaction_metrics" name.
 * Every argument after eventName is optional and defaults to an UNSPECIFIED enum value or null.
 */
package com.library.zomato.ordering.utils

import android.os.Build
import com.library.zomato.jumbo2.EventJsonMapper
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.library.paymentskit.PaymentTrackingHelper

object PaymentTransactionLogger {

    fun logPaymentEvent(
        eventName: AppOrderTransactionMetrics.EventName,
        paymentApiStatus: AppOrderTransactionMetrics.PaymentApiStatus = AppOrderTransactionMetrics.PaymentApiStatus.PAYMENT_API_STATUS_UNSPECIFIED,
        flowState: AppOrderTransactionMetrics.FlowState = AppOrderTransactionMetrics.FlowState.FLOW_STATE_STATUS_UNSPECIFIED,
        paymentMethodType: AppOrderTransactionMetrics.PaymentMethodType = AppOrderTransactionMetrics.PaymentMethodType.PAYMENT_METHOD_TYPE_UNSPECIFIED,
        paymentMethodId: String? = null,
        orderId: String? = null,
        amount: String? = null,
        trackId: String? = null,
        endpointUrl: String? = null,
        apiMessage: String? = null,
        retryCount: Int? = null,
        pollInterval: Int? = null,
        triggerSource: String? = null,
        failureReason: String? = null,
        failureExceptionStacktrace: String? = null,
        failureExceptionType: String? = null,
        executionFlowInfo: String? = null,
        transactionId: String? = null
    ) {
        // The record is built on the calling thread, so OS version, connectivity and app state are
        // read at call time, not when the queued send runs.
        val metrics = AppOrderTransactionMetrics.Builder().apply {
            this.osVersion = Build.VERSION.SDK_INT.toString()
            // Manufacturer and model are joined with no separator: "M1" and "X2" give "M1X2".
            this.deviceName = Build.MANUFACTURER + Build.MODEL
            this.eventName = eventName
            this.paymentApiStatus = paymentApiStatus
            this.isInternetConnected = NetworkUtils.isNetworkConnected()
            this.flowState = flowState
            this.paymentMethodType = paymentMethodType
            this.paymentMethodId = paymentMethodId
            // This field and the other fields set to null or UNSPECIFIED have no parameter, so
            // every event carries them empty.
            this.paymentsHash = null
            this.suggestedFlowType = AppOrderTransactionMetrics.SuggestedFlowType.SUGGESTED_FLOW_TYPE_UNSPECIFIED
            this.paymentFlowType = AppOrderTransactionMetrics.PaymentFlowType.PAYMENT_FLOW_TYPE_UNSPECIFIED
            this.orderId = orderId
            this.amount = amount
            // The transaction id stands for the track id when no track id is given.
            this.trackId = trackId ?: transactionId
            this.endpointUrl = endpointUrl
            this.checkoutUrl = null
            this.responseUrl = null
            this.apiMessage = apiMessage
            this.authTypeOtp = null
            this.retryCount = retryCount
            this.pollInterval = pollInterval
            this.responseCode = null
            this.failureReason = failureReason
            this.triggerSource = triggerSource
            this.failureExceptionType = failureExceptionType
            this.failureExceptionStacktrace = failureExceptionStacktrace
            this.executionFlowInfo = executionFlowInfo
            this.isNoCvvFlow = null
            this.appState = PaymentTrackingHelper.getAppState()
        }.build()

        // The metrics are handed to the tracker inside a queued task
        JumboLogger.tracker.execute {
            // Serializing and sending happen inside the task, so a failure there is logged through
            // JumboLogger and never reaches the caller; failures while building the record above
            // are not caught here.
            try {
                JumboLogger.sendPayload("app_order_transaction_metrics", null, EventJsonMapper.orderTransactionToJson(metrics, JumboLogger.host))
            } catch (t: Throwable) {
                JumboLogger.logError(t)
            }
        }
    }
}
