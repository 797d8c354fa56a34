/*
 * A Gson deserializer picks a concrete ZomatoPaySectionItem class from the JSON object's "type"
 * string and then parses the whole object as that class. Several type tags share one class. For
 * example, BILL_ITEM_TYPE_PROMO and ZOMATO_PAY_RES_HEADER both become ZomatoPayV2CartItem. A
 * missing, null or unlisted type makes the result null rather than an error.
 */
package com.application.zomato.zomatoPayV2.cartPage.data.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.library.zomato.commonskit.ZomatoNetworkHelper
import java.lang.reflect.Type

class ZomatoPaySectionItemDeserializer: JsonDeserializer<ZomatoPaySectionItem?> {

    override fun deserialize(
        json: JsonElement?,
        type: Type?,
        context: JsonDeserializationContext?
    ): ZomatoPaySectionItem? {
        // asJsonObject throws if the element is not a JSON object. A null json gives a null
        // jsonObject, and then no type matches.
        val jsonObject = json?.asJsonObject

        val cartSectionItemType: Type? = when(jsonObject?.get("type")?.asString) {

            "BILL_ITEM_TYPE_ZCREDITS" -> object : TypeToken<ZomatoPayV2CartItem>() {}.type
            "BILL_ITEM_TYPE_SAVINGS_CART" -> object : TypeToken<ZomatoPayV2CartSavings>() {}.type
            "BILL_ITEM_TYPE_DISCOUNT" -> object : TypeToken<ZomatoPayV2CartItem>() {}.type
            "BILL_ITEM_TYPE_PROMO" -> object : TypeToken<ZomatoPayV2CartItem>() {}.type
            "BILL_ITEM_TYPE_GRAND_TOTAL" -> object : TypeToken<ZomatoPayV2CartItem>() {}.type

            "ZOMATO_PAY_CART_ITEM" -> object : TypeToken<ZomatoPayV2CartItem>() {}.type
            "ZOMATO_PAY_INFO_TEXT" -> object : TypeToken<ZomatoPayV2InfoData>() {}.type
            "ZOMATO_PAY_RES_HEADER" -> object : TypeToken<ZomatoPayV2CartItem>() {}.type
            "ZOMATO_PAY_SEPARATOR" -> object : TypeToken<ZomatoPayV2Separator>() {}.type
            "ZOMATO_PAY_PAGE_HEADER" -> object : TypeToken<ZomatoPayV2PageHeader>() {}.type
            "ZOMATO_PAY_DISCLAIMER" -> object : TypeToken<ZomatoPayV2InfoData>() {}.type
            "BILL_ITEM_TYPE_INITIAL_AMOUNT" -> object : TypeToken<ZomatoPayV2Capsule>() {}.type
            else -> null
        }

        return cartSectionItemType?.let {
            // Parses with the Gson from ZomatoNetworkHelper, not with the supplied context, and
            // keeps the type field in the result.
            ZomatoNetworkHelper.getGson().fromJson(jsonObject, cartSectionItemType)
        }
    }
}
