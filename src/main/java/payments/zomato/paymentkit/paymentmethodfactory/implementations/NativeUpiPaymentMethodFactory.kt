/*
 * Converts a native UPI account into a PaymentInstrument, and turns a PaymentRequest plus an
 * instrument into the flat string map of post parameters for the payment. The two methods share no
 * state. The second method reads only paymentMethodId from the instrument it is given, so any
 * instrument works, including one built by the first method. Every parameter goes through
 * PaymentParamUtils.putParam into a new HashMap on each call.
 */
package payments.zomato.paymentkit.paymentmethodfactory.implementations

import payments.zomato.paymentkit.common.PaymentParamUtils
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.paymentdetails.ZomatoNativeUpi
import payments.zomato.paymentkit.paymentmethodfactory.interfaces.NativeUpiFactory
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest

class NativeUpiPaymentMethodFactory : NativeUpiFactory {

    /**
     * Inside with(upi), the unqualified status, bankName and postParams resolve to upi's members,
     * since this class has no fields of its own. The type string "zomato_upi" is passed twice and
     * bankName appears both first and twelfth.
     */
    override fun getNativeUpiPaymentInstrument(upi: ZomatoNativeUpi): PaymentInstrument =
        with(upi) {
            // The first twelve arguments are positional, so their order must match the
            // PaymentInstrument constructor. Only postParams and shouldRetainPaymentMethod are
            // named.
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

    /**
     * Each call returns a new map holding only the keys written below. No earlier call affects it.
     */
    override fun getNativeUpiPaymentParams(
        paymentRequest: PaymentRequest,
        nativeUpiPaymentInstrument: PaymentInstrument
    ): HashMap<String, String> =
        HashMap<String, String>().apply {

            // If PaymentParamUtils.toAmount(credits) is at most 0f, the method type is native UPI. Above zero, the
            // request becomes a self-wallet recharge of transactionAmount, with UPI as the
            // recharge method.
            with(paymentRequest) {

                // basic params
                if (PaymentParamUtils.toAmount(credits) <= 0f) {
                    PaymentParamUtils.putParam("payment_method_type",
                            "zomato_upi", this@apply)
                } else {
                    // For example, if credits converts to 50, the map gets five mode keys:
                    // payment_method_type=wallet, wallet_type=self, recharge=1,
                    // recharge_amount=transactionAmount and recharge_method_type=zomato_upi.
                    PaymentParamUtils.putParam("payment_method_type",
                            "wallet", this@apply)
                    PaymentParamUtils.putParam("wallet_type", "self", this@apply)
                    PaymentParamUtils.putParam("recharge", "1", this@apply)
                    PaymentParamUtils.putParam("recharge_amount", transactionAmount, this@apply)
                    PaymentParamUtils.putParam("recharge_method_type",
                            "zomato_upi", this@apply)
                }

                // serviceType is written under two keys, order_type here and service_type a few
                // lines down.
                PaymentParamUtils.putParam("order_type", serviceType, this@apply)
                // This is the only value taken from the instrument rather than the request.
                PaymentParamUtils.putParam("payment_method_id",
                        (nativeUpiPaymentInstrument.paymentMethodId).toString(), this@apply)

                PaymentParamUtils.putParam("country_id", countryId, this@apply)
                PaymentParamUtils.putParam("service_type", serviceType, this@apply)
                PaymentParamUtils.putParam("order_id", orderId, this@apply)
                PaymentParamUtils.putParam("amount", amount, this@apply)

                // others
                PaymentParamUtils.putParam("payments_hash", paymentsHash, this@apply)
                PaymentParamUtils.putParam("phone", phone, this@apply)
                PaymentParamUtils.putParam("city_id", cityId, this@apply)
                PaymentParamUtils.putParam("city_name", cityName, this@apply)
                PaymentParamUtils.putParam("address", address, this@apply)
                PaymentParamUtils.putParam("promo_code", promoCode, this@apply)
                PaymentParamUtils.putParam("res_cft", resCFT, this@apply)

                // extra params
                PaymentParamUtils.putParam("email", email, this@apply)
                PaymentParamUtils.putParam("gateway_info", gatewayInfo, this@apply)

                // The key is added only when the request's shouldRetainPaymentMethod is non-null,
                // and it holds that value's toString text.
                shouldRetainPaymentMethod?.let {
                    PaymentParamUtils.putParam("should_retain_payment_method", it.toString(), this@apply)
                }
            }
        }

}
