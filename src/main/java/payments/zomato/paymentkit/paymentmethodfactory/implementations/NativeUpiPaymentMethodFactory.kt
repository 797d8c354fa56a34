package payments.zomato.paymentkit.paymentmethodfactory.implementations

import com.google.android.play.core.appupdate.d
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.paymentdetails.ZomatoNativeUpi
import payments.zomato.paymentkit.paymentmethodfactory.interfaces.NativeUpiFactory
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest

/**
 * Builds the native UPI payment instrument and the request params for paying with it.
 */
class NativeUpiPaymentMethodFactory : NativeUpiFactory {

    override fun getNativeUpiPaymentInstrument(upi: ZomatoNativeUpi): PaymentInstrument =
        with(upi) {
            // Inside with(upi), status, bankName and postParams are read from upi. Both
            // method-type slots get the same literal, and bankName is passed twice.
            PaymentInstrument(
                upi.bankName,
                upi.image_url,
                "zomato_upi",
                upi.bank_account_id,
                upi.masked_account_number,
                upi.subtitle_color,
                upi.description,
                upi.description_color,
                status.toString(),
                upi,
                "zomato_upi",
                bankName,
                postParams = postParams,
                shouldRetainPaymentMethod = upi.shouldRetainPaymentMethod
            )
        }

    override fun getNativeUpiPaymentParams(
        paymentRequest: PaymentRequest,
        nativeUpiPaymentInstrument: PaymentInstrument
    ): HashMap<String, String> =
        HashMap<String, String>().apply {

            // If d.n0(credits) is at most 0f, the method type is native UPI. Above zero, the
            // request becomes a self-wallet recharge of transactionAmount, with UPI as the
            // recharge method.
            with(paymentRequest) {

                // basic params
                if (d.n0(credits) <= 0f) {
                    d.j("payment_method_type",
                            "zomato_upi", this@apply)
                } else {
                    d.j("payment_method_type",
                            "wallet", this@apply)
                    d.j("wallet_type", "self", this@apply)
                    d.j("recharge", "1", this@apply)
                    d.j("recharge_amount", transactionAmount, this@apply)
                    d.j("recharge_method_type",
                            "zomato_upi", this@apply)
                }

                // serviceType is sent under both order_type and service_type.
                d.j("order_type", serviceType, this@apply)
                // This comes from the instrument argument, not from the request.
                d.j("payment_method_id",
                        (nativeUpiPaymentInstrument.paymentMethodId).toString(), this@apply)

                d.j("country_id", countryId, this@apply)
                d.j("service_type", serviceType, this@apply)
                d.j("order_id", orderId, this@apply)
                d.j("amount", amount, this@apply)

                // others
                d.j("payments_hash", paymentsHash, this@apply)
                d.j("phone", phone, this@apply)
                d.j("city_id", cityId, this@apply)
                d.j("city_name", cityName, this@apply)
                d.j("address", address, this@apply)
                d.j("promo_code", promoCode, this@apply)
                d.j("res_cft", resCFT, this@apply)

                // extra params
                d.j("email", email, this@apply)
                d.j("gateway_info", gatewayInfo, this@apply)

                // The key is present only when shouldRetainPaymentMethod is non-null; null omits
                // it rather than sending "null".
                shouldRetainPaymentMethod?.let {
                    d.j("should_retain_payment_method", it.toString(), this@apply)
                }
            }
        }

}
