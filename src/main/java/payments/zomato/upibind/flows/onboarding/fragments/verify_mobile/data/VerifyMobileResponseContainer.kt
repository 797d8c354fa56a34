/*
 * Gson model of the verify-mobile screen response, adding to the shared onboarding response a flow
 * type, a verification screen, three separate error screens, an image, an error popup and dual-SIM
 * buttons. Each field is filled only by deserializing its @Expose/@SerializedName key, and any key
 * absent from the JSON leaves that field null.
 */
package payments.zomato.upibind.flows.onboarding.fragments.verify_mobile.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import payments.zomato.upibind.flows.onboarding.data.BaseOnboardingScreenResponse
import payments.zomato.upibind.flows.onboarding.data.VerificationScreenData
import payments.zomato.upibind.generic.alertbox.GenericAlertBoxData
import payments.zomato.upibind.generic.commondata.ErrorScreen

class VerifyMobileResponseContainer : BaseOnboardingScreenResponse() {
    /**
     * The flow type the VPA submit stores for the next steps.
     */
    @Expose
    @SerializedName("flow_type")
    var flowType: String? = null
        /**
         * With a private setter, only reflective deserialization writes this value, so every other
         * caller can read these properties but not change them.
         */
        private set

    @Expose
    @SerializedName("verification_screen")
    var verificationScreenData: VerificationScreenData? = null
        private set

    @Expose
    @SerializedName("next_error_screen")
    var nextErrorScreen: ErrorScreen? = null
        private set

    @Expose
    @SerializedName("toggle_error_screen")
    var toggleErrorScreen: ErrorScreen? = null
        private set

    @Expose
    @SerializedName("mobile_mismatch_error_screen")
    var mobileMismatchErrorScreen: ErrorScreen? = null
        private set

    @Expose
    @SerializedName("image")
    var image: ImageData? = null
        private set

    @Expose
    @SerializedName("error_popup")
    var errorPopUp: GenericAlertBoxData? = null
        private set

    @Expose
    @SerializedName("dual_sim_buttons")
    var dualSimButtons: DualSimButtonsData? = null
        private set
}
