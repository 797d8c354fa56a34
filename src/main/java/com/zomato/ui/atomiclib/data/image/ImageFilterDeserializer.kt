package com.zomato.ui.atomiclib.data.image

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class ImageFilterDeserializer : JsonDeserializer<Any?> {
    @JvmField
    val typeKey = "type"
    /**
     * Returns null for null or non-object input, a missing type, or a malformed filter. data is
     * currently null for every filter type.
     */
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Any? {
        try {
            val jsonObject = json?.asJsonObject?:return null

            // get the filter type and data from the json
            jsonObject.get(typeKey)?.asString?.let { filterType->
                val dataElement = jsonObject[filterType]
                // A non-object value under the type key throws IllegalStateException, which is
                // caught. For example, {"type":"grayscale","grayscale":1} yields no filter at all.
                val dataJson = dataElement?.asJsonObject
                // Add more types -> data deserialization here
                val data: Any? = when (filterType) {
                    ImageFilter.IMAGE_FILTER_TYPE_GRAYSCALE -> {
                        null
                    }
                    else -> null
                }

                // Create a ImageFilter objct with the deserialized values
                return ImageFilter(filterType, data)
            }
        } catch (ise: IllegalStateException) {
            // Malformed filter: fall through and return null
        } catch (cce: ClassCastException) {
            // Malformed filter: fall through and return null
        }
        return null
    }
}
