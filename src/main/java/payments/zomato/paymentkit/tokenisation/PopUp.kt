package payments.zomato.paymentkit.tokenisation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import payments.zomato.paymentkit.models.IconData

/**
 * A pop-up sent by the server: icon, title, message and up to two buttons. Any missing key
 * leaves that part null.
 */
data class PopUp(
    @Expose @SerializedName("icon") val icon: IconData? = null,
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("positive_button") val positiveButton: ButtonData? = null,
    @Expose @SerializedName("negative_button") val negativeButton: ButtonData? = null
) : Serializable
