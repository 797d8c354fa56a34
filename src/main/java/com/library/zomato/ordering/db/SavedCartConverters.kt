package com.library.zomato.ordering.db

import com.google.gson.Gson
import com.library.zomato.ordering.data.UserAddress
import com.library.zomato.ordering.menucart.models.OrderType

/**
 * How the SAVEDCART table stores the values that are not plain columns: the address and order
 * type as JSON text, the cart identifier as its enum name.
 */
class SavedCartConverters {
    val gson: Gson = Gson()

    fun toUserAddress(json: String?): UserAddress? =
        if (json.isNullOrEmpty()) null else gson.fromJson(json, UserAddress::class.java)

    fun toOrderType(json: String?): OrderType? =
        if (json.isNullOrEmpty()) null else gson.fromJson(json, OrderType::class.java)

    fun identifierToString(identifier: SavedCartIdentifier?): String =
        (identifier ?: SavedCartIdentifier.O2_CART).name
}
