/*
 * Holds a response block's type string together with its payload, which APIDataDeserialiser fills
 * according to that type. TYPE is the JSON key the type is read from.
 */
package com.library.zomato.ordering.searchv14.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@JsonAdapter(APIDataDeserialiser::class)
data class APIData(@Expose @SerializedName("type") val apiType: String? = null,
                   val data : Any? = null) : Serializable {

    companion object {
        const val TYPE = "type"
    }
}
