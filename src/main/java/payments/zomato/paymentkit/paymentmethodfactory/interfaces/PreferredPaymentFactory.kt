package payments.zomato.paymentkit.paymentmethodfactory.interfaces

import okhttp3.FormBody
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.commons.paymentkitutils.ZomatoCreditsInfo
import payments.zomato.paymentkit.paymentdetails.UserPreferredPayment
import payments.zomato.paymentkit.paymentszomato.model.DefaultPaymentMethodRequest
import payments.zomato.paymentkit.wallets.ZWallet

/**
 * Builds a default-method request, the preferred-payment instrument, and credits info from a
 * wallet.
 */
interface PreferredPaymentFactory {

    fun createDefaultPaymentMethodRequest(defaultPaymentMethodRequest: DefaultPaymentMethodRequest): FormBody
    fun getPreferredPaymentInstrument(userPreferredPayment: UserPreferredPayment): PaymentInstrument
    fun getZomatoCreditsInfo(wallet: ZWallet): ZomatoCreditsInfo
}
