package payments.zomato.paymentkit.paymentmethodfactory.implementations

import android.content.Context
import com.google.android.play.core.appupdate.d
import java.util.HashMap
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.paymentmethodfactory.interfaces.UpiCollectFactory
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.DeeplinkResult
import payments.zomato.paymentkit.upicollect.dto.model.ZUPICollect

/**
 * Builds the request fields, the instrument and the deeplink result for a UPI collect method,
 * identified by its vpaID.
 */
class UpiCollectPaymentMethodFactory : UpiCollectFactory {
    override fun getUpiCollectPostParams(
        paymentRequest: PaymentRequest,
        collect: ZUPICollect
    ): HashMap<String, String> {
        val postParam = HashMap<String, String>()

        // When d.n0 gives credits of zero or less, the collect is the payment itself. Otherwise
        // the request becomes a self-wallet recharge of transactionAmount, with upi_collect as the
        // recharge method.
        if (d.n0(paymentRequest.credits) <= 0) {
            d.j("payment_method_type", "upi_collect", postParam)
        } else {
            d.j("payment_method_type", "wallet", postParam)
            d.j("wallet_type", "self", postParam)
            d.j("recharge", "1", postParam)
            d.j("recharge_amount", paymentRequest.transactionAmount, postParam)
            d.j("recharge_method_type", "upi_collect", postParam)
        }
        // order_type and service_type both carry serviceType.
        d.j("order_type", paymentRequest.serviceType, postParam)
        d.j("payment_method_id", collect.vpaID.toString(), postParam)
        d.j("country_id", paymentRequest.countryId, postParam)
        d.j("service_type", paymentRequest.serviceType, postParam)
        d.j("order_id", paymentRequest.orderId, postParam)
        d.j("amount", paymentRequest.amount, postParam)
        d.j("payments_hash", paymentRequest.paymentsHash, postParam)
        d.j("phone", paymentRequest.phone, postParam)
        d.j("city_id", paymentRequest.cityId, postParam)
        d.j("city_name", paymentRequest.cityName, postParam)
        d.j("address", paymentRequest.address, postParam)
        d.j("promo_code", paymentRequest.promoCode, postParam)
        d.j("res_cft", paymentRequest.resCFT, postParam)
        d.j("email", paymentRequest.email, postParam)
        d.j("gateway_info", paymentRequest.gatewayInfo, postParam)

        // Optional fields are added only when non-null, so the key is left out rather than sent
        // empty.
        paymentRequest.mandateConfig?.let { d.j("mandate_config", it, postParam) }
        paymentRequest.mandateRegistration?.let {
            // mandate_registration is sent as an integer string.
            d.j("mandate_registration", it.toInt().toString(), postParam)
        }
        paymentRequest.shouldRetainPaymentMethod?.let {
            d.j("should_retain_payment_method", it.toString(), postParam)
        }

        return postParam
    }

    /**
     * paymentMethodType and paymentMethodSubtype are both "upi_collect", and name doubles as
     * displayText.
     */
    override fun getUpiCollectPaymentInstrument(collect: ZUPICollect): PaymentInstrument {
        return PaymentInstrument(
            name = collect.name,
            imageUrl = collect.imageUrl,
            paymentMethodType = "upi_collect",
            paymentMethodId = collect.vpaID.toString(),
            subtitle = collect.subtitle,
            subtitleColor = collect.subtitleColor,
            description = collect.description,
            descriptionColor = collect.descriptionColor,
            status = collect.status.toString(),
            defaultObject = collect,
            paymentMethodSubtype = "upi_collect",
            displayText = collect.name,
            postParams = collect.postParams,
            shouldRetainPaymentMethod = collect.shouldRetainPaymentMethod
        )
    }

    override fun getUpiCollectDeeplinkResult(
        context: Context,
        collect: ZUPICollect?,
        paymentRequest: PaymentRequest
    ): DeeplinkResult {
        // Always true, because this method has no recharge or redirect step.
        return DeeplinkResult(true)
    }
}
