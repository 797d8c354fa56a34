package payments.zomato.paymentkit.paymentmethodfactory.implementations

import android.content.Context
import com.google.android.play.core.appupdate.d
import java.util.HashMap
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.paymentmethods.model.data.ZUpi
import payments.zomato.paymentkit.paymentmethodfactory.interfaces.UpiFactory
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.DeeplinkResult

/**
 * Same field layout as the collect factory, with "upi" as the method and upiId as
 * payment_method_id.
 */
class UpiPaymentMethodFactory : UpiFactory {
    override fun getUpiPostParams(paymentRequest: PaymentRequest, upi: ZUpi): HashMap<String, String> {

        val postParam = HashMap<String, String>()

        // Credits of zero or less from d.n0 send a plain upi payment. Positive credits turn it
        // into a self-wallet recharge of transactionAmount via upi.
        if (d.n0(paymentRequest.credits) <= 0) {
            d.j("payment_method_type", "upi", postParam)
        } else {
            d.j("payment_method_type", "wallet", postParam)
            d.j("wallet_type", "self", postParam)
            d.j("recharge", "1", postParam)
            d.j("recharge_amount", paymentRequest.transactionAmount, postParam)
            d.j("recharge_method_type", "upi", postParam)
        }
        // serviceType fills both order_type and service_type.
        d.j("order_type", paymentRequest.serviceType, postParam)
        d.j("payment_method_id", upi.upiId.toString(), postParam)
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
        // Each optional field is written only when present, so an absent value leaves no key.
        paymentRequest.mandateConfig?.let { d.j("mandate_config", it, postParam) }
        paymentRequest.mandateRegistration?.let {
            // Sent as an integer string, not as the raw value.
            d.j("mandate_registration", it.toInt().toString(), postParam)
        }
        paymentRequest.shouldRetainPaymentMethod?.let {
            d.j("should_retain_payment_method", it.toString(), postParam)
        }

        return postParam
    }

    /**
     * displayName supplies both name and displayText, and type and subtype are both "upi".
     */
    override fun getUpiPaymentInstrument(upi: ZUpi): PaymentInstrument {
        return PaymentInstrument(
            name = upi.displayName,
            imageUrl = upi.imageUrl,
            paymentMethodType = "upi",
            paymentMethodId = upi.upiId.toString(),
            subtitle = upi.subtitle,
            subtitleColor = upi.subtitleColor,
            description = upi.description,
            descriptionColor = upi.descriptionColor,
            status = upi.status.toString(),
            defaultObject = upi,
            paymentMethodSubtype = "upi",
            displayText = upi.displayName,
            postParams = upi.postParams,
            shouldRetainPaymentMethod = upi.shouldRetainPaymentMethod
        )
    }

    override fun getUpiDeeplinkResult(context: Context, upi: ZUpi?, paymentRequest: PaymentRequest): DeeplinkResult {
        // Always true, since no balance or recharge check is made for UPI.
        return DeeplinkResult(true)
    }
}
