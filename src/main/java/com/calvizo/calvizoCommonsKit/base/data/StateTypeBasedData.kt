/*
 * Pairs a state tag with its decoded payload. Gson sends it through StateTypeDeserializer, which
 * sets data to a StateData for known tags.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

import java.io.Serializable

@JsonAdapter(StateTypeDeserializer::class)
data class StateTypeBasedData(
    @SerializedName("state")
    @Expose
    val state: String? = null,
    var data: Any? = null
) : Serializable {
    companion object {
        const val STATE = "state"
    }
}
