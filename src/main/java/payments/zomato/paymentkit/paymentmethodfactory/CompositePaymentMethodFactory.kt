/*
 * Combines twelve payment-method factory interfaces into one object through Kotlin class
 * delegation. Each interface call is forwarded to the handler passed for it in the constructor.
 * Callers can therefore hold a single factory while each payment kind keeps its own
 * implementation. Replacing one constructor argument changes behaviour only for the interface
 * delegated to it.
 */
package payments.zomato.paymentkit.paymentmethodfactory

import payments.zomato.paymentkit.paymentmethodfactory.interfaces.BankInstrumentFactory
import payments.zomato.paymentkit.paymentmethodfactory.interfaces.BankPaymentMethodFactory
import payments.zomato.paymentkit.paymentmethodfactory.interfaces.CardPaymentMethodFactory
import payments.zomato.paymentkit.paymentmethodfactory.interfaces.GenericPaymentMethodFactory
import payments.zomato.paymentkit.paymentmethodfactory.interfaces.NativeUpiFactory
import payments.zomato.paymentkit.paymentmethodfactory.interfaces.PayOnDeliveryFactory
import payments.zomato.paymentkit.paymentmethodfactory.interfaces.PaymentScreenFactory
import payments.zomato.paymentkit.paymentmethodfactory.interfaces.PreferredPaymentFactory
import payments.zomato.paymentkit.paymentmethodfactory.interfaces.SubtypePaymentMethodFactory
import payments.zomato.paymentkit.paymentmethodfactory.interfaces.UpiCollectFactory
import payments.zomato.paymentkit.paymentmethodfactory.interfaces.UpiFactory
import payments.zomato.paymentkit.paymentmethodfactory.interfaces.WalletFactory

/**
 * Four handlers are internal, so code in the same module can reach them directly: bank transfer,
 * UPI collect, pay on delivery and native UPI. The other eight are private and reachable only
 * through the delegated methods. The composite declares no members or state of its own.
 */
class CompositePaymentMethodFactory(
    private val cardHandler: CardPaymentMethodFactory,
    private val bankHandler: BankPaymentMethodFactory,
    internal val bankTransferHandler: BankInstrumentFactory,
    private val walletHandler: WalletFactory,
    private val upiHandler: UpiFactory,
    internal val upiCollectHandler: UpiCollectFactory,
    private val genericHandler: SubtypePaymentMethodFactory,
    private val creditHandler: PaymentScreenFactory,
    private val defaultHandler: PreferredPaymentFactory,
    private val zeroAmountHandler: GenericPaymentMethodFactory,
    internal val payOnDeliveryHandler: PayOnDeliveryFactory,
    internal val nativeUpiHandler: NativeUpiFactory
) : CardPaymentMethodFactory by cardHandler,
    BankPaymentMethodFactory by bankHandler,
    BankInstrumentFactory by bankTransferHandler,
    WalletFactory by walletHandler,
    UpiFactory by upiHandler,
    UpiCollectFactory by upiCollectHandler,
    SubtypePaymentMethodFactory by genericHandler,
    PaymentScreenFactory by creditHandler,
    PreferredPaymentFactory by defaultHandler,
    GenericPaymentMethodFactory by zeroAmountHandler,
    PayOnDeliveryFactory by payOnDeliveryHandler,
    NativeUpiFactory by nativeUpiHandler
