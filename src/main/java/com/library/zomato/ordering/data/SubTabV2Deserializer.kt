/*
 * Custom Gson deserializer that reads the "type" string from a SubTabV2 JSON object, then passes
 * that string and the whole object to the inherited deserializeJson to build the untyped data.
 */
package com.library.zomato.ordering.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.zomato.ui.lib.utils.GenericSnippetJsonDeserialiser
import java.lang.reflect.Type

class SubTabV2Deserializer : GenericSnippetJsonDeserialiser() {

    override fun deserialize(json: JsonElement?,
                             type: Type?, context: JsonDeserializationContext?): SubTabV2 {

        // asJsonObject throws if the element is not a JSON object, and a null element leaves
        // jsonObject null.
        val jsonObject = json?.asJsonObject
        val subTypeJsonElement = jsonObject?.get(SubTabV2.TYPE)
        return SubTabV2(
                subTabType = subTypeJsonElement?.asString,
                data = deserializeJson(jsonObject, subTypeJsonElement?.asString ?: null))
    }
}
