/*
 * Builds a BGLayoutModel from JSON by reading an optional "width_factor" float and choosing a
 * concrete layout class from the "type" string, matched without regard to case. The payload is
 * parsed with the Gson held by ResourceHelper.logger, so when that logger or its Gson is absent
 * the layout data stays null while the width factor is still returned.
 */
package com.zomato.ui.lib.organisms.snippets.models

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zomato.crystal.data.ResourceHelper
import java.lang.reflect.Type

class BGLayoutDeserializer : JsonDeserializer<BGLayoutModel> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?) : BGLayoutModel {
        var layoutData: BaseLayoutData? = null
        val jsonObj = json?.asJsonObject
        val typeElement = jsonObj?.get("type")
        var widthFactor = 0.0f
        val widthFactorElement = jsonObj?.get("width_factor")
        if (jsonObj != null && widthFactorElement != null) {
            widthFactor = widthFactorElement.asFloat
        }
        val typeString = typeElement?.asString
        if (jsonObj != null && typeString != null) {
            // An unknown type gives a null class, so no payload is parsed. The key lookup below
            // uses the original casing, so type "BG_LAYOUT_TYPE_2" reads the object under
            // "BG_LAYOUT_TYPE_2", not "bg_layout_type_2".
            val typeClass = when (typeString.lowercase()) {
                "bg_layout_type_1" -> BGLayoutType1Data::class.java
                "bg_layout_type_2" -> BGLayoutType2Data::class.java
                "bg_layout_type_3" -> BGLayoutType3Data::class.java
                "bg_layout_type_4" -> BGLayoutType4Data::class.java
                "bg_layout_type_5" -> BGLayoutType5Data::class.java
                "bg_layout_type_6" -> BGLayoutType6Data::class.java
                else -> null
            }
            // The layout payload sits under a key named after its type, falling back to "data"
            typeClass?.let { it1 ->
                jsonObj.getAsJsonObject(typeString)?.let {
                    layoutData = ResourceHelper.logger?.getGson()?.fromJson(it, it1)
                } ?: run {
                    layoutData = ResourceHelper.logger?.getGson()?.fromJson(jsonObj.getAsJsonObject("data"), it1)
                }
            }
        }
        // A missing "width_factor" leaves the factor at 0.
        return BGLayoutModel(widthFactor, layoutData)
    }
}
