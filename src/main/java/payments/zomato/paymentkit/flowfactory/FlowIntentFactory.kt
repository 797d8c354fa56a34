/*
 * Combines eight single-purpose intent factories into one object that satisfies all eight
 * interfaces, so a caller can reach every payment flow through one factory. Each method only
 * forwards its arguments to one constructor-held handler and returns that handler's result
 * unchanged. The class keeps no other state. The three createIntent overloads are told apart only
 * by their parameter lists.
 */
package payments.zomato.paymentkit.flowfactory

import android.content.Context
import android.content.Intent
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.flowfactory.interfaces.ErrorIntentFactory
import payments.zomato.paymentkit.flowfactory.interfaces.InstrumentIntentFactory
import payments.zomato.paymentkit.flowfactory.interfaces.PaymentConfirmationIntentFactory
import payments.zomato.paymentkit.flowfactory.interfaces.PaymentRequestIntentFactory
import payments.zomato.paymentkit.flowfactory.interfaces.PaymentResultIntentFactory
import payments.zomato.paymentkit.flowfactory.interfaces.ProcessingIntentFactory
import payments.zomato.paymentkit.flowfactory.interfaces.TransactionIntentFactory
import payments.zomato.paymentkit.flowfactory.interfaces.TransactionStatusIntentFactory
import payments.zomato.paymentkit.models.Response.MakePaymentTransaction
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest

/**
 * Handler names do not follow the interface types they hold, so check the type when rewiring; for
 * example, nativeOTPHandler is the PaymentRequestIntentFactory.
 */
class FlowIntentFactory(
    val nativeOTPHandler: PaymentRequestIntentFactory,
    val redirectionHandler: ProcessingIntentFactory,
    val directPollingHandler: PaymentResultIntentFactory,
    val otpVerificationHandler: PaymentConfirmationIntentFactory,
    val bankTransferPollingHandler: TransactionIntentFactory,
    val intentHandler: ErrorIntentFactory,
    val nativeUPIHandler: InstrumentIntentFactory,
    val walletInvokeHandler: TransactionStatusIntentFactory,
) : PaymentRequestIntentFactory, ProcessingIntentFactory, PaymentResultIntentFactory,
    PaymentConfirmationIntentFactory, TransactionIntentFactory, ErrorIntentFactory,
    InstrumentIntentFactory, TransactionStatusIntentFactory {

    /**
     * This is the four-argument overload that takes a payment instrument. It goes to
     * nativeUPIHandler, the InstrumentIntentFactory.
     */
    override fun createIntent(
        context: Context,
        paymentRequest: PaymentRequest,
        transaction: MakePaymentTransaction,
        instrument: PaymentInstrument,
    ) = nativeUPIHandler.createIntent(
        context,
        paymentRequest,
        transaction,
        instrument,
    )

    override fun createRedirectionIntent(
        context: Context,
        paymentRequest: PaymentRequest,
        transaction: MakePaymentTransaction,
    ) = redirectionHandler.createRedirectionIntent(context, paymentRequest, transaction)

    /**
     * This is the context-and-transaction overload. It goes to walletInvokeHandler, the
     * TransactionStatusIntentFactory.
     */
    override fun createIntent(
        context: Context,
        transaction: MakePaymentTransaction,
    ) = walletInvokeHandler.createIntent(context, transaction)

    /**
     * This overload takes a payment request but no instrument. It goes to otpVerificationHandler,
     * the PaymentConfirmationIntentFactory.
     */
    override fun createIntent(
        context: Context,
        paymentRequest: PaymentRequest,
        transaction: MakePaymentTransaction,
    ): Intent = otpVerificationHandler.createIntent(
        context,
        paymentRequest,
        transaction,
    )

    override fun createDirectPollingIntent(
        context: Context,
        transaction: MakePaymentTransaction,
    ): Intent = directPollingHandler.createDirectPollingIntent(context, transaction)

    /**
     * The result is nullable: a null from intentHandler reaches the caller as is.
     */
    override fun createIntentFlowIntent(
        context: Context,
        transaction: MakePaymentTransaction,
    ): Intent? = intentHandler.createIntentFlowIntent(context, transaction)

    /**
     * The return type is inferred from bankTransferPollingHandler's method, so changing that
     * interface also changes this signature.
     */
    override fun createBankTransferPollingIntent(
        context: Context,
        transaction: MakePaymentTransaction,
    ) = bankTransferPollingHandler.createBankTransferPollingIntent(context, transaction)

    /**
     * Delegates to nativeOTPHandler, which is held as the PaymentRequestIntentFactory.
     */
    override fun createNativeOtpIntent(
        context: Context,
        paymentRequest: PaymentRequest,
        transaction: MakePaymentTransaction,
    ): Intent = nativeOTPHandler.createNativeOtpIntent(
        context,
        paymentRequest,
        transaction,
    )
}
