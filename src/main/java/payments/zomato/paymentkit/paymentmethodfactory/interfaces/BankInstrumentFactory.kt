/*
 * Declares a single conversion from a nullable ZBank into a bank-transfer PaymentInstrument.
 */
package payments.zomato.paymentkit.paymentmethodfactory.interfaces

import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.banks.ZBank

interface BankInstrumentFactory {

    fun getBankTransferPaymentInstrument(bank: ZBank?): PaymentInstrument

}
