package payments.zomato.paymentkit.paymentmethodfactory.implementations

import android.content.Context
import com.google.android.play.core.appupdate.d
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.paymentmethodfactory.interfaces.BankPaymentMethodFactory
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.DeeplinkResult

/**
 * Handles net banking. The same ZBank is put into the instrument and later read back when the
 * request parameters are built.
 */
internal class NetBankingPaymentHandler : BankPaymentMethodFactory {
    override fun getBankPaymentInstrument(zBank: ZBank): PaymentInstrument {
        // The arguments are positional. "netbanking" fills two slots, and the ZBank itself is
        // passed as the object that getBankPaymentParams casts back.
        return PaymentInstrument(zBank.name, zBank.imageUrl, "netbanking", zBank.id.toString(), zBank.subtitle, zBank.subtitleColor, zBank.description, zBank.descriptionColor, zBank.status.toString(), zBank, "netbanking", zBank.name, null, null, null, zBank.postParams, zBank.shouldRetainPaymentMethod)
    }

    override fun getBankPaymentParams(paymentRequest: PaymentRequest, paymentInstrument: PaymentInstrument): HashMap<String, String> {
        // Throws ClassCastException if the instrument was not built from a ZBank, for example a
        // card instrument.
        val bank = paymentInstrument.defaultObject as ZBank
        // Common Parameters
        val params = HashMap<String, String>()
        // Only positive credits switch to the wallet-recharge form; zero or negative credits send
        // the instrument's own method type.
        if (d.n0(paymentRequest.credits) <= 0.0f) {
            d.j("payment_method_type", paymentInstrument.paymentMethodType, params)
        } else {
            // With credits applied, the payment is sent as a wallet recharge
            d.j("payment_method_type", "wallet", params)
            d.j("wallet_type", "self", params)
            d.j("recharge", "1", params)
            // The recharge is sized by transactionAmount, while "amount" below comes from a
            // separate field.
            d.j("recharge_amount", paymentRequest.transactionAmount, params)
            d.j("recharge_method_type", paymentInstrument.paymentMethodType, params)
        }

        d.j("payment_method_id", bank.id.toString(), params)
        // serviceType is sent under both order_type and service_type.
        d.j("order_type", paymentRequest.serviceType, params)
        d.j("country_id", paymentRequest.countryId, params)
        d.j("service_type", paymentRequest.serviceType, params)
        d.j("order_id", paymentRequest.orderId, params)
        d.j("amount", paymentRequest.amount, params)
        d.j("payments_hash", paymentRequest.paymentsHash, params)
        d.j("phone", paymentRequest.phone, params)
        d.j("city_id", paymentRequest.cityId, params)
        d.j("city_name", paymentRequest.cityName, params)
        d.j("address", paymentRequest.address, params)
        d.j("promo_code", paymentRequest.promoCode, params)
        d.j("res_cft", paymentRequest.resCFT, params)
        d.j("email", paymentRequest.email, params)
        d.j("gateway_info", paymentRequest.gatewayInfo, params)
        // These three keys are left out entirely when their field is null.
        paymentRequest.mandateConfig?.also { d.j("mandate_config", it, params) }
        paymentRequest.mandateRegistration?.also { d.j("mandate_registration", it.toString(), params) }
        paymentRequest.shouldRetainPaymentMethod?.also { d.j("should_retain_payment_method", it.toString(), params) }

        return params
    }

    override fun getBankPaymentResult(context: Context, bank: ZBank?, paymentRequest: PaymentRequest): DeeplinkResult {
        // Always reports success with no follow-up screen; context and bank are not read.
        return DeeplinkResult(true)
    }
}
