/*
 * Declares a wallet deeplink and wallet post parameters built from a PaymentRequest alone. Neither
 * takes a wallet or instrument argument.
 */
package payments.zomato.paymentkit.paymentmethodfactory.interfaces

import android.content.Context
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.DeeplinkResult

interface PaymentScreenFactory {

    fun getWalletDeeplinkResult(context: Context, paymentRequest: PaymentRequest): DeeplinkResult
    fun getWalletPaymentParams(paymentRequest: PaymentRequest): HashMap<String, String>
}
