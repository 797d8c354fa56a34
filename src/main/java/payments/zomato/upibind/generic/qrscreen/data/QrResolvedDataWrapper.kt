/*
 * Models a JSON reply with a status, a message and a QrResolvedData payload, each null when
 * absent.
 */
package payments.zomato.upibind.generic.qrscreen.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class QrResolvedDataWrapper(
    @Expose
    @SerializedName("status")
    val status: String? = null,

    @Expose
    @SerializedName("message")
    val message: String? = null,

    @Expose
    @SerializedName("response")
    val response: QrResolvedData? = null
) : Serializable {

    /**
     * Prints all three properties, with response rendered by its own toString.
     */
    override fun toString(): String {
        return "QrResolvedDataWrapper(status=$status, message=$message, response=$response)"
    }

}
