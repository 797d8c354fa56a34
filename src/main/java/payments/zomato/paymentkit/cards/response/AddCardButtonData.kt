/*
 * Holds the add-card button's title and bottom text from JSON keys "title" and "bottom_text";
 * either may be null.
 */
package payments.zomato.paymentkit.cards.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Suppress("DEPRECATION")
data class AddCardButtonData(
    @SerializedName("title")
    @Expose
    val buttonTitle: String?,
    @SerializedName("bottom_text")
    @Expose
    val bottomTitle: String?
) : Serializable
