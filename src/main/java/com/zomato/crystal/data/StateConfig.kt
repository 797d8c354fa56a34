/*
 * Pairs a state identifier with data whose type StateConfigDeserializer picks from that
 * identifier.
 */
package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@JsonAdapter(StateConfigDeserializer::class)
data class StateConfig(
    @Expose
    @SerializedName(IDENTIFIER)
    val identifier: String? = null,
    var data: Any? = null
) : Serializable {

    companion object {
        /**
         * The deserializer also reads this constant to find the identifier key.
         */
        const val IDENTIFIER = "identifier"
    }
}
