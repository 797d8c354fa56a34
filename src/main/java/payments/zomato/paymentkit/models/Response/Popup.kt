/*
 * Content for one popup: an icon, a message and a subtitle, all null by default. Tokenisation
 * replies use it for their success and failure states.
 */
package payments.zomato.paymentkit.models.Response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

import payments.zomato.paymentkit.models.IconData

data class Popup(@Expose @SerializedName("icon") val iconData: IconData? = null,
                 @Expose @SerializedName("message") val message: String? = null,
                 @Expose @SerializedName("subtitle") val subtitle: String? = null): Serializable
