package payments.zomato.paymentkit.tracking

/**
 * Logs a payments SDK event for an order: the order id goes in the first data slot and the source
 * in the second, the order the tokenisation screens use with trackEventWithOptionals.
 */
fun trackEvent(eventName: String, orderId: String?, source: String? = null) {
    PaymentTrackingHelper2.trackEventWithOptionals(eventName, orderId, source)
}
