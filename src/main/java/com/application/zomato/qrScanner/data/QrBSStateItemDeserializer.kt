/*
 * Turns one state entry into a concrete bottom-sheet state by reading its "state" string and
 * parsing the nested object of the same name with ZomatoNetworkHelper's second Gson rather than
 * the passed context.
 */
package com.application.zomato.qrScanner.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.library.zomato.commonskit.ZomatoNetworkHelper
import java.lang.reflect.Type

class QrBSStateItemDeserializer: JsonDeserializer<Any?> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Any? {
        val jsonObj = json?.asJsonObject
        val state= jsonObj?.get("state")?.asString

        // For example {"state":"expanded","expanded":{...}} yields BottomSheetExpanded; a missing
        // nested object gives null from Gson.
        if(state == "collapsed") {
            return ZomatoNetworkHelper.getGson2().fromJson(jsonObj?.getAsJsonObject("collapsed"),
                BottomSheetCollapsed::class.java)
        } else if(state == "expanded") {
            return ZomatoNetworkHelper.getGson2().fromJson(jsonObj?.getAsJsonObject("expanded"),
                BottomSheetExpanded::class.java)
        }
        // Any other, missing or null state yields null.
        return null
    }
}
