/*
 * Routes one payment to exactly one of ten abstract handlers through a fixed order of checks: zero
 * amount first, then credits covering the amount, then the instrument's paymentMethodType.
 * Subclasses supply each handler's result of type T, so the same routing yields different outputs
 * per subclass.
 */
package payments.zomato.paymentkit.functionalityfactory.helpers

import payments.zomato.paymentkit.common.PaymentParamUtils

import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.common.PaymentMethodConstants
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest

abstract class PaymentMethodResolver<out T>(
    private val paymentRequest: PaymentRequest,
    private val paymentInstrument: PaymentInstrument
) {

    fun resolvePaymentMethod(): T {
        // A zero amount wins even when credits are set: amount 0 with credits 50 goes to
        // handleZeroAmount.
        val isZeroPayment = PaymentParamUtils.toAmount(paymentRequest.amount) == 0f
        if (isZeroPayment) {
            return handleZeroAmount()
        }
        val paymentAmount = PaymentParamUtils.toAmount(paymentRequest.amount)
        val creditsUtilised = PaymentParamUtils.toAmount(paymentRequest.credits)
        // This is true only when amount minus credits is strictly positive. Amount 100 with
        // credits 40 gives 60 and falls through to the type switch, while credits of 100 give 0
        // and go to handleCredits.
        val rupeesApplicable = isGreaterThanOrEqualToRequiredAmount(paymentAmount,
            creditsUtilised)
        if (rupeesApplicable.not()) {
            return handleCredits()
        }

        // Literal branches are tested before paymentAppTypes, so a type that matches both goes to
        // the literal handler; a type that matches no branch throws a RuntimeException.
        when (paymentInstrument.paymentMethodType) {
            "zomato_upi" ->
                return handleZomatoUpi()
            "card" ->
                return handleCard()
            "netbanking", "bank_transfer" ->
                return handleNetBanking()
            "wallet", "postpaid_wallet" ->
                return handleWallet()
            "upi" ->
                return handleUpi()
            in PaymentMethodConstants.paymentAppTypes ->
                return handlePaymentApp()
            "upi_collect" ->
                return handleUpiCollect()
            "pay_on_delivery" ->
                return handlePayOnDelivery()

            else ->
                throw RuntimeException("[CRASH] ambiguous payment method type")
        }
    }

    abstract fun handleZeroAmount(): T

    abstract fun handleZomatoUpi(): T

    abstract fun handleCredits() : T

    abstract fun handleCard(): T

    abstract fun handleNetBanking(): T

    abstract fun handleWallet(): T

    abstract fun handleUpi(): T

    abstract fun handlePaymentApp(): T

    abstract fun handleUpiCollect(): T

    abstract fun handlePayOnDelivery(): T

    private fun isGreaterThanOrEqualToRequiredAmount(amount: Float, creditsDeducted: Float): Boolean {
        return amount - creditsDeducted > 0f
    }
}
