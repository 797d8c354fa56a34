/*
 * Produces the request parameters, the display instrument and the deeplink result for a UPI
 * collect payment method keyed by its VPA id. getUpiCollectPostParams fills a fresh map on each
 * call. It chooses between a direct upi_collect payment and a self-wallet recharge paid through
 * upi_collect, then copies order, contact and location fields from the PaymentRequest.
 * getUpiCollectPaymentInstrument wraps a ZUPICollect into a PaymentInstrument whose defaultObject
 * is that same ZUPICollect, which ZeroAmountPaymentMethodHandler casts back for the "upi_collect"
 * type. The class holds no state, so the methods can be called in any order.
 */
package payments.zomato.paymentkit.paymentmethodfactory.implementations

import android.content.Context
import payments.zomato.paymentkit.common.PaymentParamUtils
import java.util.HashMap
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.paymentmethodfactory.interfaces.UpiCollectFactory
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.DeeplinkResult
import payments.zomato.paymentkit.upicollect.dto.model.ZUPICollect

class UpiCollectPaymentMethodFactory : UpiCollectFactory {
    override fun getUpiCollectPostParams(
        paymentRequest: PaymentRequest,
        collect: ZUPICollect
    ): HashMap<String, String> {
        val postParam = HashMap<String, String>()

        // Credits at or below zero, for example "0", pay the order directly with upi_collect. Any
        // positive amount, such as "50", turns the request into a self-wallet recharge of
        // transactionAmount, with upi_collect as the recharge method.
        if (PaymentParamUtils.toAmount(paymentRequest.credits) <= 0) {
            PaymentParamUtils.putParam("payment_method_type", "upi_collect", postParam)
        } else {
            PaymentParamUtils.putParam("payment_method_type", "wallet", postParam)
            PaymentParamUtils.putParam("wallet_type", "self", postParam)
            PaymentParamUtils.putParam("recharge", "1", postParam)
            PaymentParamUtils.putParam("recharge_amount", paymentRequest.transactionAmount, postParam)
            PaymentParamUtils.putParam("recharge_method_type", "upi_collect", postParam)
        }
        // order_type and service_type are both filled from serviceType, so they always carry the
        // same value.
        PaymentParamUtils.putParam("order_type", paymentRequest.serviceType, postParam)
        PaymentParamUtils.putParam("payment_method_id", collect.vpaID.toString(), postParam)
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

        // These last three keys are added only when their source fields are non-null, so an absent
        // mandate or retain flag leaves its key out of the map entirely.
        paymentRequest.mandateConfig?.let { PaymentParamUtils.putParam("mandate_config", it, postParam) }
        paymentRequest.mandateRegistration?.let {
            // mandateRegistration is sent in its toInt() form, so the value is a whole-number
            // string.
            PaymentParamUtils.putParam("mandate_registration", it.toInt().toString(), postParam)
        }
        paymentRequest.shouldRetainPaymentMethod?.let {
            PaymentParamUtils.putParam("should_retain_payment_method", it.toString(), postParam)
        }

        return postParam
    }

    /**
     * Type and subtype are both the fixed "upi_collect", and name doubles as displayText.
     * collect.postParams is passed through as it stands.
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

    /**
     * Ignores all three arguments and always returns DeeplinkResult(true) with no intent, so a UPI
     * collect payment never leads to a recharge screen from here.
     */
    override fun getUpiCollectDeeplinkResult(
        context: Context,
        collect: ZUPICollect?,
        paymentRequest: PaymentRequest
    ): DeeplinkResult {
        return DeeplinkResult(true)
    }
}
