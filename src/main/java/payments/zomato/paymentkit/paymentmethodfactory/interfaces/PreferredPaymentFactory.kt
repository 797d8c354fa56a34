/*
 * Declares the conversions for saved preferences. A DefaultPaymentMethodRequest becomes an okhttp3
 * FormBody for a form-encoded HTTP body, a UserPreferredPayment becomes a PaymentInstrument, and a
 * ZWallet becomes ZomatoCreditsInfo.
 */
package payments.zomato.paymentkit.paymentmethodfactory.interfaces

import okhttp3.FormBody
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.commons.paymentkitutils.ZomatoCreditsInfo
import payments.zomato.paymentkit.paymentdetails.UserPreferredPayment
import payments.zomato.paymentkit.paymentszomato.model.DefaultPaymentMethodRequest
import payments.zomato.paymentkit.wallets.ZWallet

interface PreferredPaymentFactory {

    fun getDefaultPaymentMethodBody(defaultPaymentMethodRequest: DefaultPaymentMethodRequest): FormBody
    fun toPaymentInstrument(payment: UserPreferredPayment): PaymentInstrument
    fun toCreditsInfo(wallet: ZWallet): ZomatoCreditsInfo
}
