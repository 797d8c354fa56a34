/*
 * Declares the UPI contract for ZUpi. It builds an instrument, builds post parameters from the
 * request and the ZUpi, and resolves a DeeplinkResult.
 */
package payments.zomato.paymentkit.paymentmethodfactory.interfaces

import android.content.Context
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.paymentmethods.model.data.ZUpi
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.DeeplinkResult

interface UpiFactory {
    fun getUpiPaymentInstrument(upi: ZUpi): PaymentInstrument
    fun getUpiPostParams(paymentRequest: PaymentRequest, upi: ZUpi): HashMap<String, String>
    /**
     * upi is nullable only in this method, so the deeplink path must cope without one.
     */
    fun getUpiDeeplinkResult(context: Context, upi: ZUpi?, paymentRequest: PaymentRequest): DeeplinkResult
}
