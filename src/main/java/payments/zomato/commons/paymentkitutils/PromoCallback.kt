package payments.zomato.commons.paymentkitutils

import payments.zomato.commons.model.PaymentEvent

/**
 * Receives what the kit decided for a promo: a method to select or a screen to open, or
 * [onFallback] when the promo gives no method choice.
 */
interface PromoCallback {
    fun onStart()
    fun onEvent(event: PaymentEvent)
    fun onFallback()
}
