/*
 * Describes an onboarding error screen, adding an optional image to what the base onboarding
 * screen response already holds.
 */
package payments.zomato.upibind.generic.commondata

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData

import payments.zomato.upibind.flows.onboarding.data.BaseOnboardingScreenResponse

class ErrorScreen : BaseOnboardingScreenResponse() {

    /**
     * Gson fills this from the JSON key "image"; it stays null when none is set.
     */
    @SerializedName("image")
    @Expose
    var image: ImageData? = null
}
