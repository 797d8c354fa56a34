/*
 * Holds postback parameters and a URL, both nullable with no defaults, so Kotlin callers must pass
 * each one; Serializable permits Java serialization.
 */
package payments.zomato.upibind.generic.qrscreen.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ValidateQRData(
    @Expose
    @SerializedName("postback_params")
    val postbackParams: String?,

    @Expose
    @SerializedName("url")
    val uri: String?
) : Serializable {

    /**
     * Prints both fields, showing the url key under the name uri.
     */
    override fun toString(): String {
        return "ValidateQRData(postbackParams=$postbackParams, uri=$uri)"
    }

}
