/*
 * Forwards payment analytics events and exceptions to the function hooks held by a
 * PaymentsTracker. Before passing them on, it appends the service type from PaymentSdkState and
 * the fixed string "2.8.6", and appends the retry count for events.
 */
package payments.zomato.paymentkit.tracking

import payments.zomato.commons.PaymentsTracker
import payments.zomato.paymentkit.common.PaymentSdkState

object PaymentTrackingDispatcher {

    @JvmStatic
    fun dispatchEvent(
        tracker: PaymentsTracker,
        eventName: String,
        data1: String?,
        data2: String?,
        data3: String?,
        data4: String?
    ) {
        // If trackingMethod is null, the ?. call skips the invoke and the event is dropped without
        // an error. The shared values are read at this point, so they reflect PaymentSdkState when
        // the event fires.
        tracker.trackingMethod?.invoke(
            eventName,
            data1,
            data2,
            data3,
            data4,
            PaymentSdkState.serviceType,
            "2.8.6",
            PaymentSdkState.retryCount
        )
    }

    @JvmStatic
    @JvmOverloads
    fun dispatchEventWithDefaults(
        tracker: PaymentsTracker,
        eventName: String,
        data1: String? = null,
        data2: String? = null,
        data3: String? = null
    ) {
        // data4 is always null on this path, so call dispatchEvent directly to send a fourth
        // value.
        dispatchEvent(tracker, eventName, data1, data2, data3, null)
    }

    @JvmStatic
    fun dispatchException(tracker: PaymentsTracker?, exception: Exception, extra: String?) {
        // A null tracker or a null exceptionTrackingMethod means the exception is not reported.
        tracker?.exceptionTrackingMethod?.invoke(exception, extra, PaymentSdkState.serviceType, "2.8.6")
    }
}

/**
 * Receiver form of [PaymentTrackingDispatcher.dispatchEventWithDefaults], for callers that hold a
 * nullable tracker (`tracker?.dispatchEventWithDefaults(...)`).
 */
fun PaymentsTracker.dispatchEventWithDefaults(
    eventName: String,
    data1: String? = null,
    data2: String? = null,
    data3: String? = null
) = PaymentTrackingDispatcher.dispatchEventWithDefaults(this, eventName, data1, data2, data3)
