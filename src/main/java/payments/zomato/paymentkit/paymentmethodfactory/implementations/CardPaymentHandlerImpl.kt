/*
 * Builds what a saved-card payment needs: the request parameter map, the display instrument, and
 * the choice between paying straight away and opening another screen first. getCardPaymentResult
 * makes that choice and reuses getCardCvvBundle for the CVV screen. getCardPaymentParams turns a
 * PaymentRequest and a ZCard into string key-value pairs. No state is kept between calls.
 */
package payments.zomato.paymentkit.paymentmethodfactory.implementations

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.application.zomato.R
import payments.zomato.paymentkit.common.PaymentParamUtils
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.adcbtouchpoints.view.ADCBTouchPointsActivity
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.common.PaymentsFragmentContainerActivity
import payments.zomato.paymentkit.paymentmethodfactory.interfaces.CardPaymentMethodFactory
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.DeeplinkResult
import payments.zomato.paymentkit.paymentszomato.utils.IntentMessage

internal class CardPaymentHandlerImpl : CardPaymentMethodFactory {
    override fun getCardPaymentParams(context: Context?, card: ZCard?, paymentRequest: PaymentRequest): HashMap<String, String> {
        // Common Parameters
        val params = HashMap<String, String>()
        // The branch turns on credits. If toAmount yields 0.0 or less, the card pays directly. If
        // it yields, say, 50.0, the request becomes a self-wallet recharge of transactionAmount
        // made with the card, so payment_method_type is wallet and recharge_method_type is card.
        if (PaymentParamUtils.toAmount(paymentRequest.credits) <= 0.0f) {
            PaymentParamUtils.putParam("payment_method_type", "card", params)
        } else {
            // With credits applied, the payment is sent as a wallet recharge
            PaymentParamUtils.putParam("payment_method_type", "wallet", params)
            PaymentParamUtils.putParam("wallet_type", "self", params)
            PaymentParamUtils.putParam("recharge", "1", params)
            PaymentParamUtils.putParam("recharge_amount", paymentRequest.transactionAmount, params)
            PaymentParamUtils.putParam("recharge_method_type", "card", params)
        }

        // card must be non-null here, or the !! throws NullPointerException; the later card reads
        // rely on this smart cast. order_type and service_type both take serviceType.
        PaymentParamUtils.putParam("payment_method_id", card!!.cardId.toString(), params)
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
        PaymentParamUtils.putParam("card_token", card.cardToken, params)
        PaymentParamUtils.putParam("card_first_six_digits", card.firstSixDigits, params)
        PaymentParamUtils.putParam("retain", card.retainCard.toString(), params)
        PaymentParamUtils.putParam("gateway_info", paymentRequest.gatewayInfo, params)
        // These four keys are added only when the request field is non-null. Booleans are sent as
        // their toString text, except is_no_cvv_flow, which is sent as 1 or 0.
        paymentRequest.mandateConfig?.also { PaymentParamUtils.putParam("mandate_config", it, params) }
        paymentRequest.mandateRegistration?.also { PaymentParamUtils.putParam("mandate_registration", it.toString(), params) }
        paymentRequest.isNoCvvFlow?.also { PaymentParamUtils.putParam("is_no_cvv_flow", if (it) "1" else "0", params) }
        paymentRequest.shouldRetainPaymentMethod?.also { PaymentParamUtils.putParam("should_retain_payment_method", it.toString(), params) }

        return params
    }

    /**
     * The CardCVVFragment flag is stored as true alongside the amount and the serialized card, so
     * the bundle carries the card object itself to the screen that receives it.
     */
    override fun getCardCvvBundle(amount: String, card: ZCard): Bundle {
        val bundle = Bundle()
        bundle.putString("amount", amount)
        bundle.putSerializable("card", card)
        bundle.putBoolean("CardCVVFragment", true)
        return bundle
    }

    /**
     * Arguments are positional. The card name fills two slots, card fills both type strings, the
     * ZCard itself is passed along, and three slots are null.
     */
    override fun getCardPaymentInstrument(zCard: ZCard): PaymentInstrument {
        return PaymentInstrument(zCard.cardName, zCard.imageUrl, "card", zCard.cardId.toString(), zCard.subtitle, zCard.subtitleColor, zCard.description, zCard.descriptionColor, zCard.status.toString(), zCard, "card", zCard.cardName, null, null, null, zCard.postParams, zCard.shouldRetainPaymentMethod)
    }

    /**
     * Checks run in order, so a touch-point eligible card opens ADCBTouchPointsActivity even if it
     * is also flagged recache. Otherwise a recache card opens the CVV screen with
     * transactionAmount. Both of these return false with an IntentMessage. A card with neither
     * flag returns true with no intent. card must be non-null.
     */
    override fun getCardPaymentResult(context: Context, card: ZCard?, paymentRequest: PaymentRequest): DeeplinkResult {
        if (card!!.isTouchPointEligible) {
            val intent = Intent(context, ADCBTouchPointsActivity::class.java)
            intent.putExtra("payment_request", paymentRequest)
            intent.putExtra("card", card)
            val intentMessage = IntentMessage(intent, context.resources.getString(R.string.payments_use_adcb_touchpoints))
            return DeeplinkResult(false, intentMessage)
        }
        if (card.isRecache) {
            val bundle = getCardCvvBundle(paymentRequest.transactionAmount, card)
            val intent = Intent(context, PaymentsFragmentContainerActivity::class.java)
            intent.putExtras(bundle)
            val intentMessage = IntentMessage(intent, context.resources.getString(R.string.payments_enter_cvv))
            return DeeplinkResult(false, intentMessage)
        }
        return DeeplinkResult(true)
    }
}
