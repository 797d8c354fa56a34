/*
 * Turns a PaymentRequest and a ZPayOnDelivery option into what the payment flow needs: a
 * DeeplinkResult, a flat string map of request fields, and a PaymentInstrument that describes the
 * option. The three methods keep no state and do not call each other, so they can run in any order
 * and one instance can be reused. The params map holds the order and user fields from the request,
 * plus method-type fields picked by the request's credits, and the option's own id.
 */
package payments.zomato.paymentkit.paymentmethodfactory.implementations

import android.content.Context

import java.util.HashMap

import payments.zomato.paymentkit.common.PaymentParamUtils

import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.paymentmethodfactory.interfaces.PayOnDeliveryFactory
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.DeeplinkResult
import payments.zomato.paymentkit.payondelivery.ZPayOnDelivery

class PayOnDeliveryPaymentMethodImpl : PayOnDeliveryFactory {
    /**
     * All three arguments are ignored. Each call returns a new DeeplinkResult(true), so neither
     * the context nor the delivery option is checked here.
     */
    override fun getPayOnDeliveryDeeplinkResult(context: Context, delivery: ZPayOnDelivery, paymentRequest: PaymentRequest): DeeplinkResult {
        return DeeplinkResult(true)

    }

    /**
     * A new map is built on every call, and no key is written twice, so the order of the puts has
     * no effect. For example, credits whose toAmount is 0 give only payment_method_type =
     * pay_on_delivery. If toAmount gives 50.0, the map gets payment_method_type = wallet,
     * wallet_type = self, recharge = 1, recharge_amount = transactionAmount and
     * recharge_method_type = pay_on_delivery instead.
     */
    override fun getPayOnDeliveryPaymentParams(paymentRequest: PaymentRequest,delivery: ZPayOnDelivery): HashMap<String, String> {
        return HashMap<String, String>().also {
            // If PaymentParamUtils.toAmount(credits) is zero or less, the method type is pay_on_delivery. Otherwise the
            // payment is sent as a self-wallet recharge of transactionAmount, with pay_on_delivery
            // as the recharge method.
            if (PaymentParamUtils.toAmount(paymentRequest.credits) <= 0.0f) {
                PaymentParamUtils.putParam("payment_method_type", "pay_on_delivery", it)
            } else {
                PaymentParamUtils.putParam("payment_method_type", "wallet", it)
                PaymentParamUtils.putParam("wallet_type", "self", it)
                PaymentParamUtils.putParam("recharge", "1", it)
                PaymentParamUtils.putParam("recharge_amount", paymentRequest.transactionAmount, it)
                PaymentParamUtils.putParam("recharge_method_type", "pay_on_delivery", it)
            }
            // order_type and service_type both take serviceType, so the map carries the same value
            // under two keys.
            PaymentParamUtils.putParam("order_type", paymentRequest.serviceType, it)
            // The id comes from the delivery option itself. The subtype and wallet builders in
            // this package send a fixed "0" here.
            PaymentParamUtils.putParam("payment_method_id", delivery.id.toString(), it)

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
            // The three entries below are added only when the request field is non-null, so the
            // map has no key at all for a missing value. mandate_registration is sent as the text
            // of its toInt() value.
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
     * pay_on_delivery fills both method-type slots, and the ZPayOnDelivery itself is passed as the
     * payment object. displayName also fills the later text slot that UserPaymentMethodMapper
     * fills with its guide text. The id and status are turned into strings with toString().
     */
    override fun toPayOnDeliveryPaymentInstrument(delivery: ZPayOnDelivery): PaymentInstrument {
        return PaymentInstrument(
            delivery.displayName,
            delivery.imageUrl,
            "pay_on_delivery",
            delivery.id.toString(),
            delivery.subtitle,
            delivery.subtitleColor,
            delivery.description,
            delivery.descriptionColor,
            delivery.status.toString(),
            delivery,
            "pay_on_delivery",
            delivery.displayName,
            postParams = delivery.postParams,
            shouldRetainPaymentMethod = delivery.shouldRetainPaymentMethod
        )
    }

}
