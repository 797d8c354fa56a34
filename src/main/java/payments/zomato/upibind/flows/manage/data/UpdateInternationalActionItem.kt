/*
 * Maps the JSON keys postback_params and url onto fields, while extraMap has no Gson annotations.
 */
package payments.zomato.upibind.flows.manage.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The property uri is read from the JSON key url.
 */
data class UpdateInternationalActionItem(
        @Expose @SerializedName("postback_params") val postbackParams: String?,
        @Expose @SerializedName("url") val uri: String?,
        var extraMap: Map<String, String?>? = null
) : Serializable
