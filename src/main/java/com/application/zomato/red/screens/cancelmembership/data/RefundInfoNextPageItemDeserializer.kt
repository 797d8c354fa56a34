/*
 * Maps one refund info page item's JSON to RefundInfoCalculationItem, RefundInfoSeparatorItem or
 * RefundInfoButtonItem based on its "type" string. It uses the constants in
 * GoldRefundInfoNextPageActionData and a shared Gson instance.
 */
package com.application.zomato.red.screens.cancelmembership.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.library.zomato.commonskit.ZomatoNetworkHelper
import java.lang.reflect.Type

class RefundInfoNextPageItemDeserializer : JsonDeserializer<Any?> {

    override fun deserialize(json: JsonElement?,
                             typeOfT: Type?,
                             context: JsonDeserializationContext?): RefundInfoNextPageItem? {

        // A null json or a missing "type" key gives a null type.
        val type = json?.asJsonObject?.get(GoldRefundInfoNextPageActionData.TYPE)?.asString

        val clazz = when (type) {
            GoldRefundInfoNextPageActionData.TYPE_CALCULATION_ITEM -> RefundInfoCalculationItem::class.java
            GoldRefundInfoNextPageActionData.TYPE_ITEM_SEPERATOR -> RefundInfoSeparatorItem::class.java
            GoldRefundInfoNextPageActionData.TYPE_BUTTON_ITEM -> RefundInfoButtonItem::class.java
            else -> null
        }

        // Any other type returns null rather than throwing.
        return clazz?.let { ZomatoNetworkHelper.getGson2().fromJson(json, it) }
    }
}
