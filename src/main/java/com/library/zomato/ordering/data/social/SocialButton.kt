/*
 * Pairs a button type string with an untyped payload, built by SocialButtonDeserializer rather
 * than by Gson's default field reflection.
 */
package com.library.zomato.ordering.data.social

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@JsonAdapter(SocialButtonDeserializer::class)
data class SocialButton(
        @SerializedName("type") @Expose val type: String? = null,
        val data: Any? = null
) : Serializable {
    /**
     * Known values of type; any other string is kept as it is.
     */
    companion object {
        const val SHARE = "share"
        const val LIKE = "like"
    }
}
