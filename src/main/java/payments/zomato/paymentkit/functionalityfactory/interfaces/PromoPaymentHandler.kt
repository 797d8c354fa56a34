package payments.zomato.paymentkit.functionalityfactory.interfaces

import android.content.Context
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.commons.paymentkitutils.PromoCallback
import payments.zomato.paymentkit.paymentszomato.model.PromoBasedPaymentMethodRequest

interface PromoPaymentHandler {
    /**
     * Every parameter is nullable, so an implementation must cope with any of them, including the
     * callback, being absent.
     */
    fun handlePromo(context: Context?, promoBasedPaymentMethodRequest: PromoBasedPaymentMethodRequest?, promoCallback: PromoCallback?, paymentInstrument: PaymentInstrument?)
}
