/*
 * Maps raw backend strings to metrics enums and sends payment analytics through the tracker stored
 * in PaymentSdkState. String events run from trackBasicEvent, trackEventWithData and
 * trackEventWithDetails into trackEventWithOptionals, then trackEvent, then
 * PaymentTrackingDispatcher.dispatchEvent. trackTransaction instead builds a structured record
 * through the tracker's getTrackingMethod. No method here sends anything until
 * PaymentSdkState.paymentsTracker is set, and each one reads that state when it is called.
 */
package payments.zomato.paymentkit.tracking

import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics.EventName
import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics.FlowState
import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics.PaymentApiStatus
import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics.PaymentFlowType
import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics.PaymentMethodType
import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics.SuggestedFlowType
import com.zomato.commons.network.utils.NetworkUtils
import payments.zomato.paymentkit.common.PaymentSdkState

/**
 * Holds no fields of its own, so the methods can be called from any thread order without setup
 * beyond registering the tracker in PaymentSdkState.
 */
object PaymentTrackingHelper2 {

    /**
     * Matching is exact and case-sensitive. "Success", null or any other text yields UNSPECIFIED
     * rather than throwing, so unknown server statuses are still tracked.
     */
    @JvmStatic
    fun parseApiStatus(status: String?): PaymentApiStatus =
        when (status) {
            "success" -> PaymentApiStatus.PAYMENT_API_STATUS_SUCCESS
            "failed" -> PaymentApiStatus.PAYMENT_API_STATUS_FAILED
            "pending" -> PaymentApiStatus.PAYMENT_API_STATUS_PENDING
            else -> PaymentApiStatus.PAYMENT_API_STATUS_UNSPECIFIED
        }

    /**
     * One key can mean a flow here and a method in parseMethodType. For example, "bank_transfer"
     * gives PAYMENT_FLOW_TYPE_BANK_TRANSFER here and PAYMENT_METHOD_TYPE_BANK_TRANSFER there. Null
     * or unlisted keys give UNSPECIFIED.
     */
    @JvmStatic
    fun parseFlowType(flowType: String?): PaymentFlowType =
        when (flowType) {
            "bank_transfer" -> PaymentFlowType.PAYMENT_FLOW_TYPE_BANK_TRANSFER
            "native_otp" -> PaymentFlowType.PAYMENT_FLOW_TYPE_NATIVE_OTP
            "native_upi" -> PaymentFlowType.PAYMENT_FLOW_TYPE_NATIVE_UPI
            "upi" -> PaymentFlowType.PAYMENT_FLOW_TYPE_UPI
            "direct_polling" -> PaymentFlowType.PAYMENT_FLOW_TYPE_DIRECT_POLLING
            "redirection" -> PaymentFlowType.PAYMENT_FLOW_TYPE_REDIRECTION
            else -> PaymentFlowType.PAYMENT_FLOW_TYPE_UNSPECIFIED
        }

    /**
     * Singular and plural spellings share a value: "third_party_wallet" and "third_party_wallets"
     * both give THIRD_PARTY_WALLETS, and "postpaid_wallet" and "postpaid_wallets" both give
     * POSTPAID_WALLETS. New keys must go above else, and null falls through to UNSPECIFIED.
     */
    @JvmStatic
    fun parseMethodType(methodType: String?): PaymentMethodType =
        when (methodType) {
            "zomato_credits" -> PaymentMethodType.PAYMENT_METHOD_TYPE_ZOMATO_CREDITS
            "topup_wallet" -> PaymentMethodType.PAYMENT_METHOD_TYPE_TOPUP_WALLET
            "sodexo_checkout" -> PaymentMethodType.PAYMENT_METHOD_TYPE_SODEXO_CHECKOUT
            "bank_transfer" -> PaymentMethodType.PAYMENT_METHOD_TYPE_BANK_TRANSFER
            "card_on_delivery" -> PaymentMethodType.PAYMENT_METHOD_TYPE_CARD_ON_DELIVERY
            "third_party_wallets" -> PaymentMethodType.PAYMENT_METHOD_TYPE_THIRD_PARTY_WALLETS
            "zomato_upi" -> PaymentMethodType.PAYMENT_METHOD_TYPE_ZOMATO_UPI
            "wallet" -> PaymentMethodType.PAYMENT_METHOD_TYPE_WALLET
            "pay_later" -> PaymentMethodType.PAYMENT_METHOD_TYPE_PAY_LATER
            "postpaid_wallets" -> PaymentMethodType.PAYMENT_METHOD_TYPE_POSTPAID_WALLETS
            "upi" -> PaymentMethodType.PAYMENT_METHOD_TYPE_UPI
            "card" -> PaymentMethodType.PAYMENT_METHOD_TYPE_CARD
            "cash" -> PaymentMethodType.PAYMENT_METHOD_TYPE_CASH
            "qpay" -> PaymentMethodType.PAYMENT_METHOD_TYPE_QPAY
            "zapm" -> PaymentMethodType.PAYMENT_METHOD_TYPE_ZAPM
            "mbway" -> PaymentMethodType.PAYMENT_METHOD_TYPE_MBWAY
            "pay_on_delivery" -> PaymentMethodType.PAYMENT_METHOD_TYPE_PAY_ON_DELIVERY
            "third_party_wallet" -> PaymentMethodType.PAYMENT_METHOD_TYPE_THIRD_PARTY_WALLETS
            "postpaid_wallet" -> PaymentMethodType.PAYMENT_METHOD_TYPE_POSTPAID_WALLETS
            "netbanking" -> PaymentMethodType.PAYMENT_METHOD_TYPE_NETBANKING
            else -> PaymentMethodType.PAYMENT_METHOD_TYPE_UNSPECIFIED
        }

