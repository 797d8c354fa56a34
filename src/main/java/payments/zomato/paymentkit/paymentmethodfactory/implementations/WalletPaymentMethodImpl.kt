package payments.zomato.paymentkit.paymentmethodfactory.implementations

import android.content.Context

import java.util.HashMap

import com.google.android.play.core.appupdate.d

import payments.zomato.paymentkit.paymentmethodfactory.interfaces.PaymentScreenFactory
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.DeeplinkResult

class WalletPaymentMethodImpl : PaymentScreenFactory {
    /**
     * Always returns DeeplinkResult(true); neither the context nor the request is read.
     */
    override fun getWalletDeeplinkResult(context: Context, paymentRequest: PaymentRequest): DeeplinkResult {
        return DeeplinkResult(true)
    }

    override fun getWalletPaymentParams(paymentRequest: PaymentRequest): HashMap<String, String> {
        return HashMap<String, String>().also {
            // payment_method_id is always "0" here; it is not taken from the request.
            d.j("payment_method_id", "0", it)
            d.j("payment_method_type", "wallet", it)
            d.j("wallet_type", "self", it)
            // order_type and service_type both carry paymentRequest.serviceType.
            d.j("order_type", paymentRequest.serviceType, it)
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
            // Mandate keys are passed only when the request holds them; mandateRegistration goes
            // in as the string of its toInt() value.
            paymentRequest.mandateConfig?.let { config ->
                d.j("mandate_config", config, it)
            }
            paymentRequest.mandateRegistration?.let { registration ->
                d.j("mandate_registration", registration.toInt().toString(), it)
            }
        }

    }


}
