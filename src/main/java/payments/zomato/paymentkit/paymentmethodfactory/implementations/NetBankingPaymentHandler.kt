/*
 * Handles net banking: it turns a ZBank into a netbanking PaymentInstrument, builds request
 * parameters from a PaymentRequest and such an instrument, and reports that paying can proceed
 * with no extra screen. The parameter builder reads the bank back out of the instrument's
 * defaultObject. Because of this, the instrument step and the params step must be used together.
 */
package payments.zomato.paymentkit.paymentmethodfactory.implementations

import android.content.Context
import payments.zomato.paymentkit.common.PaymentParamUtils
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.paymentmethodfactory.interfaces.BankPaymentMethodFactory
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.DeeplinkResult

internal class NetBankingPaymentHandler : BankPaymentMethodFactory {
    override fun getBankPaymentInstrument(zBank: ZBank): PaymentInstrument {
        return PaymentInstrument(zBank.name, zBank.imageUrl, "netbanking", zBank.id.toString(), zBank.subtitle, zBank.subtitleColor, zBank.description, zBank.descriptionColor, zBank.status.toString(), zBank, "netbanking", zBank.name, null, null, null, zBank.postParams, zBank.shouldRetainPaymentMethod)
    }

    override fun getBankPaymentParams(paymentRequest: PaymentRequest, paymentInstrument: PaymentInstrument): HashMap<String, String> {
        // The cast throws ClassCastException unless defaultObject holds a ZBank; only bank.id is
        // read from it.
        val bank = paymentInstrument.defaultObject as ZBank
        // Common Parameters
        val params = HashMap<String, String>()
        // The credits split matches the one for cards, but the method type comes from the
        // instrument. With no credits it is sent as payment_method_type; with credits it becomes
        // recharge_method_type under a self-wallet recharge of transactionAmount.
        if (PaymentParamUtils.toAmount(paymentRequest.credits) <= 0.0f) {
            PaymentParamUtils.putParam("payment_method_type", paymentInstrument.paymentMethodType, params)
        } else {
            // With credits applied, the payment is sent as a wallet recharge
            PaymentParamUtils.putParam("payment_method_type", "wallet", params)
            PaymentParamUtils.putParam("wallet_type", "self", params)
            PaymentParamUtils.putParam("recharge", "1", params)
            PaymentParamUtils.putParam("recharge_amount", paymentRequest.transactionAmount, params)
            PaymentParamUtils.putParam("recharge_method_type", paymentInstrument.paymentMethodType, params)
        }

        PaymentParamUtils.putParam("payment_method_id", bank.id.toString(), params)
        PaymentParamUtils.putParam("order_type", paymentRequest.serviceType, params)
        PaymentParamUtils.putParam("country_id", paymentRequest.countryId, params)
        PaymentParamUtils.putParam("service_type", paymentRequest.serviceType, params)
        PaymentParamUtils.putParam("order_id", paymentRequest.orderId, params)
        PaymentParamUtils.putParam("amount", paymentRequest.amount, params)
        PaymentParamUtils.putParam("payments_hash", paymentRequest.paymentsHash, params)
        PaymentParamUtils.putParam("phone", paymentRequest.phone, params)
        PaymentParamUtils.putParam("city_id", paymentRequest.cityId, params)
        PaymentParamUtils.putParam("city_name", paymentRequest.cityName, params)
        PaymentParamUtils.putParam("address", paymentRequest.address, params)
        PaymentParamUtils.putParam("promo_code", paymentRequest.promoCode, params)
        PaymentParamUtils.putParam("res_cft", paymentRequest.resCFT, params)
        PaymentParamUtils.putParam("email", paymentRequest.email, params)
        // Unlike the card map, this one has no card token, first-six-digits, retain or no-CVV
        // keys.
        PaymentParamUtils.putParam("gateway_info", paymentRequest.gatewayInfo, params)
        // Optional fields are added only when non-null, written as their toString text.
        paymentRequest.mandateConfig?.also { PaymentParamUtils.putParam("mandate_config", it, params) }
        paymentRequest.mandateRegistration?.also { PaymentParamUtils.putParam("mandate_registration", it.toString(), params) }
        paymentRequest.shouldRetainPaymentMethod?.also { PaymentParamUtils.putParam("should_retain_payment_method", it.toString(), params) }

        return params
    }

    /**
     * Always returns true with no intent, since net banking opens no CVV or other screen first;
     * context, bank and request are unused.
     */
    override fun getBankPaymentResult(context: Context, bank: ZBank?, paymentRequest: PaymentRequest): DeeplinkResult {
        return DeeplinkResult(true)
    }
}
