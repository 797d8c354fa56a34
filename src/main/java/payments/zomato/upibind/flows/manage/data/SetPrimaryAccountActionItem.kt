/*
 * Holds a postback parameters string and a URL read from JSON, where the property uri reads the
 * JSON key url.
 */
package payments.zomato.upibind.flows.manage.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SetPrimaryAccountActionItem(
    @Expose @SerializedName("postback_params") val postbackParams: String?,
    @Expose @SerializedName("url") val uri: String?
) : Serializable
