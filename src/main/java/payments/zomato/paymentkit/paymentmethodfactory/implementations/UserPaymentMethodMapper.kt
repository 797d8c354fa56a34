/*
 * Converts a saved UserPreferredPayment into a PaymentInstrument, turns a ZWallet into
 * ZomatoCreditsInfo, and builds the form body for a default-payment-method request. The instrument
 * conversion first picks the payment object and a name from paymentMethodType. It then lets the
 * payment category override both when that category is a wallet kind. The three methods share no
 * state and can be called in any order.
 */
package payments.zomato.paymentkit.paymentmethodfactory.implementations

import okhttp3.FormBody

import org.json.JSONArray

import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.commons.paymentkitutils.ZomatoCreditsInfo
import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.common.PaymentMethodType
import payments.zomato.paymentkit.paymentdetails.UserPreferredPayment
import payments.zomato.paymentkit.paymentdetails.ZomatoNativeUpi
import payments.zomato.paymentkit.paymentmethodfactory.interfaces.PreferredPaymentFactory
import payments.zomato.paymentkit.paymentmethods.model.data.ZUpi
import payments.zomato.paymentkit.paymentszomato.model.DefaultPaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.utils.addNonBlankHeader
import payments.zomato.paymentkit.payondelivery.ZPayOnDelivery
import payments.zomato.paymentkit.upicollect.dto.model.ZUPICollect
import payments.zomato.paymentkit.wallets.ZWallet

class UserPaymentMethodMapper : PreferredPaymentFactory {
    /**
     * For example, a payment with type "card" and category "cards" gets the ZCard as its payment
     * object and cardName as its guide text. An unknown type such as "emi" gets null for both
     * unless the category is a wallet kind.
     */
    override fun toPaymentInstrument(payment: UserPreferredPayment): PaymentInstrument {
        // This is a var because the wallet-category check below can replace the value picked in
        // the when branch.
        var type: PaymentMethodType?
        val name: String?
        // Picks the default payment object matching the method type and its display name
        when (payment.paymentMethodType) {
            "upi_collect" -> {
                val upiCollect: ZUPICollect? = payment.defaultPaymentObject?.upiCollect
                type = upiCollect
                name = upiCollect?.name
            }
            "bank_transfer" -> {
                val bankTransferOption: ZBank? = payment.defaultPaymentObject?.bankTransferOption
                type = bankTransferOption
                name = bankTransferOption?.name
            }
            "zomato_upi" -> {
                val nativeUpi: ZomatoNativeUpi? = payment.defaultPaymentObject?.nativeUpi
                type = nativeUpi
                name = nativeUpi?.bankName
            }
            "wallet" -> {
                val wallet: ZWallet? = payment.defaultPaymentObject?.wallet
                type = wallet
                name = wallet?.displayText
            }
            "upi" -> {
                val upiOption: ZUpi? = payment.defaultPaymentObject?.upiOption
                type = upiOption
                name = upiOption?.displayName
            }
            "card" -> {
                val card: ZCard? = payment.defaultPaymentObject?.card
                type = card
                name = card?.cardName
            }
            "pay_on_delivery" -> {
                val payOnDelivery: ZPayOnDelivery? = payment.defaultPaymentObject?.payOnDelivery
                type = payOnDelivery
                name = payOnDelivery?.displayName
            }
            "netbanking" -> {
                val bank: ZBank? = payment.defaultPaymentObject?.bank
                type = bank
                name = bank?.name
            }
            else -> {
                type = null
                name = null
            }
        }
        val guideText: String?
        val paymentCategory = payment.paymentCategory
        // In the two wallet categories, the wallet object and its displayText win over whatever
        // the type branch chose, even if paymentMethodType is "card". If the payment object has no
        // wallet, both become null.
        if (paymentCategory == "third_party_wallets" || paymentCategory == "postpaid_wallets") {
            val wallet: ZWallet? = payment.defaultPaymentObject?.wallet
            guideText = payment.defaultPaymentObject?.wallet?.displayText
            type = wallet
        } else {
            guideText = name
        }
        // This is the same property as paymentCategory above, so this condition always agrees with
        // the earlier check. For a wallet category the instrument's type becomes "wallet", while
        // the raw paymentMethodType is still passed in the later slot.
        val category = payment.paymentCategory
        return PaymentInstrument(
            payment.displayText, payment.imageUrl,
            if (category == "third_party_wallets" || category == "postpaid_wallets") "wallet" else payment.paymentMethodType,
            payment.paymentMethodId.toString(), payment.subtitle, payment.subtitleColor, payment.description, payment.descriptionColor,
            payment.status.toString(), type, payment.paymentMethodType, guideText, payment.cartCheckoutText,
            payment.rightSubtitle, payment.rightSubtitleColor,
            shouldRetainPaymentMethod = payment.shouldRetainPaymentMethod
        )
    }

    /**
     * wallet.balance is turned into a string with toString(). The currency, display text and label
     * are copied over as they are.
     */
    override fun toCreditsInfo(wallet: ZWallet): ZomatoCreditsInfo {
        return ZomatoCreditsInfo(
            balanceAmount = wallet.balance.toString(),
            balanceCurrency = wallet.wallet_currency,
            balanceDisplay = wallet.balance_display,
            balanceText = wallet.displayText
        )
    }

    /**
     * Each request field goes to addNonBlankHeader under its form name. The two optional values
     * after them are handled on their own.
     */
    override fun getDefaultPaymentMethodBody(defaultPaymentMethodRequest: DefaultPaymentMethodRequest): FormBody {
        return FormBody.Builder().also {
            it.addNonBlankHeader("online_payments_flag", defaultPaymentMethodRequest.onlinePaymentsFlag)
            it.addNonBlankHeader("criteria", defaultPaymentMethodRequest.criteria)
            it.addNonBlankHeader("phone", defaultPaymentMethodRequest.phone)
            it.addNonBlankHeader("amount", defaultPaymentMethodRequest.amount)
            it.addNonBlankHeader("payment_method_id", defaultPaymentMethodRequest.paymentMethodId)
            it.addNonBlankHeader("payment_method_type", defaultPaymentMethodRequest.paymentMethodType)
            it.addNonBlankHeader("force_active_check", defaultPaymentMethodRequest.forceActiveCheck)
            it.addNonBlankHeader("additional_params", defaultPaymentMethodRequest.additionalParams)
            it.addNonBlankHeader("credits_used", defaultPaymentMethodRequest.creditsUsed)
            it.addNonBlankHeader("city_id", defaultPaymentMethodRequest.cityId)
            // Features are added only when the list is non-null and non-empty. They are sent as
            // JSON array text, so a list with the strings a and b gives ["a","b"].
            defaultPaymentMethodRequest.businessS2SFeatures?.takeIf { features -> features.isNotEmpty() }?.let { s2SFeatures ->
                it.addNonBlankHeader("business_s2s_features", JSONArray(s2SFeatures).toString())
            }
            // This is added only when non-null, as the text of its toString().
            defaultPaymentMethodRequest.shouldRetainPaymentMethod?.let { shouldRetain ->
                it.addNonBlankHeader("should_retain_payment_method", shouldRetain.toString())
            }
        }.build()
    }


}
