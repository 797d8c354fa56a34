/*
 * Combines five handler interfaces into one object through Kotlin interface delegation. Every
 * member of each interface is forwarded to the matching constructor argument, so callers can hold
 * one reference instead of five. The class adds no state or behaviour of its own.
 */
package payments.zomato.paymentkit.functionalityfactory

import payments.zomato.paymentkit.functionalityfactory.interfaces.PaymentFlowHandler
import payments.zomato.paymentkit.functionalityfactory.interfaces.PaymentMethodActionHandler
import payments.zomato.paymentkit.functionalityfactory.interfaces.PaymentProcessorFactory
import payments.zomato.paymentkit.functionalityfactory.interfaces.PaymentUrlBuilder
import payments.zomato.paymentkit.functionalityfactory.interfaces.PromoPaymentHandler

/**
 * Delegates are fixed at construction, so replacing any handler means building a new instance.
 */
class PaymentFunctionalityFactory(
    private val defaultPaymentMethodHandler: PaymentMethodActionHandler,
    private val processPaymentHandler: PaymentFlowHandler,
    private val paymentInformationHandler: PaymentUrlBuilder,
    private val eligibilityForPaymentHandler: PaymentProcessorFactory,
    private val promoBasedPaymentMethodHandler: PromoPaymentHandler) : PaymentMethodActionHandler
    by defaultPaymentMethodHandler, PaymentFlowHandler by processPaymentHandler,
    PaymentUrlBuilder by paymentInformationHandler,
    PaymentProcessorFactory by eligibilityForPaymentHandler,
    PromoPaymentHandler by promoBasedPaymentMethodHandler {
}
