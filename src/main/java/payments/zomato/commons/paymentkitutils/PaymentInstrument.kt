package payments.zomato.commons.paymentkitutils

import java.io.Serializable

/**
 * The payment method the user picked, as the cart and the payment flows pass it around (also
 * through Bundles). [defaultObject] is the source object (card, bank, wallet, UPI, ...).
 */
class PaymentInstrument(
    name: String? = null,
    imageUrl: String? = null,
    val paymentMethodType: String? = null,
    val paymentMethodId: String? = null,
    val subtitle: String? = null,
    val subtitleColor: String? = null,
    val description: String? = null,
    val descriptionColor: String? = null,
    val status: String? = null,
    val defaultObject: Any? = null,
    val paymentMethodSubtype: String? = null,
    val displayText: String? = null,
    val cartCheckoutText: String? = null,
    val rightSubtitle: String? = null,
    val rightSubtitleColor: String? = null,
    val postParams: String? = null,
    val shouldRetainPaymentMethod: Boolean? = null
) : Serializable {

    val paymentMethodName: String? = name

    val imageURL: String? = imageUrl

    /**
     * Promos are configured per wallet for wallets, so wallets are matched by their subtype;
     * every other method by its type.
     */
    val paymentMethodTypeForPromo: String?
        get() = if (paymentMethodType == "wallet" || paymentMethodType == "postpaid_wallet") {
            paymentMethodSubtype ?: paymentMethodType
        } else {
            paymentMethodType
        }
}
