/*
 * Serves payment options known only by a Subtype entry, with no id of their own.
 * toSubtypePaymentInstrument wraps a Subtype as a PaymentInstrument with id "0" and subtype.type
 * as its method type. getSubtypePaymentParams then reads that method type back from the instrument
 * to build the request map, so an instrument made here passes its type to the params step. The
 * class keeps no state, and getSubtypeDeeplinkResult returns the same fixed result whatever it is
 * given.
 */
package payments.zomato.paymentkit.paymentmethodfactory.implementations

import android.content.Context

import java.util.HashMap

import payments.zomato.paymentkit.common.PaymentParamUtils

import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.paymentmethodfactory.interfaces.SubtypePaymentMethodFactory
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.DeeplinkResult

class SubtypePaymentMethodImpl : SubtypePaymentMethodFactory {
    /**
     * The fields match the pay-on-delivery builder, except that the method type comes from the
     * instrument and payment_method_id is "0". For example, if the instrument's paymentMethodType
     * is "upi" and credits give 0, the map gets payment_method_type = upi. If credits give 20.0,
     * it gets payment_method_type = wallet and recharge_method_type = upi.
     */
    override fun getSubtypePaymentParams(paymentRequest: PaymentRequest,paymentInstrument: PaymentInstrument): HashMap<String, String> {
        return HashMap<String, String>().also {
            // When PaymentParamUtils.toAmount(credits) is zero or less, the instrument's own method type is sent.
            // Otherwise the payment goes out as a self-wallet recharge of transactionAmount, with
            // the instrument's type moved to recharge_method_type.
            if (PaymentParamUtils.toAmount(paymentRequest.credits) <= 0.0f) {
                PaymentParamUtils.putParam("payment_method_type", paymentInstrument.paymentMethodType, it)
            } else {
                PaymentParamUtils.putParam("payment_method_type", "wallet", it)
                PaymentParamUtils.putParam("wallet_type", "self", it)
                PaymentParamUtils.putParam("recharge", "1", it)
                PaymentParamUtils.putParam("recharge_amount", paymentRequest.transactionAmount, it)
                PaymentParamUtils.putParam("recharge_method_type", paymentInstrument.paymentMethodType, it)
            }
            PaymentParamUtils.putParam("order_type", paymentRequest.serviceType, it)
            // The fixed "0" matches the id that toSubtypePaymentInstrument sets, because a Subtype
            // carries no id of its own.
            PaymentParamUtils.putParam("payment_method_id", "0", it)
            PaymentParamUtils.putParam("country_id", paymentRequest.countryId, it)
            PaymentParamUtils.putParam("service_type", paymentRequest.serviceType, it)
            PaymentParamUtils.putParam("order_id", paymentRequest.orderId, it)
            PaymentParamUtils.putParam("amount", paymentRequest.amount, it)
            PaymentParamUtils.putParam("payments_hash", paymentRequest.paymentsHash, it)
            PaymentParamUtils.putParam("phone", paymentRequest.phone, it)
            PaymentParamUtils.putParam("city_id", paymentRequest.cityId, it)
            PaymentParamUtils.putParam("city_name", paymentRequest.cityName, it)
            PaymentParamUtils.putParam("address", paymentRequest.address, it)
            PaymentParamUtils.putParam("promo_code", paymentRequest.promoCode, it)
            PaymentParamUtils.putParam("res_cft", paymentRequest.resCFT, it)
            PaymentParamUtils.putParam("email", paymentRequest.email, it)
            PaymentParamUtils.putParam("gateway_info", paymentRequest.gatewayInfo, it)
            // These keys are added only when the request value is non-null. mandate_registration
            // is sent as the text of its toInt() value.
            paymentRequest.mandateConfig?.let { config ->
                PaymentParamUtils.putParam("mandate_config", config, it)
            }
            paymentRequest.mandateRegistration?.let { registration ->
                PaymentParamUtils.putParam("mandate_registration", registration.toInt().toString(), it)
            }
            paymentRequest.shouldRetainPaymentMethod?.let { shouldRetain ->
                PaymentParamUtils.putParam("should_retain_payment_method", shouldRetain.toString(), it)
            }
        }
    }

    /**
     * subtype.type fills both method-type slots, and the Subtype object is passed as the payment
     * object. displayText fills both the title slot and the later text slot.
     */
    override fun toSubtypePaymentInstrument(subtype: Subtype): PaymentInstrument {
        return PaymentInstrument(
            subtype.displayText,
            subtype.imageUrl,
            subtype.type,
            "0",
            subtype.subtitle,
            subtype.subtitleColor,
            subtype.description,
            subtype.descriptionColor,
            subtype.status.toString(),
            subtype,
            subtype.type,
            subtype.displayText,
            postParams = subtype.postParams,
            shouldRetainPaymentMethod = subtype.shouldRetainPaymentMethod
        )
    }

    /**
     * All arguments are ignored. Each call returns a new DeeplinkResult(true).
     */
    override fun getSubtypeDeeplinkResult(
        context: Context,
        paymentRequest: PaymentRequest,
        paymentInstrument: PaymentInstrument
    ): DeeplinkResult {
        return DeeplinkResult(true)
    }
}
