/*
 * Option model whose JSON parsing Gson hands to the adapter class named in @JsonAdapter; content
 * is typed Any?, so its concrete shape is decided by that parsing.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.chatsdk.chatcorekit.network.deserializers.ZiaOptionTypeDeserializer
import java.io.Serializable

@JsonAdapter(ZiaOptionTypeDeserializer::class)
data class ZiaOptionData(
    @SerializedName(ZiaOptionData.TYPE)
    @Expose
    val type: String?,
    @SerializedName(ZiaOptionData.ID)
    @Expose
    val id: Long?,
    @SerializedName(ZiaOptionData.VALUE_ID)
    @Expose
    val valueId: String?,
    @SerializedName(ZiaOptionData.CONTENT)
    @Expose
    val content: Any?,
) : Serializable {

    companion object {

        const val TYPE = "type"
        const val ID = "id"
        const val VALUE_ID = "valueId"
        const val CONTENT = "content"

        const val TYPE_STEPPER_V2 = "stepper_v2"
    }
}
