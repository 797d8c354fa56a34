/*
 * Gson deserializer for action items, used by deserialize through buildActionItemData. That method
 * reads "type" and "postback_params" and asks deserializeActionData for the payload. For types
 * that the edition sheet provider resolves, the payload is parsed with the shared Gson. Other
 * types fall back to the parent deserializer.
 */
package com.zomato.library.editiontsp.misc.helpers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.zomato.library.editiontsp.misc.models.EditionActionItemData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionItemJsonDeserializer
import com.zomato.ui.atomiclib.init.providers.ActionTypeResolver
import java.lang.reflect.Type

class EditionActionItemJsonDeserializer : ActionItemJsonDeserializer(), ActionTypeResolver {

    @JvmField
    val typeResolver = EditionSheetTypeProvider()

    /**
     * A null type gives null. An unresolved type returns the parent's result straight from the
     * function.
     */
    override fun deserializeActionData(tree: JsonObject?, type: String?): Any? {
        return type?.let { actionType ->
            val sheetType = resolveType(actionType) ?: return super.deserializeActionData(
                tree,
                actionType
            )

            // The payload sits under the key named by the type, e.g. type "x" reads tree["x"]. A
            // null tree passes null to Gson.
            val jsonObject = tree?.get(actionType)

            return ZomatoNetworkHelper.getGson().fromJson<Any>(jsonObject, sheetType)
        }
    }

    fun buildActionItemData(element: JsonElement?): EditionActionItemData {
        // Null elements yield an item with all fields null. Otherwise the element must be a JSON
        // object.
        var jsonObject = element?.getAsJsonObject()
        var type = jsonObject?.get("type")
        var postBackParams = jsonObject?.get("postback_params")
        return EditionActionItemData(
            type?.getAsString(),
            deserializeActionData(element?.getAsJsonObject(), type?.getAsString()),
            postBackParams?.getAsString()
        )
    }

    override fun resolveType(sheetType: String): Type? {
        return typeResolver.resolveType(sheetType)
    }

    /**
     * The declared type and the context are ignored, so every element is built the same way.
     */
    override fun deserialize(p0: JsonElement?, type: Type?, context: JsonDeserializationContext?): ActionItemData {
        return buildActionItemData(p0)
    }
}
