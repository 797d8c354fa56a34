/*
 * Builds RefreshPagesData from a JSON object by reading its "type" string. It asks
 * ResourceHelper.logger which class that type maps to. It then parses the value stored under the
 * key equal to the type, using the logger's Gson. For example, {"type":"a","a":{...}} yields
 * refreshPageType "a" and the "a" object parsed into the mapped class.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zomato.crystal.data.ResourceHelper
import java.lang.reflect.Type

class RefreshPagesJsonDeserializer : JsonDeserializer<RefreshPagesData> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): RefreshPagesData {
        // json must be a JSON object; asJsonObject throws on any other element.
        val jsonObject = json?.asJsonObject
        val typeJson = jsonObject?.get(RefreshPagesData.Companion.TYPE)
        val type = typeJson?.asString
        val typeElement = json?.asJsonObject
        // Stays null if the type is missing or unmapped, or if the logger or its Gson is null. The
        // type string is returned either way.
        var refreshPageData: Any? = null
        if (type != null) {
            // The payload sits under a key named after its own type
            val typeClass = ResourceHelper.logger?.getActionType(type)
            val pageRefreshCaseJSon = typeElement?.get(type)
            if (typeClass != null) {
                refreshPageData = ResourceHelper.logger?.gson?.fromJson(pageRefreshCaseJSon, typeClass)
            }
        }
        return RefreshPagesData(refreshPageType = type, refreshPageData = refreshPageData)
    }
}
