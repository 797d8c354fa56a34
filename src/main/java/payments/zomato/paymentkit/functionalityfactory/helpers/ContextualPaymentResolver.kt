/*
 * Resolves a payment instrument to a result object built with a Context, reusing the dispatch in
 * PaymentMethodResolver and answering each branch through PaymentFactories.paymentMethodFactory.
 * Callers construct it with a context, request and instrument, then call resolvePaymentMethod,
 * which runs exactly one handler here.
 */
package payments.zomato.paymentkit.functionalityfactory.helpers

import android.content.Context

import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.paymentmethods.model.data.ZUpi
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.DeeplinkResult
import payments.zomato.paymentkit.paymentszomato.utils.PaymentFactories
import payments.zomato.paymentkit.payondelivery.ZPayOnDelivery
import payments.zomato.paymentkit.upicollect.dto.model.ZUPICollect
import payments.zomato.paymentkit.wallets.ZWallet

class ContextualPaymentResolver(
    private val context: Context,
    private val paymentRequest: PaymentRequest,
    private val paymentInstrument: PaymentInstrument
) : PaymentMethodResolver<Any>(paymentRequest, paymentInstrument) {

    /**
     * Returns a fixed DeeplinkResult(true) without consulting the factory or the instrument.
     */
    override fun handleZomatoUpi(): Any = DeeplinkResult(true)

    /**
     * Uses the two-argument wallet overload with no ZWallet cast, because this branch is chosen
     * from the amounts alone, so defaultObject may be of any type.
     */
    override fun handleCredits(): Any = PaymentFactories.paymentMethodFactory.getWalletDeeplinkResult(context, paymentRequest)

    /**
     * Reached for both netbanking and bank_transfer, so defaultObject must be a ZBank for either;
     * a null or different object makes the cast throw.
     */
    override fun handleNetBanking(): Any = PaymentFactories.paymentMethodFactory.getBankPaymentResult(context, paymentInstrument.defaultObject as ZBank, paymentRequest)

    override fun handleWallet(): Any = PaymentFactories.paymentMethodFactory.getWalletDeeplinkResult(context, paymentRequest,
        paymentInstrument.defaultObject as ZWallet
    )

    override fun handleCard(): Any = PaymentFactories.paymentMethodFactory.getCardPaymentResult(context, paymentInstrument.defaultObject as ZCard, paymentRequest)

    override fun handleUpi(): Any = PaymentFactories.paymentMethodFactory.getUpiDeeplinkResult(context, paymentInstrument.defaultObject as ZUpi,
        paymentRequest)

    /**
     * Passes the whole instrument instead of a cast object, because this branch serves every type
     * in PaymentMethodConstants.paymentAppTypes.
     */
    override fun handlePaymentApp(): Any = PaymentFactories.paymentMethodFactory.getSubtypeDeeplinkResult(context, paymentRequest, paymentInstrument)

    override fun handleUpiCollect(): Any = PaymentFactories.paymentMethodFactory.getUpiCollectDeeplinkResult(context, paymentInstrument.defaultObject as ZUPICollect, paymentRequest)

    override fun handlePayOnDelivery(): Any = PaymentFactories.paymentMethodFactory.getPayOnDeliveryDeeplinkResult(
        context, paymentInstrument.defaultObject as ZPayOnDelivery,
        paymentRequest
    )

    override fun handleZeroAmount(): Any = PaymentFactories.paymentMethodFactory.getDeeplinkResult(context, paymentRequest, paymentInstrument)
}
