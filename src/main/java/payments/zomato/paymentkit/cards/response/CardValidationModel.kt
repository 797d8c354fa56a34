/*
 * Maps the card validation payload: accepted card types, promo-eligible bin data, retain-card and
 * verification values, and several display messages. Every field is nullable, so an absent JSON
 * key leaves null. As a plain class rather than a data class, it defines toString, equals and
 * hashCode by hand over all nine fields, including the private sendVerificationValue.
 */
package payments.zomato.paymentkit.cards.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * promoEligibleBinData is the only var and can be replaced after parsing; equals and hashCode read
 * it, so changing it while the object is a hash key breaks lookups.
 */
@Suppress("DEPRECATION")
class CardValidationModel(
    @Expose
    @SerializedName("valid_card_types_data")
    val validCardTypes: List<CardTypeDataResponse?>?,
    @Expose
    @SerializedName("promo_eligible_bin_data")
    var promoEligibleBinData: PromoElibleBinData?,
    @Expose
    @SerializedName("show_retain_card")
    val showRetainCard: Long?,
    @Expose
    @SerializedName("card_info_payments_page")
    val cardInfoPaymentsPage: String?,
    @Expose
    @SerializedName("card_reverse_transaction_message")
    val cardReverseTransactionMessage: String?,
    @Expose
    @SerializedName("add_card_button")
    val addCardButtonData: AddCardButtonData?,
    @Expose
    @SerializedName("card_storage_security_message")
    val cardSecurityMessage: String?,
    @Expose
    @SerializedName("send_verification_value")
    private val sendVerificationValue: Long?,
    @Expose
    @SerializedName("default_retain_card_value")
    val defaultRetainCardValue: Int?
) {
    /**
     * The labels differ from the property names (listCardValidation, mShowRetainCard,
     * mSendVerificationValue), and string concatenation prints null fields as the text null.
     */
    override fun toString(): String {
        return "CardValidationModel(listCardValidation=" + validCardTypes + ", promoEligibleBinData=" + promoEligibleBinData + ", mShowRetainCard=" + showRetainCard + ", " +
                "mCardInfoPaymentsPage=" + cardInfoPaymentsPage + ", cardReverseTransactionMessage=" + cardReverseTransactionMessage + ", addCardButtonData=" + addCardButtonData + ", " +
                "cardSecurityMessage=" + cardSecurityMessage + ", mSendVerificationValue=" + sendVerificationValue + ", defaultRetainCardValue=" +
                defaultRetainCardValue + ")"
    }

    /**
     * Compares all nine fields with the null-safe ==; the list compares element by element, and
     * nested objects use their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CardValidationModel) return false

        if (validCardTypes != other.validCardTypes) return false
        if (promoEligibleBinData != other.promoEligibleBinData) return false
        if (showRetainCard != other.showRetainCard) return false
        if (cardInfoPaymentsPage != other.cardInfoPaymentsPage) return false
        if (cardReverseTransactionMessage != other.cardReverseTransactionMessage) return false
        if (addCardButtonData != other.addCardButtonData) return false
        if (cardSecurityMessage != other.cardSecurityMessage) return false
        if (sendVerificationValue != other.sendVerificationValue) return false
        if (defaultRetainCardValue != other.defaultRetainCardValue) return false

        return true
    }

    /**
     * Folds each field's hash in declaration order with multiplier 31 and uses 0 for null; for
     * example, if every field is null the result stays 0.
     */
    override fun hashCode(): Int {
        var result = validCardTypes?.hashCode() ?: 0
        result = 31 * result + (promoEligibleBinData?.hashCode() ?: 0)
        result = 31 * result + (showRetainCard?.hashCode() ?: 0)
        result = 31 * result + (cardInfoPaymentsPage?.hashCode() ?: 0)
        result = 31 * result + (cardReverseTransactionMessage?.hashCode() ?: 0)
        result = 31 * result + (addCardButtonData?.hashCode() ?: 0)
        result = 31 * result + (cardSecurityMessage?.hashCode() ?: 0)
        result = 31 * result + (sendVerificationValue?.hashCode() ?: 0)
        result = 31 * result + (defaultRetainCardValue?.hashCode() ?: 0)
        return result
    }
}
