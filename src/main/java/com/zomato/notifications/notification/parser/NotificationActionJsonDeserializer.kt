/*
 * Turns a notification action JSON object into a NotificationAction. deserialize reads "text" as a
 * string and passes the same object to parseActionJson twice, once per click key. parseActionJson
 * converts the nested value with ZomatoNetworkHelper's Gson instance, using the type from
 * ActionItemDataTypeToken. Both actions come back null unless NotificationsKit.current and its
 * dependencies are set.
 */
package com.zomato.notifications.notification.parser

import com.application.zomato.app.ActionItemDataTypeToken
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zomato.notifications.NotificationsKit
import com.zomato.notifications.notification.data.NotificationAction
import com.library.zomato.commonskit.ZomatoNetworkHelper
import java.lang.reflect.Type

class NotificationActionJsonDeserializer : JsonDeserializer<NotificationAction> {
    /**
     * Any key other than "click_action" or "secondary_click_action" yields null, as does a missing
     * kit or missing dependencies, without reading the JSON.
     */
    fun parseActionJson(json: JsonObject?, key: String): Any? {
        val kit = NotificationsKit.current
        val type: Type? =
            if (kit != null && kit.dependencies != null && (key == "click_action" || key == "secondary_click_action")) {
                ActionItemDataTypeToken().type
            } else {
                null
            }
        val element = json?.get(key)
        if (type == null) {
            return null
        }
        return ZomatoNetworkHelper.getGson2().fromJson<Any>(element, type)
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): NotificationAction {
        // getAsJsonObject throws if the element is not a JSON object. A null element gives null
        // text.
        val jsonObject: JsonObject? = json?.getAsJsonObject()
        val text: JsonElement? = jsonObject?.get("text")

        return NotificationAction(
            text?.getAsString(),
            parseActionJson(json?.getAsJsonObject(), "click_action"),
            parseActionJson(json?.getAsJsonObject(), "secondary_click_action")
        )
    }
}
