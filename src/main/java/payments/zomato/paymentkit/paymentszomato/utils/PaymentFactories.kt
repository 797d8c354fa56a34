/*
 * Keeps one process-wide set of payment factories, each built by composing concrete handlers, flow
 * factories and functionalities. Kotlin builds all three together the first time the object is
 * touched, through any property or the Java helper. The instances are then shared by every caller.
 * For example, RetryIntentHelper reaches the method factory and its sub-handlers. A form-body
 * helper is also kept here. It adds a field only when both its name and its value carry text.
 */
package payments.zomato.paymentkit.paymentszomato.utils

import okhttp3.FormBody
import payments.zomato.paymentkit.flowfactory.FlowIntentFactory
import payments.zomato.paymentkit.flowfactory.implementations.BankTransferFlowFactory
import payments.zomato.paymentkit.flowfactory.implementations.DirectPollingFlowFactory
import payments.zomato.paymentkit.flowfactory.implementations.IntentAppFlowFactory
import payments.zomato.paymentkit.flowfactory.implementations.NativeOtpFlowFactory
import payments.zomato.paymentkit.flowfactory.implementations.NativeUpiFlowFactory
import payments.zomato.paymentkit.flowfactory.implementations.OtpVerificationFlowFactory
import payments.zomato.paymentkit.flowfactory.implementations.RedirectionFlowFactory
import payments.zomato.paymentkit.flowfactory.implementations.WalletInvokeFlowFactory
import payments.zomato.paymentkit.functionalityfactory.PaymentFunctionalityFactory
import payments.zomato.paymentkit.functionalityfactory.implementations.DefaultPaymentFetcher
import payments.zomato.paymentkit.functionalityfactory.implementations.JsonPaymentBuilder
import payments.zomato.paymentkit.functionalityfactory.implementations.MakePaymentFunctionality
import payments.zomato.paymentkit.functionalityfactory.implementations.PaymentFlowFactory
import payments.zomato.paymentkit.functionalityfactory.implementations.PromoEligibilityFunctionality
import payments.zomato.paymentkit.paymentmethodfactory.CompositePaymentMethodFactory
import payments.zomato.paymentkit.paymentmethodfactory.implementations.CardPaymentHandlerImpl
import payments.zomato.paymentkit.paymentmethodfactory.implementations.DefaultBankTransferPaymentHandler
import payments.zomato.paymentkit.paymentmethodfactory.implementations.NetBankingPaymentHandler
import payments.zomato.paymentkit.paymentmethodfactory.implementations.NativeUpiPaymentMethodFactory
import payments.zomato.paymentkit.paymentmethodfactory.implementations.PayOnDeliveryPaymentMethodImpl
import payments.zomato.paymentkit.paymentmethodfactory.implementations.SubtypePaymentMethodImpl
import payments.zomato.paymentkit.paymentmethodfactory.implementations.UpiCollectPaymentMethodFactory
import payments.zomato.paymentkit.paymentmethodfactory.implementations.UpiPaymentMethodFactory
import payments.zomato.paymentkit.paymentmethodfactory.implementations.UserPaymentMethodMapper
import payments.zomato.paymentkit.paymentmethodfactory.implementations.WalletPaymentMethodFactory
import payments.zomato.paymentkit.paymentmethodfactory.implementations.WalletPaymentMethodImpl
import payments.zomato.paymentkit.paymentmethodfactory.implementations.ZeroAmountPaymentMethodHandler

/**
 * A singleton, so the handlers below hold state only once per process.
 */
object PaymentFactories {
    /**
     * Composes twelve method handlers. Callers use both its direct conversions, such as
     * getCardPaymentInstrument, and the sub-handlers it exposes, such as bankTransferHandler and
     * nativeUpiHandler. Arguments are positional, so their order must match the composite's
     * constructor.
     */
    val paymentMethodFactory = CompositePaymentMethodFactory(
        CardPaymentHandlerImpl(),
        NetBankingPaymentHandler(),
        DefaultBankTransferPaymentHandler(),
        WalletPaymentMethodFactory(),
        UpiPaymentMethodFactory(),
        UpiCollectPaymentMethodFactory(),
        SubtypePaymentMethodImpl(),
        WalletPaymentMethodImpl(),
        UserPaymentMethodMapper(),
        ZeroAmountPaymentMethodHandler(),
        PayOnDeliveryPaymentMethodImpl(),
        NativeUpiPaymentMethodFactory()
    )

    /**
     * Composes eight flow factories, one per way a payment can proceed after it is made, such as
     * OTP, redirection, polling or an intent app.
     */
    val flowFactory = FlowIntentFactory(
        NativeOtpFlowFactory(),
        RedirectionFlowFactory(),
        DirectPollingFlowFactory(),
        OtpVerificationFlowFactory(),
        BankTransferFlowFactory(),
        IntentAppFlowFactory(),
        NativeUpiFlowFactory(),
        WalletInvokeFlowFactory()
    )

    /**
     * Composes the five functionalities for fetching, making, building and flowing payments and
     * for checking promo eligibility.
     */
    val functionalityFactory = PaymentFunctionalityFactory(
        DefaultPaymentFetcher(),
        MakePaymentFunctionality(),
        JsonPaymentBuilder(),
        PaymentFlowFactory(),
        PromoEligibilityFunctionality()
    )

    /** For Java callers: the same as the FormBody.Builder.addNonBlankHeader extension below. */
    @JvmStatic
    fun addNonBlankHeader(builder: FormBody.Builder, name: String?, value: String?) {
        // Resolves to the top-level extension, because the builder is passed as its receiver.
        builder.addNonBlankHeader(name, value)
    }
}

/**
 * Adds a form field, not an HTTP header, and only when both parts are present.
 */
fun FormBody.Builder.addNonBlankHeader(name: String?, value: String?) {
    // For example, name "token" with value "  " is skipped, and so is a null name. Values are not
    // trimmed, so " abc " is added as is.
    if (!name.isNullOrBlank() && !value.isNullOrBlank()) {
        // The isNullOrBlank contract smart-casts both arguments to non-null String here.
        add(name, value)
    }
}
