/*
 * Turns a PaymentInstrument into request parameters for the zero-amount flow. It dispatches on the
 * instrument's paymentMethodType to the matching builder of the shared
 * PaymentFactories.paymentMethodFactory. The dispatch depends on the instrument factories having
 * stored their model object in defaultObject, such as the ZWallet set by the wallet factory.
 * getDeeplinkResult never redirects, and the class keeps no state.
 */
package payments.zomato.paymentkit.paymentmethodfactory.implementations

import android.content.Context
import java.util.HashMap
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.common.PaymentMethodConstants
import payments.zomato.paymentkit.paymentmethodfactory.interfaces.GenericPaymentMethodFactory
import payments.zomato.paymentkit.paymentmethods.model.data.ZUpi
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.DeeplinkResult
import payments.zomato.paymentkit.paymentszomato.utils.PaymentFactories
import payments.zomato.paymentkit.payondelivery.ZPayOnDelivery
import payments.zomato.paymentkit.upicollect.dto.model.ZUPICollect
import payments.zomato.paymentkit.wallets.ZWallet

class ZeroAmountPaymentMethodHandler :GenericPaymentMethodFactory{
    /**
     * Only the card builder receives context, which may be null here. The netbanking,
     * bank_transfer and UPI app types pass the whole instrument instead of a cast model object.
     */
    override fun getPostParams(
        context: Context?,
        paymentRequest: PaymentRequest,
        paymentInstrument: PaymentInstrument
    ): HashMap<String, String> {
        // Each cast of defaultObject must match its branch, or a ClassCastException is thrown.
        // "upi" is tested before upiApps, so it never reaches getSubtypePaymentParams. Unlisted types,
        // such as "postpaid_wallet" from the wallet instrument, hit the RuntimeException unless
        // upiApps contains them.
        return when(paymentInstrument.paymentMethodType){
            "card" ->   PaymentFactories.paymentMethodFactory.getCardPaymentParams(context,
                paymentInstrument.defaultObject as ZCard, paymentRequest)
            "netbanking",
            "bank_transfer" -> PaymentFactories.paymentMethodFactory.getBankPaymentParams(paymentRequest
                ,paymentInstrument)
            "wallet" ->
                PaymentFactories.paymentMethodFactory.getWalletPostParams(paymentRequest,
                paymentInstrument.defaultObject as ZWallet)
            "upi" ->PaymentFactories.paymentMethodFactory.getUpiPostParams(paymentRequest,
                paymentInstrument.defaultObject as ZUpi)
            in PaymentMethodConstants.upiApps -> PaymentFactories.paymentMethodFactory.getSubtypePaymentParams(paymentRequest,
                paymentInstrument)
            "upi_collect" ->
                PaymentFactories.paymentMethodFactory.getUpiCollectPostParams(paymentRequest,
                paymentInstrument.defaultObject as ZUPICollect)
            "pay_on_delivery" -> PaymentFactories.paymentMethodFactory.getPayOnDeliveryPaymentParams(paymentRequest,
                paymentInstrument.defaultObject as ZPayOnDelivery)

            else -> throw RuntimeException("[CRASH] ambiguous payment method type in zero amount flow")

        }

    }

    /**
     * Returns DeeplinkResult(true) for every instrument without inspecting it, so no recharge or
     * other screen is launched in the zero-amount flow.
     */
    override fun getDeeplinkResult(
        context: Context,
        paymentRequest: PaymentRequest,
        paymentInstrument: PaymentInstrument
    ): DeeplinkResult {
        return DeeplinkResult(true)
    }
}
