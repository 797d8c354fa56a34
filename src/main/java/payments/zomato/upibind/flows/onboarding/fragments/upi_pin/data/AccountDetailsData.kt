/*
 * Maps snake_case JSON keys to account card display fields for Gson; Serializable lets it travel
 * in a Bundle or Intent.
 */
package payments.zomato.upibind.flows.onboarding.fragments.upi_pin.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Every field is nullable, so callers must handle any key absent from the payload.
 */
data class AccountDetailsData(
    @Expose @SerializedName("account_no") val accountNo: TextData?,
    @Expose @SerializedName("account_no_label") val accountNoLabel: TextData?,
    @Expose @SerializedName("right_text") val rightText: TextData?,
    @Expose @SerializedName("bottom_image") val bottomImage: ImageData?,
    @Expose @SerializedName("bg_color") val bgColor: ColorData?
): Serializable
