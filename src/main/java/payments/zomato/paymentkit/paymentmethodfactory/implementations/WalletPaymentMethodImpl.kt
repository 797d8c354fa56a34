/*
 * Supplies the wallet route of the payment flow: a fixed DeeplinkResult and a request map for
 * paying from the user's own wallet. The map has no credits check and no recharge fields, and
 * payment_method_id is always "0". Both methods are stateless and independent of each other.
 */
package payments.zomato.paymentkit.paymentmethodfactory.implementations

import android.content.Context

import java.util.HashMap

import payments.zomato.paymentkit.common.PaymentParamUtils

import payments.zomato.paymentkit.paymentmethodfactory.interfaces.PaymentScreenFactory
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.DeeplinkResult

class WalletPaymentMethodImpl : PaymentScreenFactory {
    /**
     * Both arguments are ignored. Each call returns a new DeeplinkResult(true).
     */
    override fun getWalletDeeplinkResult(context: Context, paymentRequest: PaymentRequest): DeeplinkResult {
        return DeeplinkResult(true)
    }

    /**
     * Unlike the pay-on-delivery and subtype builders, this map never reads credits. It always
     * sends wallet with wallet_type self, and it never adds gateway_info or
     * should_retain_payment_method.
     */
    override fun getWalletPaymentParams(paymentRequest: PaymentRequest): HashMap<String, String> {
        return HashMap<String, String>().also {
            PaymentParamUtils.putParam("payment_method_id", "0", it)
            PaymentParamUtils.putParam("payment_method_type", "wallet", it)
            PaymentParamUtils.putParam("wallet_type", "self", it)
            PaymentParamUtils.putParam("order_type", paymentRequest.serviceType, it)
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
            // The two mandate keys are added only when the request values are non-null.
            // mandate_registration is sent as the text of its toInt() value.
            paymentRequest.mandateConfig?.let { config ->
                PaymentParamUtils.putParam("mandate_config", config, it)
            }
            paymentRequest.mandateRegistration?.let { registration ->
                PaymentParamUtils.putParam("mandate_registration", registration.toInt().toString(), it)
            }
        }

    }


}
