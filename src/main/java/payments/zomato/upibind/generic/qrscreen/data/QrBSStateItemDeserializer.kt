/*
 * Turns one bottom sheet state object into a BottomSheetCollapsed or a BottomSheetExpanded. It
 * reads the "state" string and decodes the nested object stored under that same key. For example,
 * {"state": "expanded", "expanded": {...}} yields a BottomSheetExpanded built by GsonHelper's
 * "upi_network" Gson, and the passed context is not used. A missing or unknown state returns null.
 */
package payments.zomato.upibind.generic.qrscreen.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zomato.commons.network.GsonHelper
import java.lang.reflect.Type

class QrBSStateItemDeserializer : JsonDeserializer<QrBSStateItem> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): QrBSStateItem? {
        // asJsonObject throws when the element is not a JSON object, so only a null element
        // reaches the null result quietly.
        val jsonObject: JsonObject? = json?.asJsonObject
        val state = jsonObject?.get("state")?.asString
        return when(state) {

            "collapsed" -> {
                GsonHelper.getGson("upi_network")
                    .fromJson(
                    jsonObject?.getAsJsonObject("collapsed"),
                    BottomSheetCollapsed::class.java)
            }

            "expanded" -> {
                GsonHelper.getGson("upi_network")
                    .fromJson(
                        jsonObject?.getAsJsonObject("expanded"),
                        BottomSheetExpanded::class.java)
            }
            else -> null
        }
    }
}
