/*
 * Declares the native UPI contract that NativeUpiPaymentMethodFactory implements: a
 * ZomatoNativeUpi becomes a PaymentInstrument, and a request plus instrument become post
 * parameters.
 */
package payments.zomato.paymentkit.paymentmethodfactory.interfaces

import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.paymentdetails.ZomatoNativeUpi
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest

interface NativeUpiFactory {

    fun getNativeUpiPaymentInstrument(upi: ZomatoNativeUpi):  PaymentInstrument
    fun getNativeUpiPaymentParams(paymentRequest: PaymentRequest, paymentInstrument: PaymentInstrument): HashMap<String, String>
}
