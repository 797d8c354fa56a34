/*
 * Declares the subtype contract. toSubtypePaymentInstrument converts a Subtype, and the deeplink
 * and param methods then work from a PaymentRequest and a PaymentInstrument, not from the Subtype.
 */
package payments.zomato.paymentkit.paymentmethodfactory.interfaces

import android.content.Context
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.DeeplinkResult

interface SubtypePaymentMethodFactory {

    /**
     * Requires a non-null Context and instrument.
     */
    fun getSubtypeDeeplinkResult(context: Context, paymentRequest: PaymentRequest, paymentInstrument: PaymentInstrument):  DeeplinkResult
    fun toSubtypePaymentInstrument(subtype: Subtype): PaymentInstrument
    fun getSubtypePaymentParams(paymentRequest: PaymentRequest, paymentInstrument: PaymentInstrument): HashMap<String, String>

}
