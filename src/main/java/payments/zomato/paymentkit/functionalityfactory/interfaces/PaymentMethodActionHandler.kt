/*
 * One-method contract that runs an action for a default payment method request and reports through
 * a PaymentCallback; the Context passed in may be null.
 */
package payments.zomato.paymentkit.functionalityfactory.interfaces

import android.content.Context
import payments.zomato.commons.paymentkitutils.PaymentCallback
import payments.zomato.paymentkit.paymentszomato.model.DefaultPaymentMethodRequest

interface PaymentMethodActionHandler {
    fun execute(callback: PaymentCallback, defaultPaymentMethodRequest: DefaultPaymentMethodRequest, context: Context?)
}
