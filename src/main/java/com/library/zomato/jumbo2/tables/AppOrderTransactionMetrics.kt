/*
 * Holds one immutable record describing a step of a payment or order transaction: event, device
 * and app state, payment method and flow, URLs, retry and polling counters, and failure details.
 * The constructor is private, so callers start from a Builder, assign only the fields they know,
 * and call build() to copy those values into a new instance. Enum-typed fields fall back to each
 * enum's UNSPECIFIED constant and all other fields fall back to null. The record therefore never
 * holds a null enum, but any scalar field may be absent.
 */
package com.library.zomato.jumbo2.tables

class AppOrderTransactionMetrics private constructor(
    @JvmField val eventName: EventName,
    @JvmField val osVersion: String?,
    @JvmField val deviceName: String?,
    @JvmField val paymentApiStatus: PaymentApiStatus,
    @JvmField val appState: AppState,
    @JvmField val isInternetConnected: Boolean?,
    @JvmField val flowState: FlowState,
    @JvmField val paymentMethodType: PaymentMethodType,
    @JvmField val paymentMethodId: String?,
    @JvmField val paymentsHash: String?,
    @JvmField val suggestedFlowType: SuggestedFlowType,
    @JvmField val paymentFlowType: PaymentFlowType,
    @JvmField val orderId: String?,
    @JvmField val amount: String?,
    @JvmField val trackId: String?,
    @JvmField val endpointUrl: String?,
    @JvmField val checkoutUrl: String?,
    @JvmField val responseUrl: String?,
    @JvmField val apiMessage: String?,
    @JvmField val serviceType: String?,
    @JvmField val authTypeOtp: Boolean?,
    @JvmField val retryCount: Int?,
    @JvmField val pollInterval: Int?,
    @JvmField val responseCode: Int?,
    @JvmField val failureReason: String?,
    @JvmField val triggerSource: String?,
    @JvmField val failureExceptionStacktrace: String?,
    @JvmField val failureExceptionType: String?,
    @JvmField val executionFlowInfo: String?,
    @JvmField val isNoCvvFlow: Boolean?,
    @JvmField val paymentsAppVersion: String?,
    @JvmField val isFallbackPaymentMethod: Boolean?,
    @JvmField val isNewRetryPaymentsPageFlow: Boolean?,

){
    /**
     * The empty companion object gives other code an anchor for extension functions called on the
     * class name, such as AppOrderTransactionMetrics.someHelper().
     */
    companion object {}

    /**
     * A mutable staging area in which every property has a default, so a caller can write
     * Builder(orderId = "x") and get a complete configuration. Because it is a data class, an
     * existing builder can be copied with one field changed, for example builder.copy(retryCount =
     * 2), and it gains value-based equals and toString. Each build() call reads the current
     * values, so one builder can produce several records as its fields change.
     */
    data class Builder(
        var eventName: EventName = EventName.EVENT_NAME_UNSPECIFIED,
        var osVersion: String? = null,
        var deviceName: String? = null,
        var paymentApiStatus: PaymentApiStatus = PaymentApiStatus.PAYMENT_API_STATUS_UNSPECIFIED,
        var appState: AppState = AppState.APP_STATE_UNSPECIFIED,
        var isInternetConnected: Boolean? = null,
        var flowState: FlowState = FlowState.FLOW_STATE_STATUS_UNSPECIFIED,
        var paymentMethodType: PaymentMethodType = PaymentMethodType.PAYMENT_METHOD_TYPE_UNSPECIFIED,
        var paymentMethodId: String? = null,
        var paymentsHash: String? = null,
        var suggestedFlowType: SuggestedFlowType = SuggestedFlowType.SUGGESTED_FLOW_TYPE_UNSPECIFIED,
        var paymentFlowType: PaymentFlowType = PaymentFlowType.PAYMENT_FLOW_TYPE_UNSPECIFIED,
        var orderId: String? = null,
        var amount: String? = null,
        var trackId: String? = null,
        var endpointUrl: String? = null,
        var checkoutUrl: String? = null,
        var responseUrl: String? = null,
        var apiMessage: String? = null,
        var serviceType: String? = null,
        var authTypeOtp: Boolean? = null,
        var retryCount: Int? = null,
        var pollInterval: Int? = null,
        var responseCode: Int? = null,
        var triggerSource: String? = null,
        var failureReason: String? = null,
        var failureExceptionStacktrace: String? = null,
        var failureExceptionType: String? = null,
        var executionFlowInfo: String? = null,
        var isNoCvvFlow: Boolean? = null,
        var paymentsAppVersion: String? = null,
        var isFallbackPaymentMethod: Boolean? = null,
        var isNewRetryPaymentsPageFlow: Boolean? = null,
    ) {

        // Passes every builder property to the constructor by name, so the argument order need not
        // match the declaration order. Builder declares triggerSource before failureReason and
        // places endpointUrl later, yet each value still lands in the matching field. A new field
        // must be added in three places: the constructor, the Builder, and this call.
        fun build(): AppOrderTransactionMetrics = AppOrderTransactionMetrics(
            eventName = eventName,
            osVersion = osVersion,
            deviceName = deviceName,
            paymentApiStatus = paymentApiStatus,
            appState = appState,
            isInternetConnected = isInternetConnected,
            flowState = flowState,
            paymentMethodType = paymentMethodType,
            paymentMethodId = paymentMethodId,
            paymentsHash = paymentsHash,
            suggestedFlowType = suggestedFlowType,
            paymentFlowType = paymentFlowType,
            orderId = orderId,
            amount = amount,
            trackId = trackId,
            checkoutUrl = checkoutUrl,
            responseUrl = responseUrl,
            apiMessage = apiMessage,
            serviceType = serviceType,
            authTypeOtp = authTypeOtp,
            retryCount = retryCount,
            pollInterval = pollInterval,
            responseCode = responseCode,
            failureReason = failureReason,
            triggerSource = triggerSource,
            failureExceptionStacktrace = failureExceptionStacktrace,
            failureExceptionType = failureExceptionType,
            executionFlowInfo = executionFlowInfo,
            endpointUrl = endpointUrl,
            isNoCvvFlow = isNoCvvFlow,
            paymentsAppVersion = paymentsAppVersion,
            isFallbackPaymentMethod = isFallbackPaymentMethod,
            isNewRetryPaymentsPageFlow = isNewRetryPaymentsPageFlow
        )
    }
    /**
     * Identifies which payment stage produced the record. EVENT_NAME_UNSPECIFIED is the value used
     * when the builder's eventName is never set.
     */
    enum class EventName {
        EVENT_NAME_UNSPECIFIED,
        EVENT_MAKE_PAYMENT_FLOW,
        EVENT_COMPLETE_PAYMENT_FLOW,
        EVENT_VERIFY_PAYMENT_STATUS_FLOW,
        EVENT_GET_PAYMENT_STATUS_FLOW,
        EVENT_RETRY_BOTTOMSHEET_FLOW
    }

    /**
     * Result of the payment API call. The builder default is PAYMENT_API_STATUS_UNSPECIFIED, so an
     * unset status can be told apart from a real failure or success.
     */
    enum class PaymentApiStatus {
        PAYMENT_API_STATUS_UNSPECIFIED,
        PAYMENT_API_STATUS_FAILED,
        PAYMENT_API_STATUS_SUCCESS,
        PAYMENT_API_STATUS_PENDING,
        PAYMENT_API_STATUS_FAILURE
    }

    /**
     * Lifecycle state of the app when the event was recorded, defaulting to APP_STATE_UNSPECIFIED
     * in the builder.
     */
    enum class AppState {
        APP_STATE_UNSPECIFIED,
        APP_STATE_BACKGROUND,
        APP_STATE_INACTIVE,
        APP_STATE_FOREGROUND,
        APP_STATE_ACTIVE
    }

    /**
     * Mixes overall outcomes (success, pending, failed) with API and page milestones in one field.
     * The builder defaults to FLOW_STATE_STATUS_UNSPECIFIED.
     */
    enum class FlowState {
        FLOW_STATE_STATUS_UNSPECIFIED,
        FLOW_STATE_STATUS_SUCCESS,
        FLOW_STATE_STATUS_PENDING,
        FLOW_STATE_STATUS_FAILED,
        FLOW_STATE_API_TRIGGERED,
        FLOW_STATE_API_COMPLETED,
        FLOW_STATE_API_FAILED,
        FLOW_STATE_PAGE_OPENED
    }

    /**
     * Category of the payment method involved. The builder defaults to
     * PAYMENT_METHOD_TYPE_UNSPECIFIED when no method is assigned.
     */
    enum class PaymentMethodType {
        PAYMENT_METHOD_TYPE_UNSPECIFIED,
        PAYMENT_METHOD_TYPE_CASH,
        PAYMENT_METHOD_TYPE_PAY_LATER,
        PAYMENT_METHOD_TYPE_MBWAY,
        PAYMENT_METHOD_TYPE_CARD_ON_DELIVERY,
        PAYMENT_METHOD_TYPE_CARD,
        PAYMENT_METHOD_TYPE_NETBANKING,
        PAYMENT_METHOD_TYPE_THIRD_PARTY_WALLETS,
        PAYMENT_METHOD_TYPE_TOPUP_WALLET,
        PAYMENT_METHOD_TYPE_POSTPAID_WALLETS,
        PAYMENT_METHOD_TYPE_ZOMATO_CREDITS,
        PAYMENT_METHOD_TYPE_APPLE_PAY,
        PAYMENT_METHOD_TYPE_UPI,
        PAYMENT_METHOD_TYPE_UPI_CATEGORY,
        PAYMENT_METHOD_TYPE_QPAY,
        PAYMENT_METHOD_TYPE_BANK_TRANSFER,
        PAYMENT_METHOD_TYPE_PAY_ON_DELIVERY,
        PAYMENT_METHOD_TYPE_ZAPM,
        PAYMENT_METHOD_TYPE_ZOMATO_UPI,
        PAYMENT_METHOD_TYPE_SODEXO_CHECKOUT,
        PAYMENT_METHOD_TYPE_WALLET
    }

    /**
     * Tells whether the event came from a retry flow or a suggested-options flow. The default is
     * SUGGESTED_FLOW_TYPE_UNSPECIFIED.
     */
    enum class SuggestedFlowType {
        SUGGESTED_FLOW_TYPE_UNSPECIFIED,
        SUGGESTED_FLOW_TYPE_RETRY_PAYMENTS,
        SUGGESTED_FLOW_TYPE_SUGGESTED_PAYMENTS_OPTIONS
    }

    /**
     * How the payment is carried out, such as OTP, polling, or redirection. The builder leaves it
     * as PAYMENT_FLOW_TYPE_UNSPECIFIED unless it is set.
     */
    enum class PaymentFlowType {
        PAYMENT_FLOW_TYPE_UNSPECIFIED,
        PAYMENT_FLOW_TYPE_NATIVE_OTP,
        PAYMENT_FLOW_TYPE_UPI,
        PAYMENT_FLOW_TYPE_DIRECT_POLLING,
        PAYMENT_FLOW_TYPE_BANK_TRANSFER,
        PAYMENT_FLOW_TYPE_VISA_SINGLE_CLICK,
        PAYMENT_FLOW_TYPE_NATIVE_UPI,
        PAYMENT_FLOW_TYPE_WALLET_APP_INVOKE,
        PAYMENT_FLOW_TYPE_REDIRECTION
    }

}
