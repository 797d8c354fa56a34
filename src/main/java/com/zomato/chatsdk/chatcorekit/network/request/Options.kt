/*
 * Request model for one chosen option, with an untyped action, a numeric id, a type string and a
 * value id, each mapped to a JSON key.
 */
package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Options(@Expose @SerializedName("action") val action: Any?, @Expose @SerializedName("id") val id: Long, @Expose @SerializedName("type") val type: String,
                   @Expose @SerializedName("valueId") val valueId: String) : Serializable {

    companion object {

        /**
         * Named value for the type field, so callers don't repeat the literal string.
         */
        const val TYPE_NORMAL = "normal"
    }
}
