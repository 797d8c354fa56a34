/*
 * Holds one state entry whose identifier comes from JSON and whose data is filled by
 * StateConfigDeserializer, which the annotation installs for Gson.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@JsonAdapter(StateConfigDeserializer::class)
data class StateConfig(
    @Expose @SerializedName(IDENTIFIER) val identifier: String? = null,
    var data: Any? = null
): Serializable {

    /**
     * The deserializer reads the identifier with this same key.
     */
    companion object {
        const val IDENTIFIER = "identifier"
    }
    override fun toString(): String {
        return "StateConfig(identifier=$identifier, data=$data)"
    }
}
