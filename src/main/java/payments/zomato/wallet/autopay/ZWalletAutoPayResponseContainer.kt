/*
 * Gson envelope around the auto-pay response, with the server's status and message strings. Each
 * field is null when its key is absent.
 */
package payments.zomato.wallet.autopay

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ZWalletAutoPayResponseContainer : Serializable {

    @Expose
    @SerializedName("response")
    val response: ZWalletAutoPayResponse? = null

    @Expose
    @SerializedName("status")
    val status: String? = null

    @Expose
    @SerializedName("message")
    val message: String? = null

}
