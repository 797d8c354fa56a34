/*
 * Pairs a state name with a payload whose type depends on that name; Gson always builds it through
 * StateTypeDeserializer.
 */
package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

import java.io.Serializable

@JsonAdapter(StateTypeDeserializer::class)
data class StateTypeBasedData(
    @SerializedName(STATE)
    @Expose
    val state: String? = null,
    var data: Any? = null
) : Serializable {
    companion object {
        /**
         * Also used by the deserializer as the JSON key it reads.
         */
        const val STATE = "state"
    }
}
