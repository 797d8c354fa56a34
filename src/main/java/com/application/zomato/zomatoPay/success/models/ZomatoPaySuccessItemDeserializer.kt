/*
 * Picks the concrete ZomatoPaySuccessItem class for one section_items entry from its type string,
 * then parses the whole entry as that class. A missing or unrecognised type yields null for that
 * entry.
 */
package com.application.zomato.zomatoPay.success.models

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.library.zomato.commonskit.ZomatoNetworkHelper
import java.lang.reflect.Type

class ZomatoPaySuccessItemDeserializer : JsonDeserializer<Any> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Any? {
        val jsonObject = json?.asJsonObject
        val type = jsonObject?.get(ZomatoPaySuccessData.TYPE)?.asString
        val clazz = when (type) {
            ZomatoPaySuccessData.TYPE_ZOMATO_PAY_USER_SECTION -> ZomatoPaySuccessUserPaySection::class.java
            ZomatoPaySuccessData.TYPE_ZOMATO_PAY_RES_SECTION -> ZomatoPaySuccessResInfoSection::class.java
            ZomatoPaySuccessData.TYPE_ZOMATO_PAY_RATING_SECTION -> ZomatoPayRatingSection::class.java
            ZomatoPaySuccessData.TYPE_ZOMATO_PAY_ACTION_BUTTONS -> ZomatoPayActionButton::class.java
            else -> null
        }

        // Parses with ZomatoNetworkHelper's Gson, not the passed context; the cast throws if a
        // mapped class does not implement ZomatoPaySuccessItem.
        return clazz?.let { ZomatoNetworkHelper.getGson().fromJson(json, clazz) as ZomatoPaySuccessItem }
    }
}
