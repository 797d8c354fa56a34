/*
 * Parses the result of a PIN step. It carries the status, a message, an optional balance-style
 * response and a follow-up action item, and extends the tracking data.
 */
package payments.npci.data.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

data class BaseSDKPinResultResponse(
    @Expose
    @SerializedName("status")
    val status: String? = null,
    @Expose
    @SerializedName("message")
    val message: String? = null,
    @Expose
    @SerializedName("response")
    val response: BalanceResponse? = null,
    @Expose
    @SerializedName("response_action")
    val responseActionResponse: ActionItemData?
) : BaseTrackingData() {

    /**
     * The hand-written output follows the data-class form "Name(field=value, ...)", and null
     * fields print as "null". For example, status "S" with the other fields null gives
     * "BaseSDKPinResultResponse(status=S, message=null, response=null,
     * responseActionResponse=null)".
     */
    override fun toString(): String {
        return java.lang.StringBuilder("BaseSDKPinResultResponse(status=").apply {
            append(status)
            append(", message=")
            append(message)
            append(", response=")
            append(response)
            append(", responseActionResponse=")
            append(responseActionResponse)
            append(")")
        }.toString()
    }
}