    /** Java callers may omit trailing data arguments, which then arrive as null. */
    @JvmStatic
    @JvmOverloads
    fun trackEvent(
        eventName: String,
        data1: String? = null,
        data2: String? = null,
        data3: String? = null,
        data4: String? = null
    ) {
        PaymentSdkState.paymentService
        // If no tracker is registered, the event is dropped, not queued, so events fired before
        // setup are lost.
        PaymentSdkState.paymentsTracker?.let { tracker ->
            PaymentTrackingDispatcher.dispatchEvent(tracker, eventName, data1, data2, data3, data4)
        }
    }

    /**
     * Every field defaults to UNSPECIFIED or null, so callers pass only the values they know, by
     * name. The first seven may also be given by position.
     */
    @JvmStatic
    fun trackTransaction(
        eventName: EventName,
        status: PaymentApiStatus? = PaymentApiStatus.PAYMENT_API_STATUS_UNSPECIFIED,
        flowState: FlowState = FlowState.FLOW_STATE_STATUS_UNSPECIFIED,
        paymentMethodType: PaymentMethodType = PaymentMethodType.PAYMENT_METHOD_TYPE_UNSPECIFIED,
        paymentMethodId: String? = null,
        amount: String? = null,
        suggestedFlowType: SuggestedFlowType = SuggestedFlowType.SUGGESTED_FLOW_TYPE_UNSPECIFIED,
        flowType: PaymentFlowType = PaymentFlowType.PAYMENT_FLOW_TYPE_UNSPECIFIED,
        trackId: String? = null,
        orderId: String? = null,
        endpoint: String? = null,
        checkoutUrl: String? = null,
        responseUrl: String? = null,
        message: String? = null,
        apiMessage: String? = null,
        statusCode: Int? = null,
        errorMessage: String? = null,
        displayErrorMessage: String? = null,
        stackTrace: String? = null,
        externalCallAdditionalErrorCode: String? = null,
        retryCount: Int? = null,
        pollInterval: Int? = null,
        authTypeOtp: Boolean? = null,
        isFlowCVVLess: Boolean? = null,
        isFallbackOption: Boolean? = null,
        paymentsHash: String? = null,
        source: String? = null,
        flowDetail: String? = null,
        additionalInfo: String? = null,
        isCheckpostPayment: Boolean? = null
    ) {
        // Nothing is sent while no tracker is set. A null status is sent as UNSPECIFIED. Live
        // connectivity, service type and SDK version are added here, not by the caller.
        PaymentSdkState.paymentsTracker?.getTrackingMethod(
            eventName, status ?: PaymentApiStatus.PAYMENT_API_STATUS_UNSPECIFIED, flowState,
            paymentMethodType, paymentMethodId, amount, suggestedFlowType, flowType, trackId, orderId,
            endpoint, checkoutUrl, responseUrl, message, apiMessage, statusCode,
            errorMessage, displayErrorMessage, stackTrace, externalCallAdditionalErrorCode,
            retryCount, pollInterval, authTypeOtp, isFlowCVVLess, isFallbackOption, paymentsHash,
            source, flowDetail, additionalInfo, isCheckpostPayment,
            NetworkUtils.isNetworkConnected(), PaymentSdkState.serviceType, "2.8.6"
        )
    }

    /**
     * Behaves exactly like trackEvent. The three fixed-arity helpers below reach trackEvent
     * through this method, so changing it changes what they send.
     */
    @JvmStatic
    @JvmOverloads
    fun trackEventWithOptionals(
        eventName: String,
        data1: String? = null,
        data2: String? = null,
        data3: String? = null,
        data4: String? = null
    ) {
        trackEvent(eventName, data1, data2, data3, data4)
    }

    /**
     * Unused data slots are sent as null. For example, trackEventWithData("x", "a") ends as
     * dispatchEvent(tracker, "x", "a", null, null, null).
     */
    @JvmStatic
    fun trackBasicEvent(eventName: String) {
        trackEventWithOptionals(eventName, null, null, null, null)
    }

    @JvmStatic
    fun trackEventWithData(eventName: String, data1: String?) {
        trackEventWithOptionals(eventName, data1, null, null, null)
    }

    /**
     * The last two data slots are always null from this helper.
     */
    @JvmStatic
    fun trackEventWithDetails(eventName: String, data1: String?, data2: String?) {
        trackEventWithOptionals(eventName, data1, data2, null, null)
    }
}
