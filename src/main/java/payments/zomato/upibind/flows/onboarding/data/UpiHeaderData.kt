/*
 * Serializable header model pairing a title text with a right-side button. Both are nullable and
 * stay null when missing from the JSON.
 */
package payments.zomato.upibind.flows.onboarding.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class UpiHeaderData(
    @SerializedName("title")
    @Expose
    val title : TextData?,
    @SerializedName("right_button")
    @Expose
    val rightButton : ButtonData?
): Serializable
