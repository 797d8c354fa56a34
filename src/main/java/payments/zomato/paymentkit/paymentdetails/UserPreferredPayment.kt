/*
 * Gson model of the user's preferred payment method, read into GetUserDefaultPaymentResponse under
 * user_preferred_payment. Each property maps one snake_case key and defaults to null, so a key
 * missing from the JSON stays null. Display texts and their colour strings sit beside the method's
 * identifiers and flags. DefaultPaymentObject carries the full method object under keys named by
 * payment kind. Both classes implement Serializable.
 */
package payments.zomato.paymentkit.paymentdetails

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.paymentmethods.model.data.ZUpi
import payments.zomato.paymentkit.payondelivery.ZPayOnDelivery
import payments.zomato.paymentkit.upicollect.dto.model.ZUPICollect
import payments.zomato.paymentkit.wallets.ZWallet
import java.io.Serializable

/**
 * The payment method the server preselects for the user. defaultPaymentObject carries the full
 * object of the one kind paymentMethodType names; the others stay null.
 */
class UserPreferredPayment(
    @SerializedName("payment_method_id") @Expose val paymentMethodId: Long? = null,
    @SerializedName("payment_method_type") @Expose val paymentMethodType: String? = null,
    @SerializedName("payment_category") @Expose val paymentCategory: String? = null,
    @SerializedName("display_text") @Expose val displayText: String? = null,
    @SerializedName("image_url") @Expose val imageUrl: String? = null,
    @SerializedName("subtitle") @Expose val subtitle: String? = null,
    @SerializedName("subtitle_color") @Expose val subtitleColor: String? = null,
    @SerializedName("description") @Expose val description: String? = null,
    @SerializedName("description_color") @Expose val descriptionColor: String? = null,
    @SerializedName("status") @Expose val status: Int? = null,
    @SerializedName("cart_checkout_text") @Expose val cartCheckoutText: String? = null,
    @SerializedName("right_subtitle") @Expose val rightSubtitle: String? = null,
    @SerializedName("right_subtitle_color") @Expose val rightSubtitleColor: String? = null,
    @SerializedName("should_retain_payment_method") @Expose val shouldRetainPaymentMethod: Boolean? = null,
    @SerializedName("default_payment_object") @Expose val defaultPaymentObject: DefaultPaymentObject? = null
) : Serializable {

    /**
     * One nullable field per payment kind, keyed by its JSON name. bank_transfer_option and bank
     * are both read as ZBank but kept in separate fields, and nativeUpi uses the ZomatoNativeUpi
     * class from this same package.
     */
    class DefaultPaymentObject(
        @SerializedName("upi_collect") @Expose val upiCollect: ZUPICollect? = null,
        @SerializedName("bank_transfer_option") @Expose val bankTransferOption: ZBank? = null,
        @SerializedName("native_upi") @Expose val nativeUpi: ZomatoNativeUpi? = null,
        @SerializedName("wallet") @Expose val wallet: ZWallet? = null,
        @SerializedName("upi_option") @Expose val upiOption: ZUpi? = null,
        @SerializedName("card") @Expose val card: ZCard? = null,
        @SerializedName("pay_on_delivery") @Expose val payOnDelivery: ZPayOnDelivery? = null,
        @SerializedName("bank") @Expose val bank: ZBank? = null
    ) : Serializable
}
