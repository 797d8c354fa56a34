/*
 * Gson model for a user details footer, mapped from top_label, checkout_button and bottom_image.
 * The label and image are exposed as titleData and imageData, which lets the footer serve where
 * HasRightButton or HasRightIcon data is expected.
 */
package payments.zomato.wallet.userdetails.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.HasRightButton
import com.zomato.ui.atomiclib.data.interfaces.HasRightIcon
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class FooterData(
    @SerializedName("top_label") @Expose override val titleData: TextData?,
    @SerializedName("checkout_button") @Expose val checkoutButtonData: ButtonData?,
    @SerializedName("bottom_image") @Expose override val imageData: ImageData?,
) : Serializable, HasRightButton, HasRightIcon
