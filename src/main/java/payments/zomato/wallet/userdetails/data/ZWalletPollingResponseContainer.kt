/*
 * Holds one polling reply read by Gson: a status string, a message string and a nested response,
 * each left null when its key is missing.
 */
package payments.zomato.wallet.userdetails.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ZWalletPollingResponseContainer(
    @Expose
    @SerializedName("status")
    val status: String? = null,

    @Expose
    @SerializedName("message")
    val message: String? = null,

    @Expose
    @SerializedName("response")
    val response: ZWalletPollingResponse? = null
) : Serializable
