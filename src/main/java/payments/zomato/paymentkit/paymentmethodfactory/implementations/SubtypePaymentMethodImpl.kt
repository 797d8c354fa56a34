package payments.zomato.paymentkit.paymentmethodfactory.implementations

import android.content.Context

import java.util.HashMap

import com.google.android.play.core.appupdate.d

import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.paymentmethodfactory.interfaces.SubtypePaymentMethodFactory
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.DeeplinkResult

/**
 * Builds request parameters and a PaymentInstrument for a payment subtype.
 */
class SubtypePaymentMethodImpl : SubtypePaymentMethodFactory {
    override fun getSubtypePaymentParams(paymentRequest: PaymentRequest,paymentInstrument: PaymentInstrument): HashMap<String, String> {
        return HashMap<String, String>().also {
            // When d.n0(credits) is zero or less, the instrument's own method type is sent.
            // Otherwise the payment goes out as a self-wallet recharge of transactionAmount, with
            // the instrument's type moved to recharge_method_type.
            if (d.n0(paymentRequest.credits) <= 0.0f) {
                d.j("payment_method_type", paymentInstrument.paymentMethodType, it)
            } else {
                d.j("payment_method_type", "wallet", it)
                d.j("wallet_type", "self", it)
                d.j("recharge", "1", it)
                d.j("recharge_amount", paymentRequest.transactionAmount, it)
                d.j("recharge_method_type", paymentInstrument.paymentMethodType, it)
            }
            d.j("order_type", paymentRequest.serviceType, it)
            // Subtypes always use id "0", matching the "0" set in toSubtypePaymentInstrument.
            d.j("payment_method_id", "0", it)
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
            // Unlike the plain wallet params, gateway_info and should_retain_payment_method are
            // included here.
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

    override fun toSubtypePaymentInstrument(subtype: Subtype): PaymentInstrument {
        // The subtype is passed as the method object itself. Its type and displayText each fill
        // two positions, and postParams are carried as addToCartMetaData.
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

    override fun getSubtypeDeeplinkResult(
        context: Context,
        paymentRequest: PaymentRequest,
        paymentInstrument: PaymentInstrument
    ): DeeplinkResult {
        // Always true; nothing in the request or instrument is checked.
        return DeeplinkResult(true)
    }
}
