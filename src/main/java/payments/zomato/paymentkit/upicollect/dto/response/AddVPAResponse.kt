/*
 * Gson model of the reply to adding a VPA: status and message text, plus the added option read
 * from the key "vpa".
 */
package payments.zomato.paymentkit.upicollect.dto.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import payments.zomato.paymentkit.upicollect.dto.model.ZUPICollect

data class AddVpaResponse(
    @Expose
    @SerializedName("status")
    val status: String?,

    @Expose
    @SerializedName("message")
    val message: String?,

    @Expose
    @SerializedName("vpa")
    val upiCollect: ZUPICollect?
) {
    /**
     * This is the outer JSON layer, with the reply nested under "response"; every field can be
     * null.
     */
    data class ResponseContainer(
        @Expose
        @SerializedName("response")
        val response: AddVpaResponse?
    )
}
