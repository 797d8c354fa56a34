/*
 * Moves a failed payment into RetryActivity and turns a chosen method back into a
 * PaymentInstrument. createRetryIntent nests the request's fields in a Bundle under "page_data".
 * getPaymentInstrument reads top-level extras of the intent it is given instead. It looks for one
 * of nine keys and converts the matching object through PaymentFactories.paymentMethodFactory.
 */
package payments.zomato.paymentkit.paymentszomato.utils

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.paymentdetails.ZomatoNativeUpi
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype
import payments.zomato.paymentkit.paymentmethods.model.data.ZUpi
import payments.zomato.paymentkit.payondelivery.ZPayOnDelivery
import payments.zomato.paymentkit.retry.RetryActivity
import payments.zomato.paymentkit.retry.request.RetryPaymentMethodRequest
import payments.zomato.paymentkit.upicollect.dto.model.ZUPICollect
import payments.zomato.paymentkit.wallets.ZWallet

object RetryIntentHelper {
    fun createRetryIntent(activity: Activity, request: RetryPaymentMethodRequest, flowType: String): Intent {
        // The receiver must read the nested "page_data" bundle, not the top-level extras.
        return Intent(activity, RetryActivity::class.java).apply {
            putExtra(
                "page_data",
                Bundle().apply {
                    // Every value goes in through putSerializable, even the id, flag and strings,
                    // so each must be Serializable.
                    putSerializable("payment_instrument", request.currentPaymentInstrument)
                    putSerializable("payment_method_request", request.paymentMethodRequest)
                    putSerializable("order_id", request.orderId)
                    putSerializable("is_fallback_payment_method", request.isFallbackPaymentMethod)
                    // When retryPaymentRequest is null, track_id and message are still written,
                    // holding null.
                    putSerializable("track_id", request.retryPaymentRequest?.trackId)
                    putSerializable("message", request.retryPaymentRequest?.message)
                    putSerializable("flow_type", flowType)
                }
            )
        }
    }

    fun getPaymentInstrument(data: Intent): PaymentInstrument {
        // Intent.extras is null when the intent has no extras at all, and that case throws.
        val extras = data.extras
            ?: throw RuntimeException("[CRASH] extras data not present in getPaymentInstrument")

        // Keys are checked in order and the first match wins. An intent holding both "saved_card"
        // and "upi_data" yields a card instrument. A present key whose value is null or of another
        // type fails its cast with an exception.
        return when {
            extras.containsKey("saved_card") ->
                PaymentFactories.paymentMethodFactory.getCardPaymentInstrument(extras.getSerializable("saved_card") as ZCard)
            extras.containsKey("saved_bank") ->
                PaymentFactories.paymentMethodFactory.getBankPaymentInstrument(extras.getSerializable("saved_bank") as ZBank)
            // This key also carries a ZBank, but it goes through the bank-transfer handler rather
            // than getBankPaymentInstrument.
            extras.containsKey("bank_transfer") ->
                PaymentFactories.paymentMethodFactory.bankTransferHandler.getBankTransferPaymentInstrument(extras.getSerializable("bank_transfer") as ZBank)
            extras.containsKey("linked_wallet") ->
                PaymentFactories.paymentMethodFactory.getWalletPaymentInstrument(extras.getSerializable("linked_wallet") as ZWallet)
            extras.containsKey("upi_data") ->
                PaymentFactories.paymentMethodFactory.getUpiPaymentInstrument(extras.getSerializable("upi_data") as ZUpi)
            extras.containsKey("native_upi_data") ->
                PaymentFactories.paymentMethodFactory.nativeUpiHandler.getNativeUpiPaymentInstrument(extras.getSerializable("native_upi_data") as ZomatoNativeUpi)
            extras.containsKey("upi_collect") ->
                PaymentFactories.paymentMethodFactory.upiCollectHandler.getUpiCollectPaymentInstrument(extras.getSerializable("upi_collect") as ZUPICollect)
            // Generic methods arrive as a Subtype and become a subtype instrument.
            extras.containsKey("generic_payment_method") ->
                PaymentFactories.paymentMethodFactory.toSubtypePaymentInstrument(extras.getSerializable("generic_payment_method") as Subtype)
            // When none of the nine keys matches, this throws with the same message as missing
            // extras.
            extras.containsKey("saved_pay_on_delivery") ->
                PaymentFactories.paymentMethodFactory.payOnDeliveryHandler.toPayOnDeliveryPaymentInstrument(extras.getSerializable("saved_pay_on_delivery") as ZPayOnDelivery)
            else -> throw RuntimeException("[CRASH] extras data not present in getPaymentInstrument")
        }
    }
}
