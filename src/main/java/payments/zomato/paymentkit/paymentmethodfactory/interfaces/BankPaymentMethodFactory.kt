/*
 * Declares the bank payment contract: a PaymentInstrument from a ZBank, a post-parameter map from
 * a request and instrument, and a DeeplinkResult that needs an Android Context.
 */
package payments.zomato.paymentkit.paymentmethodfactory.interfaces

import android.content.Context
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.DeeplinkResult

interface BankPaymentMethodFactory {

    /**
     * The bank is nullable here, unlike in getBankPaymentInstrument, so implementations must
     * handle the null case.
     */
    fun getBankPaymentResult(context: Context, bank: ZBank?, paymentRequest: PaymentRequest): DeeplinkResult
    fun getBankPaymentParams(paymentRequest: PaymentRequest, paymentInstrument: PaymentInstrument): HashMap<String, String>
    fun getBankPaymentInstrument(bank: ZBank): PaymentInstrument
}
