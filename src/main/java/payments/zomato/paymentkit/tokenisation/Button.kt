/*
 * A serializable button read through Gson, with an optional title and an optional click action.
 */
package payments.zomato.paymentkit.tokenisation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Button(
    @Expose @SerializedName("title") val title: String?,
    @Expose @SerializedName("click_action") val clickAction: ClickAction?
) : Serializable
