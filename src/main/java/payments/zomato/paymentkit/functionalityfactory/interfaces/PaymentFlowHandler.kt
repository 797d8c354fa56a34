/*
 * Declares two ways to start a payment for a request and instrument from an Activity, each taking
 * an optional map of extra string parameters: launch reports through a PaymentStartCallback, while
 * launchWithMethod reports through a PaymentCompletionListener.
 */
package payments.zomato.paymentkit.functionalityfactory.interfaces

import android.app.Activity
import java.util.HashMap
import payments.zomato.commons.paymentkitutils.PaymentCompletionListener
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.commons.paymentkitutils.PaymentStartCallback
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest

interface PaymentFlowHandler {
    /**
     * The params map may be null; implementations add its entries after their own defaults.
     */
    fun launch(
        activity: Activity,
        request: PaymentRequest,
        instrument: PaymentInstrument,
        listener: PaymentStartCallback,
        params: HashMap<String, String>?
    )
    /**
     * Differs from launch only in its listener type and the added PaymentMethodRequest; params
     * stays nullable here too.
     */
    fun launchWithMethod(
        activity: Activity,
        request: PaymentRequest,
        instrument: PaymentInstrument,
        listener: PaymentCompletionListener,
        params: HashMap<String, String>?,
        pmr: PaymentMethodRequest
    )
}
