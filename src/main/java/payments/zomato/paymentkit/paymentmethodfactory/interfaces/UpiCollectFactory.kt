/*
 * Declares the UPI collect contract: an instrument from a ZUPICollect, post parameters, and a
 * DeeplinkResult, all keyed on the collect object.
 */
package payments.zomato.paymentkit.paymentmethodfactory.interfaces

import android.content.Context
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.DeeplinkResult
import payments.zomato.paymentkit.upicollect.dto.model.ZUPICollect

interface UpiCollectFactory {

    fun getUpiCollectPaymentInstrument(upiCollect: ZUPICollect): PaymentInstrument
    fun getUpiCollectPostParams(paymentRequest: PaymentRequest, collect: ZUPICollect): HashMap<String, String>
    /**
     * collect is nullable here, while the other two methods require a non-null one.
     */
    fun getUpiCollectDeeplinkResult(context: Context, collect: ZUPICollect?, paymentRequest: PaymentRequest): DeeplinkResult

}
