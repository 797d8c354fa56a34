/*
 * Chooses the payment flow for a make-payment response and asks the shared flow factory in
 * PaymentFactories for the Intent that starts it. Only a pending status yields a flow type. That
 * type is taken from the transaction or inferred from its fields, and it then picks one factory
 * method. Inputs are fixed at construction. An unknown flow type or a missing transaction throws
 * RuntimeException.
 */
package payments.zomato.paymentkit.flowfactory.helper

import android.content.Context
import android.content.Intent
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.models.Response.MakePaymentResponse
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.PaymentFactories

/**
 * paymentInstrument is needed only by the native_upi branch.
 */
class FlowRouter(
    val context: Context,
    val makePaymentResponse: MakePaymentResponse,
    val paymentRequest: PaymentRequest,
    val paymentInstrument: PaymentInstrument? = null,
) {
    fun resolveFlowIntent(): Intent? {
        // Without an explicit flow type, a checkout URL means redirection and an OTP auth type means OTP verification
        val flowType = when (makePaymentResponse.status) {
            "pending" -> {
                val transaction = makePaymentResponse.transaction
                // An explicit flowType wins. Otherwise checkoutUrl is tested before authTypeOtp,
                // so a pending transaction with both becomes "redirection" and one with neither
                // becomes the empty string.
                transaction?.flowType ?: when {
                    transaction?.checkoutUrl != null -> "redirection"
                    transaction?.authTypeOtp == 1 -> "otp_verification"
                    else -> ""
                }
            }
            else -> ""
        }
        // This check runs after the flow type, so any response without a transaction throws here,
        // whatever its status. A non-pending response that has a transaction reaches the else
        // branch and throws there.
        val transaction =
            makePaymentResponse.transaction ?: throw RuntimeException("[CRASH] no transaction data")

        // "intent_flow" and "upi" share createIntentFlowIntent, and those branches can return null
        // to the caller. native_upi applies !! to paymentInstrument, so a router built without one
        // throws NullPointerException there.
        return when (flowType) {
            "otp_verification" ->
                PaymentFactories
                    .flowFactory
                    .createIntent(
                        context,
                        paymentRequest,
                        transaction,
                    )
            "bank_transfer" ->
                PaymentFactories
                    .flowFactory
                    .createBankTransferPollingIntent(context, transaction)
            "native_otp" ->
                PaymentFactories
                    .flowFactory
                    .createNativeOtpIntent(
                        context,
                        paymentRequest,
                        transaction,
                    )
            "native_upi" ->
                PaymentFactories
                    .flowFactory
                    .createIntent(
                        context,
                        paymentRequest,
                        transaction,
                        paymentInstrument!!,
                    )
            "intent_flow" ->
                PaymentFactories
                    .flowFactory
                    .createIntentFlowIntent(
                        context,
                        transaction,
                    )
            "upi" ->
                PaymentFactories
                    .flowFactory
                    .createIntentFlowIntent(
                        context,
                        transaction,
                    )
            "wallet_app_invoke" ->
                PaymentFactories
                    .flowFactory
                    .createIntent(context, transaction)
            "direct_polling" ->
                PaymentFactories
                    .flowFactory
                    .createDirectPollingIntent(context, transaction)
            "redirection" ->
                PaymentFactories
                    .flowFactory
                    .createRedirectionIntent(
                        context,
                        paymentRequest,
                        transaction,
                    )
            else -> throw RuntimeException("[CRASH] invalid flow type")
        }
    }
}
