/*
 * Holds a pill state name and its payload, both built by a custom deserializer.
 */
package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The adapter fills data from the JSON member whose key equals the state value.
 */
@JsonAdapter(PillStateTypeDeserializer::class)
data class PillConfig(
    @Expose
    @SerializedName(value = STATE) val state: String? = null,
    var data: Any? = null
): Serializable{
    companion object{
        const val STATE : String = "state"
    }
    override fun toString(): String {
        return "PillConfig(state=$state, data=$data)"
    }
}
