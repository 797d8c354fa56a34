/*
 * Gson model of the cancel-autopay body, with each field null when absent. The view model treats
 * status "success" as success, shows the popup if present, and otherwise shows the message.
 */
package payments.zomato.paymentkit.autopay

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

import payments.zomato.paymentkit.models.Response.Popup

class CancelAutoPayResponse : Serializable {
    @SerializedName("status")
    @Expose
    val status: String? = null
    @SerializedName("message")
    @Expose
    val message: String? = null
    @SerializedName("popup")
    @Expose
    val popup: Popup? = null
}
