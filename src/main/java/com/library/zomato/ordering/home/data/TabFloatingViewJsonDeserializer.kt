/*
 * Gson deserializer that builds TabFloatingViewData from a JSON object. deserialize reads "id",
 * "type" and "config", then hands the type string to deserializeJson. That type string both picks
 * the target class and names the key of the nested payload. For example,
 * {"type":"toggle","toggle":{...}} yields a ToggleData parsed from the "toggle" object. Config is
 * parsed with ZomatoNetworkHelper's Gson, while the payload uses the Gson held by
 * ResourceHelper.logger.
 */
package com.library.zomato.ordering.home.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.searchv14.goldtoggle.Config
import com.library.zomato.ordering.searchv14.goldtoggle.TabFloatingViewData
import com.library.zomato.ordering.searchv14.goldtoggle.ToggleData
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import java.lang.reflect.Type

class TabFloatingViewJsonDeserializer : JsonDeserializer<TabFloatingViewData> {
    /**
     * Returns null when the type is null, when it is not one of button, toggle, image or pip, or
     * when ResourceHelper.logger or its gson is null.
     */
    private fun deserializeJson(json: JsonObject?, analyticsTrackerType: String?): Any? {
        var data: Any? = null
        analyticsTrackerType?.let { type ->
            val jsonElement = json?.get(type)
            data = when (type) {
                "button" -> ResourceHelper.logger?.gson?.fromJson(
                    jsonElement,
                    ButtonData::class.java
                )
                "toggle" -> ResourceHelper.logger?.gson?.fromJson(
                    jsonElement, ToggleData::class.java
                )
                "image" -> ResourceHelper.logger?.gson?.fromJson(
                    jsonElement, ImageData::class.java
                )
                "pip" -> ResourceHelper.logger?.gson?.fromJson(
                    jsonElement, MediaOverlay::class.java
                )
                else -> null
            }
        }

        return data
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): TabFloatingViewData {
        // asJsonObject throws if the element is not a JSON object; a null json gives id, type and
        // config all null.
        val jsonObject = json?.asJsonObject
        val id = jsonObject?.get("id")
        val analyticsTrackerType = jsonObject?.get("type")
        val config = ZomatoNetworkHelper.getGson2().fromJson(
            jsonObject?.get("config"), Config::class.java
        )
        val data = deserializeJson(json?.asJsonObject, analyticsTrackerType?.asString)
        return TabFloatingViewData(id?.asString, analyticsTrackerType?.asString, data, config)
    }
}
