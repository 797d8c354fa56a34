/*
 * Declares the wallet contract. Each of the three methods takes the ZWallet directly rather than a
 * prebuilt PaymentInstrument.
 */
package payments.zomato.paymentkit.paymentmethodfactory.interfaces

import android.content.Context
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.DeeplinkResult
import payments.zomato.paymentkit.wallets.ZWallet

interface WalletFactory {

    fun getWalletPaymentInstrument(wallet: ZWallet): PaymentInstrument
    /**
     * Its argument order is request then wallet, the same as getWalletDeeplinkResult after its
     * Context.
     */
    fun getWalletPostParams(paymentRequest: PaymentRequest, wallet: ZWallet): HashMap<String, String>
    fun getWalletDeeplinkResult(context: Context, paymentRequest: PaymentRequest, wallet: ZWallet): DeeplinkResult
}
