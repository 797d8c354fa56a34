/*
 * A serializable button description read through Gson; every field may be null, which is also its
 * default, including colour and suffix icon.
 */
package payments.zomato.paymentkit.tokenisation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ButtonData(
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("action") val action: String? = null,
    @Expose @SerializedName("color_hex") val color: String? = null,
    @Expose @SerializedName("suffix_icon") val icon: String? = null
) : Serializable
