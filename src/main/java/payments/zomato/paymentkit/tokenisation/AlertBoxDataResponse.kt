package payments.zomato.paymentkit.tokenisation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is nullable, so a missing JSON key leaves it null; Serializable lets it travel in a
 * Bundle.
 */
data class AlertBoxDataResponse(
    /*
        response status
     */
    @Expose @SerializedName("status") val status: String?,

    /*
        display message
     */
    @Expose @SerializedName("message") val message: String?,

    /*
        popUp object
     */
    @Expose @SerializedName("popup_object") val popUp: PopUp?) : Serializable {

    /**
     * A result built on the device rather than read from the server: a success carries status
     * "success", otherwise the status is null; there is no message.
     */
    constructor(isSuccess: Boolean, popUp: PopUp?) : this(if (isSuccess) "success" else null, null, popUp)
}
