/*
 * Reads one page item's JSON object, picks the concrete BookmarkCollectionItem class from its
 * "type" string, and has Gson fill that class from the same object.
 */
package com.application.zomato.bookmarks.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.library.zomato.commonskit.ZomatoNetworkHelper
import java.lang.reflect.Type

/**
 * Builds a page item from its "type": "input_text", "action" or "collection". Any other or missing
 * type yields null.
 */
class NextPageBookmarkCollectionItemDeserializer : JsonDeserializer<BookmarkCollectionItem?> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): BookmarkCollectionItem? {
        // Input that is not an object, such as an array, a primitive or JSON null, returns null
        // instead of throwing.
        val jsonObj = json?.takeIf { it.isJsonObject }?.asJsonObject ?: return null
        // A "type" that is an object or array becomes null and hits else. A numeric type such as 5
        // reads as "5" and matches no case.
        val itemClass = when (jsonObj.get("type")?.takeIf { it.isJsonPrimitive }?.asString) {
            "input_text" -> NextPageBookmarkInputTextItem::class.java
            "action" -> NextPageBookmarkActionItem::class.java
            "collection" -> NextPageBookmarkCollectionSelectionItem::class.java
            else -> return null
        }
        // The chosen class is parsed by getGson2() rather than by the passed context, so the
        // context argument is never used.
        return ZomatoNetworkHelper.getGson2().fromJson(jsonObj, itemClass)
    }
}
