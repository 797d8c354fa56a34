/*
 * Gson model of the cancel reply. Only status is read, and the cancel succeeds only when it equals
 * success.
 */
package payments.zomato.paymentkit.cancellation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CancelResponse(
    @SerializedName("status")
    @Expose
    val status: String?,
    @SerializedName("message")
    @Expose
    private val message: String?
)
