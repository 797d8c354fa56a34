/*
 * Holds the cart's payment state: the last button state chosen and the selected payment
 * instrument.
 */
package com.zomato.gamification.trivia.cart

import payments.zomato.commons.paymentkitutils.PaymentInstrument

class CartPaymentState {
    var buttonState = TriviaCartButtonState.DISABLED

    class PaymentSelection {
        var instrument: PaymentInstrument? = null
    }

    val selection = PaymentSelection()
}
