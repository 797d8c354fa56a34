/*
 * Holds a limit's type string and its parsed payload; Gson routes it through
 * LimitItemJsonDeserializer, which fills limitData.
 */
package com.library.zomato.ordering.menucart.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@JsonAdapter(LimitItemJsonDeserializer::class)
data class LimitItemData(
    @SerializedName(TYPE)
    @Expose
    val limitType: String? = null,
    val limitData: Any? = null
): Serializable {
    companion object {
        /**
         * Shared with the deserializer, which reads the type under this same key.
         */
        const val TYPE = "type"
    }
}
