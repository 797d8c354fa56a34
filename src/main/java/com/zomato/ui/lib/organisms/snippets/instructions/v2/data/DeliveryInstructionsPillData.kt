/*
 * Reads one delivery-instruction pill from JSON through a custom Gson deserializer, attached to
 * the class by @JsonAdapter. The deserializer reads the "item_type" string and uses it to pick a
 * target class: LocationAudioData for "audio" or ImageTextCheckBox3Data for "checkbox". It then
 * parses the nested object into the untyped data field. Types it does not recognise keep their
 * type string but get null data.
 */
package com.zomato.ui.lib.organisms.snippets.instructions.v2.data

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import java.io.Serializable
import java.lang.reflect.Type
import java.util.Locale

@JsonAdapter(
    DeliveryInstructionsPillData.DeliveryInstructionPillDeserializer::class
)
data class DeliveryInstructionsPillData(
    @SerializedName(TYPE)
    @Expose
    val type: String? = null,
    val data: Any? = null
) : Serializable {
    companion object {
        const val TYPE = "item_type"
        const val TYPE_AUDIO = "audio"
        const val TYPE_CHECKBOX = "checkbox"
    }

    class DeliveryInstructionPillDeserializer : JsonDeserializer<DeliveryInstructionsPillData> {
        /**
         * Parsing uses the Gson from ResourceHelper.logger. If that logger is null, both type and
         * data come out null.
         */
        @JvmField
        val gson: Gson? = ResourceHelper.logger?.getGson()

        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type,
            context: JsonDeserializationContext
        ): DeliveryInstructionsPillData {
            // A non-object element makes asJsonObject throw, while a null element gives null for
            // everything below.
            val jsonObjectData = json?.asJsonObject

            // A missing "item_type" key gives a null element, which Gson turns into a null type.
            val type =
                gson?.fromJson<String>(
                    jsonObjectData?.get(TYPE),
                    String::class.java
                )
            // The payload sits under the key named by the lowercased item type
            val lowercaseType = type?.lowercase(Locale.getDefault())

            // For example, item_type "Audio" lowercases to "audio", so LocationAudioData is read
            // from the "audio" key.
            val newType: Type? =
                when (lowercaseType) {
                    TYPE_AUDIO -> object : TypeToken<LocationAudioData>() {}.type
                    TYPE_CHECKBOX -> object : TypeToken<ImageTextCheckBox3Data>() {}.type
                    else -> null
                }

            // Stays null when the type is unknown, the Gson is missing, or the payload key is
            // absent.
            var data = newType?.let {
                gson?.fromJson<Any>(
                    jsonObjectData?.get(lowercaseType),
                    it
                )
            }

            // The type is stored with its original case, so callers that compare it against
            // TYPE_AUDIO or TYPE_CHECKBOX must ignore case.
            return DeliveryInstructionsPillData(
                type, data
            )
        }
    }
}
