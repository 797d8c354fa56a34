/*
 * Resolves a payment instrument to a parameter object from one of the factory's params-building
 * methods, using the same dispatch as PaymentMethodResolver. It keeps only the application
 * context, and only the card and zero-amount branches use it. Construct it, then call
 * resolvePaymentMethod to get the one object for the chosen branch.
 */
package payments.zomato.paymentkit.functionalityfactory.helpers

import android.content.Context

import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.paymentmethods.model.data.ZUpi
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.PaymentFactories
import payments.zomato.paymentkit.payondelivery.ZPayOnDelivery
import payments.zomato.paymentkit.upicollect.dto.model.ZUPICollect
import payments.zomato.paymentkit.wallets.ZWallet

class DefaultContextPaymentResolver (
    ctx: Context,
    private val paymentRequest: PaymentRequest,
    private val paymentInstrument: PaymentInstrument
) : PaymentMethodResolver<Any>(paymentRequest, paymentInstrument) {

    /**
     * Holding the application context rather than the caller's ctx keeps this resolver from
     * retaining an Activity or other short-lived context.
     */
    private val applicationContext = ctx.applicationContext

    override fun handleNetBanking(): Any {
        // Unlike ContextualPaymentResolver, this passes the whole instrument with no ZBank cast,
        // so netbanking and bank_transfer need no particular defaultObject type.
        return PaymentFactories.paymentMethodFactory.getBankPaymentParams(paymentRequest, paymentInstrument)
    }

    override fun handleCredits(): Any {
        // Takes only the request, because this branch is chosen from the amounts before the
        // instrument type is examined.
        return PaymentFactories.paymentMethodFactory.getWalletPaymentParams(paymentRequest)
    }

    /**
     * Both wallet and postpaid_wallet land here, so defaultObject must be a ZWallet for either, or
     * the cast throws.
     */
    override fun handleWallet(): Any {
        return PaymentFactories.paymentMethodFactory.getWalletPostParams(paymentRequest, paymentInstrument.defaultObject as ZWallet)
    }

    override fun handleCard(): Any {
        return PaymentFactories.paymentMethodFactory.getCardPaymentParams(applicationContext, paymentInstrument.defaultObject as ZCard, paymentRequest)
    }

    override fun handleUpi(): Any {
        return PaymentFactories.paymentMethodFactory.getUpiPostParams(paymentRequest, paymentInstrument.defaultObject as ZUpi)
    }

    override fun handlePaymentApp(): Any {
        return PaymentFactories.paymentMethodFactory.getSubtypePaymentParams(paymentRequest, paymentInstrument)
    }

    override fun handleUpiCollect(): Any {
        return PaymentFactories.paymentMethodFactory.getUpiCollectPostParams(paymentRequest, paymentInstrument.defaultObject as ZUPICollect)
    }

    override fun handlePayOnDelivery(): Any {
        return PaymentFactories.paymentMethodFactory.getPayOnDeliveryPaymentParams(paymentRequest, paymentInstrument.defaultObject as ZPayOnDelivery)
    }

    override fun handleZeroAmount(): Any {
        return PaymentFactories.paymentMethodFactory.getPostParams(applicationContext, paymentRequest, paymentInstrument)
    }

    /**
     * Builds params from the instrument here, while ContextualPaymentResolver returns a fixed
     * DeeplinkResult for the same branch.
     */
    override fun handleZomatoUpi(): Any {
        return PaymentFactories.paymentMethodFactory.getNativeUpiPaymentParams(paymentRequest, paymentInstrument)
    }
}
