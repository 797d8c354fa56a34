/*
 * Declares the card payment contract. It covers building an instrument from a ZCard, post
 * parameters, a DeeplinkResult, and a Bundle built from an amount string and a card for CVV entry.
 */
package payments.zomato.paymentkit.paymentmethodfactory.interfaces

import android.content.Context
import android.os.Bundle
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.DeeplinkResult

interface CardPaymentMethodFactory {

    /**
     * This builder takes the card and an optional Context, not a PaymentInstrument as the bank and
     * native UPI builders do.
     */
    fun getCardPaymentParams(context: Context?, card: ZCard?, paymentRequest: PaymentRequest): HashMap<String, String>
    fun getCardCvvBundle(amount: String, card: ZCard): Bundle
    fun getCardPaymentResult(context: Context, card: ZCard?, paymentRequest: PaymentRequest): DeeplinkResult
    fun getCardPaymentInstrument(card: ZCard): PaymentInstrument
}
