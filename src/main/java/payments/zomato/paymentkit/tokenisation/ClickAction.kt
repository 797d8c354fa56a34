package payments.zomato.paymentkit.tokenisation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The action behind a tokenisation opt-in button: its type ("close" closes the screen) and the
 * data handed on when the user opts in.
 */
data class ClickAction(
    @Expose @SerializedName("type") val type: String? = null,
    @Expose @SerializedName("data") val actionData: Any? = null
) : Serializable
