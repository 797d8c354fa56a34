/*
 * Holds a generic type string and payload; the @JsonAdapter annotation sends Gson parsing of this
 * class through CalvizoActionDeserializer, which picks the payload class from the type string.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.deserializer

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@JsonAdapter(CalvizoActionDeserializer::class)
class CalvizoGenericActionData(

    @SerializedName(TYPE)
    @Expose
    val type: String? = null,

    @SerializedName(DATA)
    @Expose
    val data: Any? = null

) : Serializable {

    companion object {
        const val TYPE = "type"
        const val DATA = "data"
    }
}
