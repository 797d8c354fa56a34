/*
 * Receives the result of picking a payment instrument for the cart. On success it stores the
 * instrument when one is present, and always the credits info and the payment type, which is null
 * without an instrument. Success and failure both end by reloading the cart with the same
 * CalculateCart and listener.
 */
package com.library.zomato.ordering.menucart.repo

import com.library.zomato.ordering.data.CalculateCart
import com.library.zomato.ordering.menucart.CartChangeListener
import payments.zomato.commons.model.PaymentInstrumentData
import payments.zomato.commons.paymentkitutils.PaymentCallback

class PaymentInstrumentCallback(
    val cartRepo: CartRepoImpl,
    val calculateCart: CalculateCart,
    val paymentCartCallback: CartChangeListener?
) : PaymentCallback {
    override fun onStart() = Unit

    override fun onSuccess(paymentInstrumentData: PaymentInstrumentData) {

        if (paymentInstrumentData.paymentInstrument != null) {
            cartRepo.paymentDataProvider.setPaymentInstrument(paymentInstrumentData.paymentInstrument)
        }

        cartRepo.zomatoCreditDataProvider.zomatoCreditsInfo = paymentInstrumentData.zomatoCreditsInfo
        cartRepo.paymentDataProvider.paymentType = (paymentInstrumentData.paymentInstrument?.paymentMethodType)

        // Runs after the payment data is updated, so the reload uses the new choice.
        cartRepo.reloadCartAfterPayment(calculateCart, paymentCartCallback)
    }

    override fun onFailure() {
        cartRepo.reloadCartAfterPayment(calculateCart, paymentCartCallback)
    }
}
