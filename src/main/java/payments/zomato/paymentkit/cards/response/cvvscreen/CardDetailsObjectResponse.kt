/*
 * Gathers the content for one CVV screen, parsed by Gson from a single JSON object: header and
 * titles, a CVV help popup, submit and bottom buttons, a top banner, and card consent data. Nested
 * parts come from this package's types and from the tokenisation and models packages. Every field
 * is nullable, so any part may be absent and callers must check before use.
 */
package payments.zomato.paymentkit.cards.response.cvvscreen

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import payments.zomato.paymentkit.tokenisation.ButtonData
import payments.zomato.paymentkit.tokenisation.PopUp

/**
 * The JSON key bottom_button1 fills bottomButton, while showPopUp and shouldSendConsent default to
 * false but still accept null.
 */
data class CardDetailsObjectResponse(
        @Expose
        @SerializedName("header")
        val header: String?,
        @Expose
        @SerializedName("card_consent_token")
        val cardConsentToken: CardConsentToken?,
        @Expose
        @SerializedName("title")
        val title: String?,
        @Expose
        @SerializedName("cvv_help_title")
        val cvvHelpTitle: String?,
        @Expose
        @SerializedName("cvv_details_popup")
        val cvvDetailsPopup: CvvDetailsPopup?,
        @Expose
        @SerializedName("submit_button")
        val submitButton: SubmitButton?,
        @Expose
        @SerializedName("top_banner")
        val topBannerData: TopBannerData?,
        @Expose
        @SerializedName("bottom_button1")
        val bottomButton: ButtonData?,
        @Expose
        @SerializedName("consent_message")
        val consentMessage: String?,
        @Expose
        @SerializedName("consent_popup_object")
        val consentPopUpObject: PopUp?,
        @Expose
        @SerializedName("show_popup_on_consent_uncheck")
        val showPopUp: Boolean? = false,
        @Expose
        @SerializedName("should_send_consent")
        val shouldSendConsent: Boolean? = false
) : Serializable
