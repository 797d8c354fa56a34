package payments.zomato.commons

import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics
import java.io.Serializable

/**
 * The host app's tracker for payment events, handed to the payments kit (kept in saved state, so
 * Serializable).
 */
interface PaymentsTracker : Serializable {

    val trackingMethod: ((
        eventName: String,
        data1: String?,
        data2: String?,
        data3: String?,
        data4: String?,
        serviceType: String,
        sdkVersion: String,
        webviewPaymentInitTime: Int?
    ) -> Unit)?

    val exceptionTrackingMethod: ((
        ex: Exception,
        commonDesiredEvent: String?,
        serviceType: String,
        sdkVersion: String
    ) -> Unit)?

    fun getTrackingMethod(
        eventName: AppOrderTransactionMetrics.EventName,
        paymentApiStatus: AppOrderTransactionMetrics.PaymentApiStatus,
        flowState: AppOrderTransactionMetrics.FlowState,
        paymentMethodType: AppOrderTransactionMetrics.PaymentMethodType,
        paymentMethodId: String?,
        amount: String?,
        suggestedFlowType: AppOrderTransactionMetrics.SuggestedFlowType,
        paymentFlowType: AppOrderTransactionMetrics.PaymentFlowType,
        osVersion: String?,
        deviceName: String?,
        endpointUrl: String?,
        responseUrl: String?,
        apiMessage: String?,
        triggerSource: String?,
        failureReason: String?,
        authTypeOtp: Boolean?,
        retryCount: Int?,
        appVersionCode: Int?,
        osVersionCode: Int?,
        appState: String?,
        sdkVersion: String?,
        pgName: String?,
        userId: String?,
        cartId: String?,
        isOffline: Boolean?,
        isRetry: Boolean?,
        previousState: String?,
        nextState: String?,
        isCached: Boolean?,
        attempt: Int?,
        isFinal: Boolean?
    )
}
