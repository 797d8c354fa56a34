/*
 * One-method contract for handling a promo-based payment method request: an implementation gets a
 * Context and the current PaymentInstrument, and reports back through the given PromoCallback.
 */
package payments.zomato.paymentkit.functionalityfactory.interfaces

import android.content.Context
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.commons.paymentkitutils.PromoCallback
import payments.zomato.paymentkit.paymentszomato.model.PromoBasedPaymentMethodRequest

interface PromoPaymentHandler {
    /**
     * Only the current instrument may be absent.
     */
    fun handlePromo(context: Context, promoBasedPaymentMethodRequest: PromoBasedPaymentMethodRequest, promoCallback: PromoCallback, paymentInstrument: PaymentInstrument?)
}
