package payments.zomato.paymentkit.paymentmethodfactory.interfaces

import android.content.Context
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.DeeplinkResult

/**
 * For the payment screen as a whole, so no instrument or method argument.
 */
interface PaymentScreenFactory {

    fun getPaymentScreenDeeplinkResult(context: Context, paymentRequest: PaymentRequest): DeeplinkResult
    fun getPaymentScreenParams(paymentRequest: PaymentRequest): HashMap<String, String>
}
