/*
 * Serializable payload with nullable postback parameters and a URL, where the JSON key url is read
 * into the property uri.
 */
package payments.zomato.upibind.flows.manage.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OpenTransactionDetailsActionItem(
    @SerializedName("postback_params") @Expose val postbackParams: String?,
    @SerializedName("url") @Expose val uri: String?
) : Serializable
