/*
 * Connects the payments SDK's PaymentsTracker interface to the app's analytics. The SDK receives
 * two function-valued properties that forward calls to track and trackException. track puts the
 * event name, four free-form data fields, the service type and the SDK version into a string map
 * and sends it as an ActionEvent through AnalyticsManager. trackException hands the exception to
 * the QuickDeliveryLib SDK callback for logging. The object keeps no state of its own, so the
 * calls need no particular order.
 */
package com.daldelia.quickdelivery.ui.base.payments.helper

import com.daldelia.blinkitanalytics.AnalyticsManager
import com.daldelia.blinkitanalytics.base.init.CalvizoAnalyticsLib
import com.daldelia.blinkitanalytics.events.core.ActionEvent
import com.daldelia.quickdelivery.QuickDeliveryLib
import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics
import payments.zomato.commons.PaymentsTracker

object CalvizoPaymentTrackingHelper : PaymentsTracker {
    /**
     * Each read of this getter builds a new lambda that passes all eight arguments unchanged to
     * track, so the SDK can report an event without depending on this object's type.
     */
    override val trackingMethod:
            (
        eventName: String,
        data1: String?,
        data2: String?,
        data3: String?,
        data4: String?,
        serviceType: String,
        sdkVersion: String,
        webviewPaymentInitTime: Int?
    ) -> Unit
        get() = { eventName, data1, data2, data3, data4, serviceType, sdkVersion, webviewPaymentInitTime ->
            CalvizoPaymentTrackingHelper.track(
                eventName,
                data1,
                data2,
                data3,
                data4,
                serviceType,
                sdkVersion,
                webviewPaymentInitTime
            )
        }

    /**
     * Each read of this getter returns a new lambda that passes its four arguments straight to
     * trackException.
     */
    override val exceptionTrackingMethod:
            (
        ex: Exception,
        commonDesiredEvent: String?,
        serviceType: String,
        sdkVersion: String
    ) -> Unit
        get() = { ex, commonDesiredEvent, serviceType, sdkVersion ->
            CalvizoPaymentTrackingHelper.trackException(
                ex,
                commonDesiredEvent,
                serviceType,
                sdkVersion
            )
        }

    override fun getTrackingMethod(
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
    ) {
        // No-op
    }

    /**
     * Keys of the property map that track sends; event_name is stored in the map as well as being
     * used as the event's name.
     */
    object AnalayticsEventKey {
        const val EVENT_NAME = "event_name"
        const val DATA1 = "data1"
        const val DATA2 = "data2"
        const val DATA3 = "data3"
        const val DATA4 = "data4"
        const val SERVICE_TYPE = "service_type"
        const val SDK_VERSION = "sdk_version"
    }

    fun track(
        eventName: String,
        data1: String?,
        data2: String?,
        data3: String?,
        data4: String?,
        serviceType: String,
        sdkVersion: String,
        webviewPaymentInitTime: Int?
    ) {
        // HashMap accepts null values, so a missing data field is kept as a key with a null value
        // instead of being left out.
        val map = HashMap<String, String?>()
        map[AnalayticsEventKey.EVENT_NAME] = eventName
        map[AnalayticsEventKey.DATA1] = data1
        map[AnalayticsEventKey.DATA2] = data2
        map[AnalayticsEventKey.DATA3] = data3
        map[AnalayticsEventKey.DATA4] = data4
        map[AnalayticsEventKey.SERVICE_TYPE] = serviceType
        map[AnalayticsEventKey.SDK_VERSION] = sdkVersion
        try {
            // The lookup can't return null, because EVENT_NAME was just set to the non-null
            // eventName, so the let block always runs. The whole map, event_name included, becomes
            // the event's properties.
            map[AnalayticsEventKey.EVENT_NAME]?.let { AnalyticsManager.track(ActionEvent(it, map)) }
        } catch (e: Exception) {
            // Any failure while building or sending the event is caught here. It is reported
            // through the analytics delegate when one is set, and dropped silently when there is
            // none.
            CalvizoAnalyticsLib.delegate?.logAndPrintException(e)
        }
    }

    fun trackException(
        exception: Exception,
        commonDesiredEvent: String?,
        serviceType: String,
        sdkVersion: String
    ) {
        // The exception goes to the host SDK callback for logging.
        QuickDeliveryLib.quickDeliverySDKCallback.logAndPrintException(exception)
    }
}
