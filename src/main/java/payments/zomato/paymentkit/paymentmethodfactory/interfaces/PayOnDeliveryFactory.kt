/*
 * Declares the pay-on-delivery conversions. The params and deeplink methods take the
 * ZPayOnDelivery itself, not a PaymentInstrument derived from it.
 */
package payments.zomato.paymentkit.paymentmethodfactory.interfaces

import android.content.Context
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.DeeplinkResult
import payments.zomato.paymentkit.payondelivery.ZPayOnDelivery

interface PayOnDeliveryFactory {

    fun toPayOnDeliveryPaymentInstrument(delivery: ZPayOnDelivery): PaymentInstrument
    fun getPayOnDeliveryPaymentParams(paymentRequest: PaymentRequest, payOnDelivery: ZPayOnDelivery): HashMap<String, String>
    /**
     * The argument order here is Context, then the delivery option, then the request. The param
     * builder above takes the request first.
     */
    fun getPayOnDeliveryDeeplinkResult(context: Context, payOnDelivery: ZPayOnDelivery, paymentRequest: PaymentRequest): DeeplinkResult

}
