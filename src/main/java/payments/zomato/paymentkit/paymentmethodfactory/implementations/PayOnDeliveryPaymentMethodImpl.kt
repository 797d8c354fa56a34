package payments.zomato.paymentkit.paymentmethodfactory.implementations

import android.content.Context

import java.util.HashMap

import com.google.android.play.core.appupdate.d

import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.paymentmethodfactory.interfaces.PayOnDeliveryFactory
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.DeeplinkResult
import payments.zomato.paymentkit.payondelivery.ZPayOnDelivery

/**
 * Builds parameters and a PaymentInstrument for pay on delivery; the deeplink step always reports
 * true.
 */
class PayOnDeliveryPaymentMethodImpl : PayOnDeliveryFactory {
    override fun getPayOnDeliveryDeeplinkResult(context: Context, delivery: ZPayOnDelivery, paymentRequest: PaymentRequest): DeeplinkResult {
        return DeeplinkResult(true)

    }

    override fun getPayOnDeliveryPaymentParams(paymentRequest: PaymentRequest,delivery: ZPayOnDelivery): HashMap<String, String> {
        return HashMap<String, String>().also {
            // If d.n0(credits) is zero or less, the method type is pay_on_delivery. Otherwise the
            // payment is sent as a self-wallet recharge of transactionAmount, with pay_on_delivery
            // as the recharge method.
            if (d.n0(paymentRequest.credits) <= 0.0f) {
                d.j("payment_method_type", "pay_on_delivery", it)
            } else {
                d.j("payment_method_type", "wallet", it)
                d.j("wallet_type", "self", it)
                d.j("recharge", "1", it)
                d.j("recharge_amount", paymentRequest.transactionAmount, it)
                d.j("recharge_method_type", "pay_on_delivery", it)
            }
            d.j("order_type", paymentRequest.serviceType, it)
            // Unlike the wallet and subtype params, the id comes from the delivery object, not a
            // fixed "0".
            d.j("payment_method_id", delivery.id.toString(), it)

            d.j("country_id", paymentRequest.countryId, it)
            d.j("service_type", paymentRequest.serviceType, it)
            d.j("order_id", paymentRequest.orderId, it)
            d.j("amount", paymentRequest.amount, it)
            d.j("payments_hash", paymentRequest.paymentsHash, it)
            d.j("phone", paymentRequest.phone, it)
            d.j("city_id", paymentRequest.cityId, it)
            d.j("city_name", paymentRequest.cityName, it)
            d.j("address", paymentRequest.address, it)
            d.j("promo_code", paymentRequest.promoCode, it)
            d.j("res_cft", paymentRequest.resCFT, it)
            d.j("email", paymentRequest.email, it)
            d.j("gateway_info", paymentRequest.gatewayInfo, it)
            paymentRequest.mandateConfig?.let { config ->
                d.j("mandate_config", config, it)
            }
            paymentRequest.mandateRegistration?.let { registration ->
                d.j("mandate_registration", registration.toInt().toString(), it)
            }
            paymentRequest.shouldRetainPaymentMethod?.let { shouldRetain ->
                d.j("should_retain_payment_method", shouldRetain.toString(), it)
            }
        }
    }

    override fun toPayOnDeliveryPaymentInstrument(delivery: ZPayOnDelivery): PaymentInstrument {
        // "pay_on_delivery" fills both type positions, and the numeric id is sent as a string.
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
