/*
 * Holds the card-number and expiry inputs with their labels, the card input's image and the
 * account details, which Gson parses from the named JSON keys and adds to the fields of
 * BaseOnboardingScreenResponse.
 */
package payments.zomato.upibind.flows.onboarding.fragments.upi_pin.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.inputtext.InputTextData
import com.zomato.ui.atomiclib.data.text.TextData

import payments.zomato.upibind.flows.onboarding.data.BaseOnboardingScreenResponse

class UpiPinResponseContainer : BaseOnboardingScreenResponse() {
    /**
     * Gson fills these fields by reflection despite the private setters, so other code can only
     * read them; a key absent from the JSON leaves the field null.
     */
    @Expose
    @SerializedName("account_details")
    var accountDetails: AccountDetailsData? = null
        private set

    @Expose
    @SerializedName("card_input_no")
    var cardInputNo: InputTextData? = null
        private set

    @Expose
    @SerializedName("card_input_no_right_image")
    var cardInputNoRightImage: ImageData? = null
        private set

    @Expose
    @SerializedName("card_no_label")
    var cardNoLabel: TextData? = null
        private set

    @Expose
    @SerializedName("expiry_input_no")
    var expiryInputNo: InputTextData? = null
        private set

    @Expose
    @SerializedName("expiry_no_label")
    var expiryNoLabel: TextData? = null
        private set
}
