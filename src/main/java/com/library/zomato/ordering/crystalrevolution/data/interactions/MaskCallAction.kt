/*
 * A serializable payload for a masked call action, mapped by Gson. Every field is nullable, but
 * additionalPostParams has no default, so Kotlin callers must pass it.
 */
package com.library.zomato.ordering.crystalrevolution.data.interactions

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class MaskCallAction(
    @Expose @SerializedName("number") val number: String? = null,
    @Expose @SerializedName("type") val maskCallType: String? = null,
    @Expose @SerializedName("order_id") val orderId: String? = null,
    @Expose @SerializedName("additional_post_params") val additionalPostParams: String?
) : Serializable
