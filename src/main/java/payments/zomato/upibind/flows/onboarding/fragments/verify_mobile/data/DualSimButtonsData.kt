/*
 * Gson-mapped, serializable holder for a title and two optional SIM choice buttons, read from the
 * "dual_sim_buttons" key of the verify-mobile response; any missing field stays null.
 */
package payments.zomato.upibind.flows.onboarding.fragments.verify_mobile.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class DualSimButtonsData(
    @Expose
    @SerializedName("title")
    val title: TextData? = null,
    @Expose
    @SerializedName("sim1_button")
    val sim1Button: ButtonData? = null,
    @Expose
    @SerializedName("sim2_button")
    val sim2Button: ButtonData? = null
) : Serializable
