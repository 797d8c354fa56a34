/*
 * Builds the request parameters, the display instrument and the deeplink result for a UPI payment
 * method identified by upiId, with "upi" as the method type. getUpiPostParams creates a new map
 * per call and picks either a direct upi payment or a self-wallet recharge paid via upi, depending
 * on the applied credits. It then adds order, contact and location fields from the PaymentRequest.
 * getUpiPaymentInstrument keeps the ZUpi as defaultObject, which ZeroAmountPaymentMethodHandler
 * casts back when the type is "upi". No state is shared between calls.
 */
package payments.zomato.paymentkit.paymentmethodfactory.implementations

import android.content.Context
import payments.zomato.paymentkit.common.PaymentParamUtils
import java.util.HashMap
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.paymentmethods.model.data.ZUpi
import payments.zomato.paymentkit.paymentmethodfactory.interfaces.UpiFactory
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.DeeplinkResult

class UpiPaymentMethodFactory : UpiFactory {
    override fun getUpiPostParams(paymentRequest: PaymentRequest, upi: ZUpi): HashMap<String, String> {

        val postParam = HashMap<String, String>()

        // Example: credits "0" gives payment_method_type "upi". Credits "20" gives
        // payment_method_type "wallet", wallet_type "self", recharge "1", recharge_amount from
        // transactionAmount and recharge_method_type "upi".
        if (PaymentParamUtils.toAmount(paymentRequest.credits) <= 0) {
            PaymentParamUtils.putParam("payment_method_type", "upi", postParam)
        } else {
            PaymentParamUtils.putParam("payment_method_type", "wallet", postParam)
            PaymentParamUtils.putParam("wallet_type", "self", postParam)
            PaymentParamUtils.putParam("recharge", "1", postParam)
            PaymentParamUtils.putParam("recharge_amount", paymentRequest.transactionAmount, postParam)
            PaymentParamUtils.putParam("recharge_method_type", "upi", postParam)
        }
        PaymentParamUtils.putParam("order_type", paymentRequest.serviceType, postParam)
        // upiId is stringified into payment_method_id in both branches, matching the
        // paymentMethodId that the instrument below exposes.
        PaymentParamUtils.putParam("payment_method_id", upi.upiId.toString(), postParam)
        PaymentParamUtils.putParam("country_id", paymentRequest.countryId, postParam)
        PaymentParamUtils.putParam("service_type", paymentRequest.serviceType, postParam)
        PaymentParamUtils.putParam("order_id", paymentRequest.orderId, postParam)
        PaymentParamUtils.putParam("amount", paymentRequest.amount, postParam)
        PaymentParamUtils.putParam("payments_hash", paymentRequest.paymentsHash, postParam)
        PaymentParamUtils.putParam("phone", paymentRequest.phone, postParam)
        PaymentParamUtils.putParam("city_id", paymentRequest.cityId, postParam)
        PaymentParamUtils.putParam("city_name", paymentRequest.cityName, postParam)
        PaymentParamUtils.putParam("address", paymentRequest.address, postParam)
        PaymentParamUtils.putParam("promo_code", paymentRequest.promoCode, postParam)
        PaymentParamUtils.putParam("res_cft", paymentRequest.resCFT, postParam)
        PaymentParamUtils.putParam("email", paymentRequest.email, postParam)
        PaymentParamUtils.putParam("gateway_info", paymentRequest.gatewayInfo, postParam)
        // These three keys appear only when their source fields are non-null. mandateRegistration
        // is sent via toInt() and the retain flag via toString(), for example "true".
        paymentRequest.mandateConfig?.let { PaymentParamUtils.putParam("mandate_config", it, postParam) }
        paymentRequest.mandateRegistration?.let {
            PaymentParamUtils.putParam("mandate_registration", it.toInt().toString(), postParam)
        }
        paymentRequest.shouldRetainPaymentMethod?.let {
            PaymentParamUtils.putParam("should_retain_payment_method", it.toString(), postParam)
        }

        return postParam
    }

    /**
     * Uses displayName for both name and displayText, and fixes both type and subtype to "upi".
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

    /**
     * Always returns DeeplinkResult(true) and reads none of context, upi or paymentRequest.
     */
    override fun getUpiDeeplinkResult(context: Context, upi: ZUpi?, paymentRequest: PaymentRequest): DeeplinkResult {
        return DeeplinkResult(true)
    }
}
