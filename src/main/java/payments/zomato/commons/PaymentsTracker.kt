/*
 * Declares the hooks the payments kit uses to report events to the host app. Two nullable function
 * properties take general events and exceptions, and each is tagged with a service type and an SDK
 * version. getTrackingMethod returns nothing, despite its name: it receives one
 * transaction-metrics event with its enum stages and every optional field. Implementations are
 * Serializable, so the state they hold must also serialise for them to be saved.
 */
package payments.zomato.commons

import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics
import java.io.Serializable

/**
 * The host app's tracker for payment events, handed to the payments kit (kept in saved state, so
 * Serializable).
 */
interface PaymentsTracker : Serializable {

    /**
     * General event hook taking an event name, four free-form data slots, the service type, the
     * SDK version and an optional web-view payment init time. It is nullable, so callers must
     * null-check it, and a host that leaves it null gets none of these events.
     */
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
        status: AppOrderTransactionMetrics.PaymentApiStatus,
        flowState: AppOrderTransactionMetrics.FlowState,
        paymentMethodType: AppOrderTransactionMetrics.PaymentMethodType,
        paymentMethodId: String?,
        amount: String?,
        suggestedFlowType: AppOrderTransactionMetrics.SuggestedFlowType,
        flowType: AppOrderTransactionMetrics.PaymentFlowType,
        trackId: String?,
        orderId: String?,
        endpoint: String?,
        checkoutUrl: String?,
        responseUrl: String?,
        message: String?,
        apiMessage: String?,
        statusCode: Int?,
        errorMessage: String?,
        displayErrorMessage: String?,
        stackTrace: String?,
        externalCallAdditionalErrorCode: String?,
        retryCount: Int?,
        pollInterval: Int?,
        authTypeOtp: Boolean?,
        isFlowCVVLess: Boolean?,
        isFallbackOption: Boolean?,
        paymentsHash: String?,
        source: String?,
        flowDetail: String?,
        additionalInfo: String?,
        isCheckpostPayment: Boolean?,
        isInternetConnected: Boolean,
        serviceType: String,
        sdkVersion: String
    )
}
