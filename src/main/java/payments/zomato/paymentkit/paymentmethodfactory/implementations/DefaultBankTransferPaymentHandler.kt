/*
 * Wraps a ZBank as a bank_transfer PaymentInstrument for display.
 */
package payments.zomato.paymentkit.paymentmethodfactory.implementations

import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.paymentmethodfactory.interfaces.BankInstrumentFactory

internal class DefaultBankTransferPaymentHandler : BankInstrumentFactory {
    /**
     * bank must be non-null, or the !! throws. Its id is sent as a string, the bank object itself
     * is passed along, and bank_transfer fills both type strings.
     */
    override fun getBankTransferPaymentInstrument(bank: ZBank?): PaymentInstrument {
        return PaymentInstrument(bank!!.name, bank.imageUrl, "bank_transfer", bank.id.toString(), bank.subtitle, bank.subtitleColor, bank.description, bank.descriptionColor, bank.status.toString(), bank, "bank_transfer", bank.name, null, null, null, bank.postParams, bank.shouldRetainPaymentMethod)
    }
}
