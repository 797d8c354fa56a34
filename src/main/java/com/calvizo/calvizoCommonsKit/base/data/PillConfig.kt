/*
 * Holds a pill's state name together with a payload whose shape depends on that state.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The adapter replaces reflective parsing, so data, which lacks annotations, is filled from the
 * key named by state.
 */
@JsonAdapter(PillStateTypeDeserializer::class)
data class PillConfig(
    @Expose @SerializedName(STATE) val state: String? = null,
    var data: Any? = null,
) : Serializable {
    companion object {
        const val STATE = "state"
    }
}
