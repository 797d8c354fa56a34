/*
 * One-method contract that turns a payment request and instrument into a URL string, using a
 * required Context and an optional map of extra payment info.
 */
package payments.zomato.paymentkit.functionalityfactory.interfaces

import android.content.Context
import java.util.HashMap
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest

interface PaymentUrlBuilder {
    fun buildUrl(
        context: Context,
        paymentRequest: PaymentRequest,
        instrument: PaymentInstrument,
        paymentInfoHashmap: HashMap<String, String>?,
    ): String
}
