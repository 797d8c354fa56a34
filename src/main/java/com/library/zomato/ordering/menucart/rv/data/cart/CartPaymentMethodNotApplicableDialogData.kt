package com.library.zomato.ordering.menucart.rv.data.cart

import payments.zomato.commons.paymentkitutils.PaymentInstrument

/**
 * Warning that the promo does not apply with the payment method the user picked; continuing sets
 * paymentMethodModel as the cart's instrument.
 */
class CartPaymentMethodNotApplicableDialogData(
    val title: String?,
    val message: String?,
    val continueTitle: String?,
    val closeTitle: String?,
    val paymentMethodModel: PaymentInstrument?
)
